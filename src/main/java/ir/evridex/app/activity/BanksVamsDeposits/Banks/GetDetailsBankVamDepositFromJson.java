/*
 * Static helpers that read bank, deposit and Vam lists stored as JSON strings in shared
 * preferences under "ListBanks", "ListDeposits" and "ListVams". They turn those strings into model
 * lists and then either filter the lists by bank and type or collect their distinct type names.
 * Each call reads and deserializes the stored string again, and nothing is cached between calls.
 * Every result is a raw ArrayList whose elements are the model objects or Strings built inside.
 */
package ir.evridex.app.activity.BanksVamsDeposits.Banks;

import android.content.Context;

import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.model.BankAndVamAndDeposit.DepositTabModel;
import ir.evridex.app.model.BankAndVamAndDeposit.VamTabModel;
import ir.evridex.app.model.BankModel;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.banks_name_logo;

import java.util.ArrayList;

public class GetDetailsBankVamDepositFromJson {

    /**
     * A missing preference becomes "[]". When the parsed list is empty, one BankTabModel per bank
     * in banks_name_logo is built from its id and an empty second value, so callers get a full
     * bank list even before any data is stored.
     */
    public static ArrayList getBanks(Context ctx){
        String bankModelsJsonLocalResponse = SharedPreferencesUtil.readStringSetting(ctx, "ListBanks");
        if(bankModelsJsonLocalResponse == null) bankModelsJsonLocalResponse = "[]";

        // convert banks json to Array<Model>
        ArrayList<BankTabModel> arrayTabModel = BankTabModel.deSerializeArray(bankModelsJsonLocalResponse);

        // check list and get default data
        if (arrayTabModel.size() == 0) {
            banks_name_logo allBanks = new banks_name_logo();

            for (int j = 0; j < allBanks.getBankList().size(); j++) {
                BankTabModel tempBank = new BankTabModel(((BankModel) allBanks.getBankList().get(j)).getBankId(), "");
                arrayTabModel.add(tempBank);
            }
        }
        return arrayTabModel;
    }

    /**
     * Filters in two passes. Pass one keeps deposits whose BankId equals
     * BankControler.getBankId(bankName), or keeps all of them when that id is 0. Pass two keeps
     * those whose type equals depositName, or all of them when depositName is empty. For example,
     * a name that maps to id 5 with depositName "" returns every deposit with BankId 5.
     * depositName must not be null, since equals is called on it.
     */
    public static ArrayList getDeposits(Context ctx, String bankName, String depositName){

        String depositModelsJsonLocalResponse = SharedPreferencesUtil.readStringSetting(ctx, "ListDeposits");
        // Unlike getDepositTypes, a missing preference becomes an empty string here rather than
        // "[]" before deserialization.
        if(depositModelsJsonLocalResponse == null) depositModelsJsonLocalResponse = "";

        ArrayList<DepositTabModel> arrayTabModel = DepositTabModel.deSerializeArray(depositModelsJsonLocalResponse);
        ArrayList<DepositTabModel> filteredDeposit = new ArrayList<>();
        ArrayList<DepositTabModel> result = new ArrayList<>();

        // first step is to filter all of deposits use banks
        for (int i = 0; i < arrayTabModel.size(); i++) {
            if (BankControler.getBankId(bankName) == 0 || BankControler.getBankId(bankName) == arrayTabModel.get(i).BankId) {
                filteredDeposit.add(arrayTabModel.get(i));
            }
        }

        // second step is to filter again use deposit types
        for (int i = 0; i < filteredDeposit.size(); i++) {
            if (depositName.equals("") || depositName.equals(filteredDeposit.get(i).getDepositType())) {
                result.add(filteredDeposit.get(i));
            }
        }

        return result;
    }

    /**
     * Applies the same two-pass filter as getDeposits, first by bank id and then by Vam type, with
     * 0 and the empty string meaning no filter. vamTypeName must not be null.
     */
    public static ArrayList getVams(Context ctx, String bankName, String vamTypeName){

        String vamModelsJsonLocalResponse = SharedPreferencesUtil.readStringSetting(ctx, "ListVams");
        if(vamModelsJsonLocalResponse == null) vamModelsJsonLocalResponse = "";

        ArrayList<VamTabModel> arrayTabModel = VamTabModel.deSerializeArray(vamModelsJsonLocalResponse);
        ArrayList<VamTabModel> filteredVams = new ArrayList<>();
        ArrayList<VamTabModel> result = new ArrayList<>();

        for (int i = 0; i < arrayTabModel.size(); i++) {
            if (BankControler.getBankId(bankName) == 0 || BankControler.getBankId(bankName) == arrayTabModel.get(i).BankId) {
                filteredVams.add(arrayTabModel.get(i));
            }
        }

        for (int i = 0; i < filteredVams.size(); i++) {
            if (vamTypeName.equals("") || vamTypeName.equals(filteredVams.get(i).getVamType())) {
                result.add(filteredVams.get(i));
            }
        }

        return result;
    }

    /**
     * Collects each distinct deposit type in first-seen order by linearly searching the result for
     * every deposit; for example, types A, B, A, C give [A, B, C]. A missing preference becomes
     * "[]".
     */
    public static ArrayList getDepositTypes(Context ctx){
        ArrayList<String> depositsType = new ArrayList<>();

        String depositModelsJsonLocalResponse = SharedPreferencesUtil.readStringSetting(ctx, "ListDeposits");
        if(depositModelsJsonLocalResponse == null) depositModelsJsonLocalResponse = "[]";
        // convert deposits json to Array<Model>
        ArrayList<DepositTabModel> arrayDepositModel = DepositTabModel.deSerializeArray(depositModelsJsonLocalResponse);

        // check deposit types repetition and select only one
        for (int i = 0; i < arrayDepositModel.size(); i++) {
            boolean exists = false;
            for (int j = 0; j < depositsType.size(); j++) {
                if(arrayDepositModel.get(i).getDepositType().equals(depositsType.get(j))){
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                depositsType.add(arrayDepositModel.get(i).getDepositType());
            }
        }
        return depositsType;
    }

    /**
     * Collects distinct Vam types in first-seen order, the same way getDepositTypes does, and
     * reads a missing preference as an empty string.
     */
    public static ArrayList getVamTypes(Context ctx){
        ArrayList<String> vamTypes = new ArrayList<>();

        String vamModelsJsonLocalResponse = SharedPreferencesUtil.readStringSetting(ctx, "ListVams");
        if(vamModelsJsonLocalResponse == null) vamModelsJsonLocalResponse = "";

        ArrayList<VamTabModel> arrayVamModel = VamTabModel.deSerializeArray(vamModelsJsonLocalResponse);

        for (int i = 0; i < arrayVamModel.size(); i++) {
            boolean exists = false;
            for (int j = 0; j < vamTypes.size(); j++) {
                if (arrayVamModel.get(i).getVamType().equals(vamTypes.get(j))) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                vamTypes.add(arrayVamModel.get(i).getVamType());
            }
        }
        return vamTypes;
    }

}

/*
 * Holds one bank's data as a Gson-mapped record: an int id, a BankModel string, and three nested
 * lists of system, service and call entries, each read from its @SerializedName key. Static
 * helpers turn JSON text into one instance or a list and back, and each builds a new Gson per
 * call. The parse helpers never return null; they fall back to an empty model or an empty list
 * when parsing throws or yields nothing.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BankTabModel {

    @SerializedName("BankId")
    @Expose
    public int BankId;
    @SerializedName("BankModel")
    @Expose
    String BankModel;
    @SerializedName("Systems")
    @Expose
    ArrayList<SystemsBankModel> Systems;
    @SerializedName("Services")
    @Expose
    ArrayList<ServicesBankModel> Services;
    @SerializedName("Calls")
    @Expose
    ArrayList<CallsBankModel> Calls;


    /**
     * Gson uses this to create instances, and deSerialize uses it as the fallback, leaving the id
     * at 0 and every other field null.
     */
    public BankTabModel() {
    }

    public BankTabModel(int bankId, String bankModel) {
        BankId = bankId;
        BankModel = bankModel;
    }

    public BankTabModel(int bankId, String bankModel, ArrayList<SystemsBankModel> systems, ArrayList<ServicesBankModel> services, ArrayList<CallsBankModel> calls) {
        BankId = bankId;
        BankModel = bankModel;
        Systems = systems;
        Services = services;
        Calls = calls;
    }

    public static BankTabModel deSerialize(String json) {
        // Any parsing exception is dropped, item stays null, and the check below substitutes a
        // default model.
        BankTabModel item = null;
        try {
            item = new Gson().fromJson(json, new TypeToken<BankTabModel>() {
            }.getType());
        } catch (Exception ignore) {
        }

        if (item == null)
            return new BankTabModel();
        else
            return item;
    }

    public static ArrayList<BankTabModel> deSerializeArray(String json) {

        ArrayList<BankTabModel> itemsArray = null;
        try {
            // The anonymous TypeToken subclass keeps the ArrayList<BankTabModel> element type at
            // runtime, so Gson builds BankTabModel objects rather than generic maps.
            itemsArray = new Gson().fromJson(json, new TypeToken<ArrayList<BankTabModel>>() {
            }.getType());
        } catch (Exception ignore) {
        }
        if (itemsArray == null)
            return new ArrayList<>();
        else
            return itemsArray;

    }

    /**
     * A default Gson leaves null fields out of the output, and a null item gives the text null.
     */
    public static String serialize(BankTabModel item) {
        return new Gson().toJson(item);
    }

    public static String serializeArray(ArrayList<BankTabModel> listItems) {
        return new Gson().toJson(listItems);
    }

    public int getBankId() {
        return BankId;
    }

    public String getBankModel() {
        return BankModel;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public ArrayList<CallsBankModel> getCalls() {
        return Calls;
    }

    public ArrayList<ServicesBankModel> getServices() {
        return Services;
    }

    public ArrayList<SystemsBankModel> getSystems() {
        return Systems;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setBankModel(String bankModel) {
        BankModel = bankModel;
    }

    public void setCalls(ArrayList<CallsBankModel> calls) {
        Calls = calls;
    }

    public void setServices(ArrayList<ServicesBankModel> services) {
        Services = services;
    }

    public void setSystems(ArrayList<SystemsBankModel> systems) {
        Systems = systems;
    }
}

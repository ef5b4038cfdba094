/*
 * Describes one cheque entry with a due date, an amount and a SayadId kept as strings plus an
 * integer bank id, named exactly as the JSON keys. Single entries and lists are converted with
 * Gson in both directions. The readers never return null but fall back to an empty object or an
 * empty list.
 */
package ir.evridex.app.api.NewVersion.Models.HelpTransferCheck;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LastChequesModel {

    @SerializedName("DueDate")
    public String DueDate;
    @SerializedName("Amount")
    public String Amount;
    /**
     * BankId is a primitive int, so it reads 0 when the key is absent, and a non-numeric value
     * makes the whole parse fail.
     */
    @SerializedName("BankId")
    public int BankId;
    @SerializedName("SayadId")
    public String SayadId;

    public static LastChequesModel deSerialize(String jsonObject) {
        LastChequesModel result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(jsonObject,
                    new TypeToken<LastChequesModel>() {
                    }.getType());
        } catch (Exception e) {

        }
        if (result == null)
            result = new LastChequesModel();
        return result;
    }

    /**
     * The TypeToken carries the element type, so Gson builds LastChequesModel items instead of
     * generic maps; input that is not a JSON array, or is null, gives an empty list.
     */
    public static ArrayList<LastChequesModel> deSerializeArray(String jsonObject) {
        ArrayList<LastChequesModel> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(jsonObject,
                    new TypeToken<ArrayList<LastChequesModel>>() {
                    }.getType());
        } catch (Exception e) {

        }
        if (result == null)
            result = new ArrayList<>();
        return result;
    }

    public static String serialize(LastChequesModel jsonObject) {

        Gson gson = new Gson();
        return gson.toJson(jsonObject);
    }

    public static String serializeArray(ArrayList<LastChequesModel> jsonObject) {

        Gson gson = new Gson();
        return gson.toJson(jsonObject);
    }

    public String getAmount() {
        return Amount;
    }

    public int getBankId() {
        return BankId;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getSayadId() {
        return SayadId;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setSayadId(String sayadId) {
        SayadId = sayadId;
    }
}

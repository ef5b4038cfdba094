/*
 * Wraps the data returned for recent internet purchases: past transactions, the phone numbers used
 * for them, and the per-operator SIM types. Gson fills it by reflection as the result of
 * ResponseLastInternet.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.ModelLastPhoneNumber;

import java.util.ArrayList;

public class ModelLastInternetData {
    /**
     * Holds null when the key is missing or the JSON value is null.
     */
    @SerializedName("LastInternetTransactions")
    public ArrayList<ModelLastInternetTransaction> LastInternetTransactions;
    @SerializedName("LastUsedPhoneNumbersInternet")
    public ArrayList<ModelLastPhoneNumber> LastUsedPhoneNumbersInternet;
    /**
     * Gson builds this nested object directly, so the non-null fallback in
     * ModelAllSimTypes.deSerialize does not apply here. A missing "SimTypes" key leaves this field
     * null.
     */
    @SerializedName("SimTypes")
    public ModelAllSimTypes SimTypes;

    public ArrayList<ModelLastInternetTransaction> getLastInternetTransactions() {
        return LastInternetTransactions;
    }

    public ArrayList<ModelLastPhoneNumber> getLastUsedPhoneNumbersInternet() {
        return LastUsedPhoneNumbersInternet;
    }

    public ModelAllSimTypes getSimTypes() {
        return SimTypes;
    }

    public void setLastInternetTransactions(ArrayList<ModelLastInternetTransaction> lastInternetTransactions) {
        LastInternetTransactions = lastInternetTransactions;
    }

    public void setLastUsedPhoneNumbersInternet(ArrayList<ModelLastPhoneNumber> lastUsedPhoneNumbersInternet) {
        LastUsedPhoneNumbersInternet = lastUsedPhoneNumbersInternet;
    }

    public void setSimTypes(ModelAllSimTypes simTypes) {
        SimTypes = simTypes;
    }
}

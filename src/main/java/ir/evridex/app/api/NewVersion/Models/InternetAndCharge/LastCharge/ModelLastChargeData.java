/*
 * Groups two lists from a last-charge response, recently used phone numbers and recent charge
 * transactions, each filled by Gson from its matching key.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastCharge;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.ModelLastPhoneNumber;

import java.util.ArrayList;

public class ModelLastChargeData {
    @SerializedName(value = "LastUsedPhoneNumbersCharge")
    public ArrayList<ModelLastPhoneNumber> LastUsedPhoneNumbersCharge;

    @SerializedName(value = "LastChargeTransactions")
    public ArrayList<ModelLastChargeTransaction> LastChargeTransactions;


    public ArrayList<ModelLastChargeTransaction> getLastChargeTransactions() {
        return LastChargeTransactions;
    }

    public void setLastChargeTransactions(ArrayList<ModelLastChargeTransaction> lastChargeTransactions) {
        LastChargeTransactions = lastChargeTransactions;
    }

    public ArrayList<ModelLastPhoneNumber> getLastUsedPhoneNumbersCharge() {
        return LastUsedPhoneNumbersCharge;
    }

    public void setLastUsedPhoneNumbersCharge(ArrayList<ModelLastPhoneNumber> lastUsedPhoneNumbersCharge) {
        LastUsedPhoneNumbersCharge = lastUsedPhoneNumbersCharge;
    }
}

/*
 * Carries the user's synced records as ten lists, one per record kind, each keyed in JSON by the
 * same name as its field, and turns the whole bundle to and from a JSON string with Gson.
 * serialize writes the lists that are set, and deSerialize reads them back and never returns null,
 * falling back to an empty instance when parsing fails. Any list missing from the JSON stays null,
 * so callers need to check each getter's result before use.
 */
package ir.evridex.app.api.NewVersion.Models.SyncData;

import androidx.room.ColumnInfo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.ModelResultInquiryCheck;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.model.SaiadCheckModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the element objects of every non-null list.
 */
public class ModelForSync implements Serializable {
    /**
     * Each field's JSON key and column name repeat the field name, so renaming a field keeps its
     * wire name only while these annotation strings stay unchanged.
     */
    @SerializedName("Sad")
    @ColumnInfo(name = "Sad")
    ArrayList<SadCheckModel> Sad;
    @SerializedName("SayadColor")
    @ColumnInfo(name = "SayadColor")
    ArrayList<SaiadCheckModel> SayadColor;
    @SerializedName("Reminder")
    @ColumnInfo(name = "Reminder")
    ArrayList<ReminderCheckModel> Reminder;
    @SerializedName("SayadInquiry")
    @ColumnInfo(name = "SayadInquiry")
    ArrayList<ModelResultInquiryCheck> SayadInquiry;
    @SerializedName("Installment")
    @ColumnInfo(name = "Installment")
    ArrayList<VamInstallmentModel> Installment;
    @SerializedName("VamReminder")
    @ColumnInfo(name = "VamReminder")
    ArrayList<VamReminderModel> VamReminder;
    @SerializedName("ErrorCrash")
    @ColumnInfo(name = "ErrorCrash")
    ArrayList<ErrorCrashModel> ErrorCrash;
    @SerializedName("Investment")
    @ColumnInfo(name = "Investment")
    ArrayList<ModelUserInvestment> Investment;
    @SerializedName("Delete")
    @ColumnInfo(name = "Delete")
    ArrayList<ModelSyncForDelete> Delete;
    @SerializedName("InterestLivePrices")
    @ColumnInfo(name = "InterestLivePrices")
    ArrayList<ModelInterestLivePrice> InterestLivePrices;


    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * instance too.
     */
    public ArrayList<SadCheckModel> getSad() {
        return Sad;
    }
    /**
     * A fresh default Gson leaves out null lists instead of writing them as null, so an instance
     * with nothing set becomes an empty JSON object.
     */
    public static String serialize(ModelForSync data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }
    /**
     * Always returns an instance: any exception from parsing is swallowed, and a null result (for
     * example from null input) is replaced by a new instance with every list null, so a caller
     * cannot tell bad input from an empty payload.
     */
    public static ModelForSync deSerialize(String jsonObject) {
        ModelForSync data = null;
        Gson gson = new Gson();
        try {
            // The top-level type has no type parameters, so this token gives the same result as
            // ModelForSync.class; the element type of each list comes from its field declaration.
            Type myTypeAll = new TypeToken<ModelForSync>() {
            }.getType();
            data = gson.fromJson(jsonObject, myTypeAll);
        } catch (Exception ignored) {
        }
        if (data == null) {
            data = new ModelForSync();
        }
        return data;
    }


    public ArrayList<ReminderCheckModel> getReminder() {
        return Reminder;
    }

    public ArrayList<SaiadCheckModel> getSayadColor() {
        return SayadColor;
    }

    public ArrayList<ModelResultInquiryCheck> getSayadInquiry() {
        return SayadInquiry;
    }

    public void setSad(ArrayList<SadCheckModel> sad) {
        Sad = sad;
    }

    public void setReminder(ArrayList<ReminderCheckModel> reminder) {
        Reminder = reminder;
    }

    public void setSayadColor(ArrayList<SaiadCheckModel> sayadColor) {
        SayadColor = sayadColor;
    }

    public void setSayadInquiry(ArrayList<ModelResultInquiryCheck> sayadInquiry) {
        SayadInquiry = sayadInquiry;
    }

    public ArrayList<ModelInterestLivePrice> getInterestLivePrices() {
        return InterestLivePrices;
    }

    public void setInterestLivePrices(ArrayList<ModelInterestLivePrice> interestLivePrices) {
        InterestLivePrices = interestLivePrices;
    }

    public ArrayList<VamInstallmentModel> getInstallment() {
        return Installment;
    }

    public void setInstallment(ArrayList<VamInstallmentModel> installment) {
        Installment = installment;
    }

    public ArrayList<VamReminderModel> getVamReminder() {
        return VamReminder;
    }

    public void setVamReminder(ArrayList<VamReminderModel> vamReminder) {
        VamReminder = vamReminder;
    }

    public ArrayList<ErrorCrashModel> getErrorCrash() {
        return ErrorCrash;
    }

    public void setErrorCrash(ArrayList<ErrorCrashModel> errorCrash) {
        ErrorCrash = errorCrash;
    }

    public ArrayList<ModelUserInvestment> getInvestment() {
        return Investment;
    }

    public void setInvestment(ArrayList<ModelUserInvestment> investment) {
        Investment = investment;
    }

    public ArrayList<ModelSyncForDelete> getDelete() {
        return Delete;
    }

    public void setDelete(ArrayList<ModelSyncForDelete> delete) {
        Delete = delete;
    }
}

/*
 * Models a cheque registration request and converts it to and from JSON with Gson. Each field
 * pairs @Expose with a @SerializedName equal to its own capitalized name. A plain new Gson()
 * ignores @Expose, so both directions map every field by that key. deSerialize never returns null:
 * on empty input Gson yields null, and on malformed input the exception is swallowed, so both
 * cases come back as a fresh instance. Three fields start with defaults, and those defaults
 * survive any JSON that omits their keys.
 */
package ir.evridex.app.model.CheckRegistration;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.SayadChequeReceivers;

import java.util.ArrayList;

public class SayadChequeRegistration {
    @Expose
    @SerializedName("Amount")
    private String Amount;
    @Expose
    @SerializedName("Bank")
    private String Bank;
    @Expose
    @SerializedName("BranchCode")
    private String BranchCode;
    @Expose
    @SerializedName("ChequeMedias")
    private String ChequeMedias;
    @Expose
    @SerializedName("ChequeTypes")
    private String ChequeTypes;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("DueDate")
    private String DueDate;
    /**
     * Gson builds the object through the implicit no-argument constructor, so these initializers
     * run first. For example, deSerialize("{\"Amount\":\"500\"}") gives Amount "500", IdTypes
     * "realCustomer", LegalStamps "realSignNotTrue", Rules "1" and null everywhere else.
     */
    @Expose
    @SerializedName("IdTypes")
    private String IdTypes = "realCustomer";
    @Expose
    @SerializedName("LegalStamps")
    private String LegalStamps = "realSignNotTrue";
    @Expose
    @SerializedName("Reason")
    private String Reason;
    /**
     * Rules is kept as the text "1", not a number, so it is written to JSON as a quoted string.
     */
    @Expose
    @SerializedName("Rules")
    private String Rules = "1";
    /**
     * The field shares its name with its element type SayadChequeReceivers. It stays null unless a
     * setter or the JSON key supplies a list.
     */
    @Expose
    @SerializedName("SayadChequeReceivers")
    private ArrayList<SayadChequeReceivers> SayadChequeReceivers;
    @Expose
    @SerializedName("SayadId")
    private String SayadId;
    @Expose
    @SerializedName("SerialNo")
    private String SerialNo;
    @Expose
    @SerializedName("SeriesNo")
    private String SeriesNo;
    @Expose
    @SerializedName("ShahabId")
    private String ShahabId;
    @Expose
    @SerializedName("SourceAccount")
    private String SourceAccount;

    /**
     * The TypeToken of a non-generic class resolves to SayadChequeRegistration itself, so this
     * behaves like passing the class directly.
     */
    public static SayadChequeRegistration deSerialize(String json) {
        SayadChequeRegistration registration = null;
        try {
            registration = new Gson().fromJson(json, new TypeToken<SayadChequeRegistration>() {
            }.getType());
        } catch (Exception e) {
            // malformed JSON falls back to an empty registration
        }
        // A null from Gson, for example for an empty string, is replaced here, so callers can use
        // the result without a null check.
        return registration == null ? new SayadChequeRegistration() : registration;
    }

    /**
     * Gson leaves null fields out of the output by default, so unset fields disappear from the
     * JSON. A null argument is written as the literal null.
     */
    public static String serialize(SayadChequeRegistration oldCheque) {
        return new Gson().toJson(oldCheque);
    }

    public String getAmount() {
        return this.Amount;
    }

    public String getBank() {
        return this.Bank;
    }

    public String getBranchCode() {
        return this.BranchCode;
    }

    public String getChequeMedias() {
        return this.ChequeMedias;
    }

    public String getChequeTypes() {
        return this.ChequeTypes;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getDueDate() {
        return this.DueDate;
    }

    public String getIdTypes() {
        return this.IdTypes;
    }

    public String getLegalStamps() {
        return this.LegalStamps;
    }

    public String getReason() {
        return this.Reason;
    }

    public String getRules() {
        return this.Rules;
    }

    /**
     * This returns the stored list itself, not a copy, so changes the caller makes to it also
     * change this registration and what serialize writes.
     */
    public ArrayList<SayadChequeReceivers> getSayadChequeReceivers() {
        return this.SayadChequeReceivers;
    }

    public String getSayadId() {
        return this.SayadId;
    }

    public String getSerialNo() {
        return this.SerialNo;
    }

    public String getSeriesNo() {
        return this.SeriesNo;
    }

    public String getShahabId() {
        return this.ShahabId;
    }

    public String getSourceAccount() {
        return this.SourceAccount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

    public void setBank(String bank) {
        this.Bank = bank;
    }

    public void setBranchCode(String branchCode) {
        this.BranchCode = branchCode;
    }

    public void setChequeMedias(String chequeMedias) {
        this.ChequeMedias = chequeMedias;
    }

    public void setChequeTypes(String chequeTypes) {
        this.ChequeTypes = chequeTypes;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setDueDate(String dueDate) {
        this.DueDate = dueDate;
    }

    public void setIdTypes(String idTypes) {
        this.IdTypes = idTypes;
    }

    public void setLegalStamps(String legalStamps) {
        this.LegalStamps = legalStamps;
    }

    public void setReason(String reason) {
        this.Reason = reason;
    }

    public void setRules(String rules) {
        this.Rules = rules;
    }

    public void setSayadChequeReceivers(ArrayList<SayadChequeReceivers> sayadChequeReceivers) {
        this.SayadChequeReceivers = sayadChequeReceivers;
    }

    public void setSayadId(String sayadId) {
        this.SayadId = sayadId;
    }

    public void setSerialNo(String serialNo) {
        this.SerialNo = serialNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.SeriesNo = seriesNo;
    }

    public void setShahabId(String shahabId) {
        this.ShahabId = shahabId;
    }

    public void setSourceAccount(String sourceAccount) {
        this.SourceAccount = sourceAccount;
    }
}

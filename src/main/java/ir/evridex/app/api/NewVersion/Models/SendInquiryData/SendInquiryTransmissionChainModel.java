/*
 * Collects chequeType, idCode, idTypes, mobile, nationalCode and sayadId into one request object
 * and serializes it with Gson. Every JSON key starts with a lowercase letter, even where the Java
 * field (IdCode, IdTypes, SayadId) is capitalized. Callers set the fields they need before
 * serialize; any field left null is dropped from the output.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryTransmissionChainModel {

    /**
     * A free-form string sent as given; the class does no checking of its value.
     */
    @Expose
    @SerializedName("chequeType")
    private String chequeType;
    @Expose
    @SerializedName("idCode")
    private String IdCode;
    @Expose
    @SerializedName("idTypes")
    private String IdTypes;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("nationalCode")
    private String nationalCode;
    @Expose
    @SerializedName("sayadId")
    private String SayadId;

    /**
     * For example, with sayadId "7", idTypes "1" and mobile "0912" set, the result contains only
     * the keys sayadId, idTypes and mobile.
     */
    public static String serialize(SendInquiryTransmissionChainModel sendInquiryTransmissionChainModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryTransmissionChainModel);
    }
    public String getChequeType() {
        return chequeType;
    }

    public String getIdCode() {
        return IdCode;
    }

    public String getIdTypes() {
        return IdTypes;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getSayadId() {
        return SayadId;
    }

    public void setChequeType(String chequeType) {
        this.chequeType = chequeType;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    /**
     * The argument is written under the idTypes key.
     */
    public void setIdTypes(String ownerTypeView) {
        IdTypes = ownerTypeView;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setSayadId(String sayadId) {
        SayadId = sayadId;
    }

}

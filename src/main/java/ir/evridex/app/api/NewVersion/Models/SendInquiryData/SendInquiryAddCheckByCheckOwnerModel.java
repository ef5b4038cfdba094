/*
 * Holds the idCode, idTypes and sayadId values of a request and turns them into a JSON object with
 * Gson. Callers fill the fields through the setters, then call serialize. A field left unset stays
 * null, and Gson's default settings leave its key out of the output.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryAddCheckByCheckOwnerModel {

    @Expose
    @SerializedName("idCode")
    private String IdCode;
    @Expose
    @SerializedName("idTypes")
    private String IdTypes;
    @Expose
    @SerializedName("sayadId")
    private String SayadId;

    /**
     * Builds a new Gson on each call. For example, with only sayadId set to "12", the result is
     * {"sayadId":"12"}. A null argument yields the text null.
     */
    public static String serialize(SendInquiryAddCheckByCheckOwnerModel sendInquiryAddCheckByCheckOwnerModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryAddCheckByCheckOwnerModel);
    }
    public String getIdCode() {
        return IdCode;
    }

    public String getIdTypes() {
        return IdTypes;
    }

    public String getSayadId() {
        return SayadId;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    /**
     * The value is written under the JSON key idTypes, whatever the parameter is named.
     */
    public void setIdTypes(String ownerTypeView) {
        IdTypes = ownerTypeView;
    }

    public void setSayadId(String sayadId) {
        SayadId = sayadId;
    }

}

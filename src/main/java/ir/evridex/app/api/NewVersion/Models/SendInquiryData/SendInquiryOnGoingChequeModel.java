/*
 * Holds idCode, idTypes, sayadId and serviceMineResponse strings, and converts them both to and
 * from JSON with Gson. deSerialize never returns null: unreadable input gives an empty object
 * whose fields are all null. serialize writes back only the fields that hold a value, so a parsed
 * object can be rendered again in the same key shape.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SendInquiryOnGoingChequeModel {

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
     * Stored and written as a String. A JSON object or array under this key is not a string, so
     * reading it makes Gson throw, and deSerialize then falls back to an empty model.
     */
    @Expose
    @SerializedName("serviceMineResponse")
    private String serviceMineResponse;

    /**
     * Parses the text with a new Gson. Gson returns null for null or empty input and throws on
     * malformed JSON; both cases end in a new empty model. For example, "{\"sayadId\":\"9\"}"
     * yields a model with only SayadId set, and "" yields an empty model. Keys the class does not
     * declare are ignored.
     */
    public static SendInquiryOnGoingChequeModel deSerialize(String sendInquiryOnGoingChequeModelString) {
        Gson gson = new Gson();
        SendInquiryOnGoingChequeModel sendInquiryOnGoingChequeModel = null;
        try {
            Type type = new TypeToken<SendInquiryOnGoingChequeModel>() {}.getType();
            sendInquiryOnGoingChequeModel = gson.fromJson(sendInquiryOnGoingChequeModelString, type);
        }catch (Exception e){sendInquiryOnGoingChequeModel = null;}
        return sendInquiryOnGoingChequeModel == null ? new SendInquiryOnGoingChequeModel() : sendInquiryOnGoingChequeModel;
    }

    /**
     * Writes the non-null fields under their SerializedName keys. A model returned empty by
     * deSerialize serializes to {}.
     */
    public static String serialize(SendInquiryOnGoingChequeModel sendInquiryOnGoingChequeModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryOnGoingChequeModel);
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

    public String getServiceMineResponse() {
        return serviceMineResponse;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public void setIdTypes(String ownerTypeView) {
        IdTypes = ownerTypeView;
    }

    public void setSayadId(String sayadId) {
        SayadId = sayadId;
    }

    public void setServiceMineResponse(String serviceMineResponse) {
        this.serviceMineResponse = serviceMineResponse;
    }

}

/*
 * Top-level payload of an inquiry, with "Details", "ServiceId" and "TransactionId", plus static
 * helpers that convert it to and from a JSON string with a default Gson.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class ModelInquiryBillResult {

    @SerializedName("Details")
    public ModelInquiryBillDetails Details;
    @SerializedName("ServiceId")
    public String ServiceId;
    @SerializedName("TransactionId")
    public String TransactionId;


    /**
     * Never returns null. A parse exception, or input that Gson turns into null such as null or
     * the text "null", falls back to a new instance whose fields are all null. Malformed JSON
     * therefore returns an empty model, so a caller that needs to detect bad input must check the
     * fields.
     */
    public static ModelInquiryBillResult deSerialize(String data) {
        ModelInquiryBillResult result;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(data, new TypeToken<ModelInquiryBillResult>() {
            }.getType());
        } catch (Exception ex) {
            result = null;
        }
        if (result == null)
            result = new ModelInquiryBillResult();
        return result;
    }

    /**
     * Uses a new default Gson, so null fields are left out of the output string.
     */
    public static String serialize(ModelInquiryBillResult model) {
        return new Gson().toJson(model);
    }


    public ModelInquiryBillDetails getDetails() {
        return Details;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setDetails(ModelInquiryBillDetails Details) {
        this.Details = Details;
    }

    public void setServiceId(String ServiceId) {
        this.ServiceId = ServiceId;
    }

    public void setTransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
    }
}

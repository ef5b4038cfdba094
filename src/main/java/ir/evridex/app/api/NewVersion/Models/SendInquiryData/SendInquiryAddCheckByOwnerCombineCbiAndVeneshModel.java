/*
 * Carries date, idCode, idTypes, price and sayadId as plain strings and serializes them to JSON
 * with Gson. Every value, including date and price, is sent exactly as the caller set it, with no
 * parsing or formatting. Setters must run before serialize, because unset fields are null and are
 * omitted from the JSON.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel {

    /**
     * Sent as given under the key date, so the caller must already have put it in whatever form
     * the receiver expects.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("idCode")
    private String IdCode;
    @Expose
    @SerializedName("idTypes")
    private String IdTypes;
    /**
     * Kept as a String, so a value such as "5000" goes out as the JSON string "5000", not as a
     * number.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("sayadId")
    private String SayadId;

    /**
     * With idCode "A" and price "5000" set and the rest null, Gson writes only those two keys,
     * idCode and price.
     */
    public static String serialize(SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel sendInquiryAddCheckByOwnerCombineCbiAndVeneshModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryAddCheckByOwnerCombineCbiAndVeneshModel);
    }
    public String getDate() {
        return date;
    }

    public String getIdCode() {
        return IdCode;
    }

    public String getIdTypes() {
        return IdTypes;
    }

    public String getPrice() {
        return price;
    }

    public String getSayadId() {
        return SayadId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    /**
     * Stores the argument as the idTypes key.
     */
    public void setIdTypes(String ownerTypeView) {
        IdTypes = ownerTypeView;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSayadId(String sayadId) {
        SayadId = sayadId;
    }

}

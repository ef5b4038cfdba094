/*
 * Wraps a single VIN string and serializes it with Gson under the key VIN, the same shape as the
 * VIN-only sibling model.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryTechnicalDiagnosisModel {

    @Expose
    @SerializedName("VIN")
    private String VIN;

    public static String serialize(SendInquiryTechnicalDiagnosisModel sendInquiryTechnicalDiagnosisModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryTechnicalDiagnosisModel);
    }

    /**
     * getVin and setVin map onto the VIN field.
     */
    public String getVin() {
        return VIN;
    }

    public void setVin(String vin) {
        VIN = vin;
    }

}

/*
 * Wraps a single VIN string and serializes it with Gson under the key VIN.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryDrivingAccidentsModel {

    @Expose
    @SerializedName("VIN")
    private String VIN;

    /**
     * An unset VIN yields {}.
     */
    public static String serialize(SendInquiryDrivingAccidentsModel sendInquiryDrivingAccidentsModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryDrivingAccidentsModel);
    }

    /**
     * The accessors are named getVin and setVin, but they read and write the VIN field and key.
     */
    public String getVin() {
        return VIN;
    }

    public void setVin(String vin) {
        VIN = vin;
    }

}

/*
 * Gson shape of the OTP verify response, with its fields at the top level rather than under a
 * result object.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInquiry;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class RahvarOtpVerifyModel extends ApiResponseBaseModel {

    @SerializedName("Status")
    public String status;
    @SerializedName("Description")
    public String description;
    @SerializedName("verifyCode")
    public String verifyCode;
    /**
     * id stays 0 and auth stays false when the response leaves those keys out, because Gson keeps
     * the primitive defaults.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("Message")
    public String message;
    @SerializedName("Auth")
    public boolean auth;


}

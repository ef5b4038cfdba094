/*
 * Result object of the OTP request response, filled by Gson from the result key of
 * RahvarOtpRequestModel.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInquiry;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("Status")
    public String status;
    @SerializedName("Description")
    public String description;
    /**
     * repeatTime is an int, so a missing key reads as 0.
     */
    @SerializedName("repeatTime")
    public int repeatTime;
    @SerializedName("id")
    public int id;
    @SerializedName("Message")
    public String message;
    @SerializedName("Auth")
    public boolean auth;

}

/*
 * Parameters of an Activity: a service id, mobile, national id and the four plate parts that also
 * appear in PelakDetails.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

public class Params {

    /**
     * ServiceId is an int here but a string in ResultInquiry.
     */
    @SerializedName("ServiceId")
    public int serviceId;
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("NationalId")
    public String nationalId;
    @SerializedName("RightNum")
    public String rightNum;
    @SerializedName("LeftNum")
    public String leftNum;
    @SerializedName("AlphaNum")
    public String alphaNum;
    @SerializedName("IrNum")
    public String irNum;

}

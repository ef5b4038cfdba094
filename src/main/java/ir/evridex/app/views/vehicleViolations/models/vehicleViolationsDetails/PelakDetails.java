/*
 * Plate data of the details result: the four plate parts, a title, and the whole plate as one
 * Pelak string.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

public class PelakDetails {

    @SerializedName("RightNum")
    public String rightNum;
    @SerializedName("LeftNum")
    public String leftNum;
    @SerializedName("AlphaNum")
    public String alphaNum;
    @SerializedName("IrNum")
    public String irNum;
    @SerializedName("Title")
    public String title;
    @SerializedName("Pelak")
    public String pelak;

}

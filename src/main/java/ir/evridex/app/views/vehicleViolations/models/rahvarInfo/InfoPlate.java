/*
 * Gson-mapped plate record with six string fields read from PascalCase keys. The number-like
 * fields stay strings, so no parsing happens when it is read.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInfo;

import com.google.gson.annotations.SerializedName;

public class InfoPlate {
    @SerializedName("Pelak")
    public String pelak;
    @SerializedName("RightNum")
    public String rightNum;
    @SerializedName("AlphaNum")
    public String alphaNum;
    @SerializedName("LeftNum")
    public String leftNum;
    @SerializedName("IrNum")
    public String irNum;
    @SerializedName("Title")
    public String title;
}

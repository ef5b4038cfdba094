/*
 * Primary button config in the details result: a title plus the Activity it carries.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

public class BtnConfigPrimary {

    @SerializedName("BtnTitle")
    public String btnTitle;
    @SerializedName("Activity")
    public Activity activity;

}

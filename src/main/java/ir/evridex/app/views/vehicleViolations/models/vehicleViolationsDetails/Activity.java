/*
 * Gson shape of a button's action: a service key, a uri and a Params object.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

public class Activity {

    @SerializedName("ServiceKey")
    public int serviceKey;
    @SerializedName("Uri")
    public String uri;
    @SerializedName("Params")
    public Params params;

}

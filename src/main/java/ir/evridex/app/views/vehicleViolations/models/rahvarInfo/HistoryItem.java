/*
 * One entry of the history list in the rahvarInfo Result, mapped by Gson from PascalCase keys:
 * ids, a title, the plate as InfoPlate and a service key. Missing int keys become 0 and missing
 * objects become null.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInfo;

import com.google.gson.annotations.SerializedName;

public class HistoryItem {
    @SerializedName("UserBillContactId")
    public int userBillContactId;

    @SerializedName("UserIdRef")
    public int userIdRef;

    @SerializedName("ServiceIdRef")
    public int serviceIdRef;

    @SerializedName("Title")
    public String title;

    @SerializedName("Info")
    public InfoPlate info;

    @SerializedName("ServiceKey")
    public String serviceKey;
}

/*
 * Holds the two ids of an inquiry response; both are strings, though ServiceId is later parsed as
 * an int.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInquiry;

import com.google.gson.annotations.SerializedName;

public class ResultInquiry {

    @SerializedName("ServiceId")
    public String serviceId;
    @SerializedName("TransactionId")
    public String transactionId;

}

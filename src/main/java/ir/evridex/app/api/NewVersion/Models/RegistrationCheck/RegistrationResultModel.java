/*
 * Carries the result of a registration check as Gson reads it from JSON keys named like its
 * fields. Each field is public with a matching getter and setter. The class does no checking or
 * conversion of its own, so a missing key leaves the Java default: false for NeedOtp and Status, 0
 * for TimeRepeat and null for the three strings.
 */
package ir.evridex.app.api.NewVersion.Models.RegistrationCheck;

import com.google.gson.annotations.SerializedName;

public class RegistrationResultModel {
    @SerializedName("NeedOtp")
    public boolean NeedOtp;
    @SerializedName("ServerData")
    public String ServerData;
    @SerializedName("ServiceId")
    public String ServiceId;
    @SerializedName("Status")
    public boolean Status;
    @SerializedName("TimeRepeat")
    public int TimeRepeat;
    @SerializedName("TransactionId")
    public String TransactionId;

    public String getServerData() {
        return ServerData;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public int getTimeRepeat() {
        return TimeRepeat;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public boolean isNeedOtp() {
        return NeedOtp;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setNeedOtp(boolean needOtp) {
        NeedOtp = needOtp;
    }

    public void setServerData(String serverData) {
        ServerData = serverData;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public void setTimeRepeat(int timeRepeat) {
        TimeRepeat = timeRepeat;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}

/*
 * Carries what a refresh button needs: an integer ServiceId and a string TransactionId.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultInquiryBtnConfigRefreshModel {

    /**
     * An int here, unlike the string ServiceId of RegistrationResultModel, so a missing key yields
     * 0 rather than null.
     */
    @Expose
    @SerializedName("ServiceId")
    public int ServiceId;

    @Expose
    @SerializedName("TransactionId")
    public String TransactionId;

    public int getServiceId() {
        return ServiceId;
    }

    public String getTransactionId() {
        return TransactionId;
    }


    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}

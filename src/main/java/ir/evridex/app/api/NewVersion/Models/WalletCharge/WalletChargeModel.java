/*
 * Holds the data returned for a charge request: transaction and invoice identifiers, a pay URL and
 * a service number. The class extends ApiResponseBaseModel itself, so the nested result can also
 * carry the base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.WalletCharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class WalletChargeModel extends ApiResponseBaseModel {
    /**
     * Key casing is mixed and must match exactly. "TransactionId" and "ServiceId" are capitalised,
     * while "payUrl" and "inVoiceId" start in lower case, with a capital V in the middle.
     */
    @Expose
    @SerializedName("TransactionId")
    public String TransactionId;
    @Expose
    @SerializedName("payUrl")
    public String payUrl;
    @Expose
    @SerializedName("inVoiceId")
    public String inVoiceId;
    /**
     * ServiceId is a primitive int, so it reads 0 when the key is absent. The String fields read
     * null in the same case.
     */
    @Expose
    @SerializedName("ServiceId")
    public int ServiceId;

    public String getInVoiceId() {
        return inVoiceId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setInVoiceId(String inVoiceId) {
        this.inVoiceId = inVoiceId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}

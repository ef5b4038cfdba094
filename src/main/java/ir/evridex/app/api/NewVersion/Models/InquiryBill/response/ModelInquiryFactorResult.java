/*
 * Holds the "DataPaperBill" payload of ModelInquiryBillDetails: a string under "Data", an int
 * "ServiceId", a nested ModelInquiryFactorResultData under the key "Factor", and a boolean
 * "NeedStoragePermission".
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.annotations.SerializedName;

public class ModelInquiryFactorResult {


    @SerializedName("Data")
    public String Data;
    /**
     * This ServiceId is an int, while ModelInquiryBillResult keeps its ServiceId as a String, so
     * values from the two classes must be converted before they are compared.
     */
    @SerializedName("ServiceId")
    public int ServiceId;
    /**
     * The Java name FactorResultData differs from its JSON key "Factor"; only the annotation
     * string decides decoding.
     */
    @SerializedName("Factor")
    public ModelInquiryFactorResultData FactorResultData;
    @SerializedName("NeedStoragePermission")
    public boolean NeedStoragePermission;


    public String getData() {
        return Data;
    }

    public ModelInquiryFactorResultData getFactorResultData() {
        return FactorResultData;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public boolean isNeedStoragePermission() {
        return NeedStoragePermission;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setFactorResultData(ModelInquiryFactorResultData FactorResultData) {
        this.FactorResultData = FactorResultData;
    }

    public void setNeedStoragePermission(boolean NeedStoragePermission) {
        this.NeedStoragePermission = NeedStoragePermission;
    }

    public void setServiceId(int ServiceId) {
        this.ServiceId = ServiceId;
    }
}

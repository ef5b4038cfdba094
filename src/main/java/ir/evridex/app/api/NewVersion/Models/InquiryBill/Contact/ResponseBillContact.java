/*
 * Response that carries a single ModelBillContact under "result" and extends ApiResponseBaseModel;
 * its list counterpart is ResponseBillContactList.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseBillContact extends ApiResponseBaseModel {
    /**
     * The field is package-private, so code outside this package reads it only through
     * getResult().
     */
    @SerializedName("result")
    @Expose
    ModelBillContact result;

    public ModelBillContact getResult() {
        return result;
    }

    public void setResult(ModelBillContact result) {
        this.result = result;
    }
}

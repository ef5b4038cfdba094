/*
 * Response whose "result" JSON array decodes into a list of ModelBillContact, next to the fields
 * inherited from ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponseBillContactList extends ApiResponseBaseModel {
    @SerializedName("result")
    @Expose
    ArrayList<ModelBillContact> result;

    /**
     * Returns null rather than an empty list when "result" is missing from the response.
     */
    public ArrayList<ModelBillContact> getResult() {
        return result;
    }

    public void setResult(ArrayList<ModelBillContact> result) {
        this.result = result;
    }
}

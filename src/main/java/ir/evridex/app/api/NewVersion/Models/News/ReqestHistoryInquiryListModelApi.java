/*
 * Gson target for the inquiry history reply: the key "result" becomes a
 * ResultHistoryInquiryListModel, which holds the rows and the pagination.
 */
package ir.evridex.app.api.NewVersion.Models.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ReqestHistoryInquiryListModelApi extends ApiResponseBaseModel {

    /**
     * Null when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    ResultHistoryInquiryListModel result;


    public ResultHistoryInquiryListModel getResult() {
        return result;
    }

    public void setResult(ResultHistoryInquiryListModel result) {
        this.result = result;
    }
}

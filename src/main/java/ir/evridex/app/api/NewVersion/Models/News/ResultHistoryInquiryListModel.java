/*
 * Holds one page of inquiry history. The "Data" array becomes DataHistoryInquiryListModel rows,
 * and the "Pagination" object fills a PaginationHistoryInquiryModel.
 */
package ir.evridex.app.api.NewVersion.Models.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultHistoryInquiryListModel {

    /**
     * Gson builds an ArrayList here. An absent "Data" key leaves the field null rather than an
     * empty list.
     */
    @SerializedName("Data")
    @Expose
    ArrayList<DataHistoryInquiryListModel> data;

    public ArrayList<DataHistoryInquiryListModel> getData() {
        return data;
    }

    public void setData(ArrayList<DataHistoryInquiryListModel> data) {
        this.data = data;
    }

    public PaginationHistoryInquiryModel getPagination() {
        return pagination;
    }

    public void setPagination(PaginationHistoryInquiryModel pagination) {
        this.pagination = pagination;
    }

    /**
     * The blank line does not detach the annotations, which still apply to the pagination field.
     */
    @SerializedName("Pagination")
    @Expose

    PaginationHistoryInquiryModel pagination;

}

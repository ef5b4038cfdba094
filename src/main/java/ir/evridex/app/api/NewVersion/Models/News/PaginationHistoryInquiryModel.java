package ir.evridex.app.api.NewVersion.Models.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of the inquiry history; the keys are capitalised like the rest of that answer.
 */
public class PaginationHistoryInquiryModel {
    @SerializedName("TotalCount")
    @Expose
    int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}

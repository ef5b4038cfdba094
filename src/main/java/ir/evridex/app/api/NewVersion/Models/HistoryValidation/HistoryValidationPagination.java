package ir.evridex.app.api.NewVersion.Models.HistoryValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of the validation history: the page asked for, its size, the rows on it and all rows.
 */
public class HistoryValidationPagination {
    @SerializedName("page")
    @Expose
    int page;
    @SerializedName("pageSize")
    @Expose
    int pageSize;
    @SerializedName("count")
    @Expose
    int count;
    @SerializedName("totalCount")
    @Expose
    int totalCount;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }
}

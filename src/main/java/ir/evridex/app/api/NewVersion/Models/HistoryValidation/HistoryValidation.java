/*
 * Holds one page of entries decoded from JSON, where the "data" key fills a list of
 * HistoryValidationData and the "pagination" key fills a HistoryValidationPagination; each part
 * can be read or replaced through plain accessors.
 */
package ir.evridex.app.api.NewVersion.Models.HistoryValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HistoryValidation {
    @SerializedName("data")
    @Expose
    ArrayList<HistoryValidationData> data;
    @SerializedName("pagination")
    @Expose
    HistoryValidationPagination pagination;

    /**
     * Stores both references exactly as given, without copying the list, so later changes to the
     * caller's list also show up here.
     */
    public HistoryValidation(ArrayList<HistoryValidationData> data, HistoryValidationPagination pagination) {
        this.data = data;
        this.pagination = pagination;
    }

    public ArrayList<HistoryValidationData> getData() {
        return data;
    }

    public HistoryValidationPagination getPagination() {
        return pagination;
    }

    public void setData(ArrayList<HistoryValidationData> data) {
        this.data = data;
    }

    public void setPagination(HistoryValidationPagination pagination) {
        this.pagination = pagination;
    }
}

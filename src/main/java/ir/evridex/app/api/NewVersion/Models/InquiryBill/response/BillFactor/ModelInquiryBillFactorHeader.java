package ir.evridex.app.api.NewVersion.Models.InquiryBill.response.BillFactor;

import com.google.gson.annotations.SerializedName;

/**
 * Head of a bill invoice: a label, a title and a value.
 */
public class ModelInquiryBillFactorHeader {
    @SerializedName("label")
    public String label;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

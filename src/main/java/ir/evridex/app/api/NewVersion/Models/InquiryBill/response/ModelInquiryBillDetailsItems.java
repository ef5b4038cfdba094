/*
 * Gson fills title and value from the JSON keys of the same names; a getter returns null when its
 * key was absent.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.annotations.SerializedName;

/**
 * One title/value row of a bill.
 */
public class ModelInquiryBillDetailsItems {
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

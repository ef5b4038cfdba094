/*
 * Gson maps the JSON keys title and value onto the two public fields, which the getters return.
 */
package ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes;

import com.google.gson.annotations.SerializedName;

/**
 * One title/value row of an invoice.
 */
public class ModelInquiryFactorList {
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

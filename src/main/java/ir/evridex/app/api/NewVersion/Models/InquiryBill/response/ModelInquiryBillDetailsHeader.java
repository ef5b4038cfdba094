/*
 * Holds a header block as five strings, a "label" plus the keys "title1", "title2", "value1" and
 * "value2", all bound to lowercase JSON keys. ModelInquiryFactorResultData has the same four title
 * and value keys but "header" in place of "label"; the two are separate classes and cannot be used
 * in place of each other.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.annotations.SerializedName;

public class ModelInquiryBillDetailsHeader  {


    @SerializedName("label")
    public String label;
    @SerializedName("title1")
    public String title1;
    @SerializedName("title2")
    public String title2;
    @SerializedName("value1")
    public String value1;
    @SerializedName("value2")
    public String value2;

    public String getLabel() {
        return label;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }
}

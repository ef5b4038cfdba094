/*
 * Gathers the details of one inquiry result: a header, content, a list of items, a bill-factor
 * block, a ModelInquiryFactorResult under "DataPaperBill", a flag and a pay URL string, all filled
 * by Gson from the matching keys. It sits under ModelInquiryBillResult.Details, which
 * ResponseInquiryBill reaches through its result.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelInquiryBillDetails {

    @SerializedName("Content")
    public ModelInquiryBillDetailsContent Content;
    @SerializedName("Header")
    public ModelInquiryBillDetailsHeader Header;
    @SerializedName("InquiryId")
    public String InquiryId;

    /**
     * A list of the same element type also appears inside BillFactor; the two lists are decoded
     * separately from different keys, and nothing here keeps them in step.
     */
    @SerializedName("Items")
    public ArrayList<ModelInquiryBillDetailsItems> Items;

    @SerializedName("BillFactor")
    public ModelInquiryBillDetailsBillFactor BillFactor;

    /**
     * The "DataPaperBill" key maps to a ModelInquiryFactorResult, whose own "Factor" key nests a
     * ModelInquiryFactorResultData.
     */
    @SerializedName("DataPaperBill")
    public ModelInquiryFactorResult DataPaperBill;

    @SerializedName("PayUrl")
    public String PayUrl;

    /**
     * This is a primitive boolean, so an absent key leaves it false, and nothing here ties its
     * value to whether DataPaperBill is null.
     */
    @SerializedName("HasPaperBill")
    public boolean HasPaperBill;


    public ModelInquiryBillDetailsBillFactor getBillFactor() {
        return BillFactor;
    }

    public ModelInquiryBillDetailsContent getContent() {
        return Content;
    }

    public ModelInquiryFactorResult getDataPaperBill() {
        return DataPaperBill;
    }

    public ModelInquiryBillDetailsHeader getHeader() {
        return Header;
    }

    public String getInquiryId() {
        return InquiryId;
    }

    public ArrayList<ModelInquiryBillDetailsItems> getItems() {
        return Items;
    }

    public String getPayUrl() {
        return PayUrl;
    }

    public boolean isHasPaperBill() {
        return HasPaperBill;
    }

    public void setBillFactor(ModelInquiryBillDetailsBillFactor BillFactor) {
        this.BillFactor = BillFactor;
    }

    public void setContent(ModelInquiryBillDetailsContent Content) {
        this.Content = Content;
    }

    public void setDataPaperBill(ModelInquiryFactorResult DataPaperBill) {
        this.DataPaperBill = DataPaperBill;
    }

    public void setHasPaperBill(boolean HasPaperBill) {
        this.HasPaperBill = HasPaperBill;
    }

    public void setHeader(ModelInquiryBillDetailsHeader Header) {
        this.Header = Header;
    }

    public void setInquiryId(String InquiryId) {
        this.InquiryId = InquiryId;
    }

    public void setItems(ArrayList<ModelInquiryBillDetailsItems> Items) {
        this.Items = Items;
    }

    public void setPayUrl(String PayUrl) {
        this.PayUrl = PayUrl;
    }
}

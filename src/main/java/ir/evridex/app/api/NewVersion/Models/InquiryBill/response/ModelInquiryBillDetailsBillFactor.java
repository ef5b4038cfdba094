/*
 * Groups a "header" object, typed as ModelInquiryBillFactorHeader from the BillFactor subpackage,
 * with an "items" array of ModelInquiryBillDetailsItems.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.BillFactor.ModelInquiryBillFactorHeader;

import java.util.ArrayList;

public class ModelInquiryBillDetailsBillFactor {
    /**
     * The fully qualified field types name the same classes as the import and the accessor
     * signatures, so the getters and setters compile without casts.
     */
    @SerializedName("header")
    public ir.evridex.app.api.NewVersion.Models.InquiryBill.response.BillFactor.ModelInquiryBillFactorHeader header;

    @SerializedName("items")
    public ArrayList<ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryBillDetailsItems> items;

    public ModelInquiryBillFactorHeader getHeader() {
        return header;
    }

    public ArrayList<ModelInquiryBillDetailsItems> getItems() {
        return items;
    }

    public void setHeader(ModelInquiryBillFactorHeader header) {
        this.header = header;
    }

    public void setItems(ArrayList<ModelInquiryBillDetailsItems> items) {
        this.items = items;
    }
}

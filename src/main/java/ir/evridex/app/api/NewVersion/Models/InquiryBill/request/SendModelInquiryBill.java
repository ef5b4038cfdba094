/*
 * Request body with two string fields, written as the JSON keys "BillId" and "Number" when
 * serialized. Both stay null until set, and a default Gson leaves out null fields, so an unset
 * field is missing from the JSON rather than sent as null.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendModelInquiryBill {
    @SerializedName("BillId")
    @Expose
    public String BillId;

    @SerializedName("Number")
    @Expose
    public String Number;

    public String getBillId() {
        return BillId;
    }

    public String getNumber() {
        return Number;
    }

    public void setBillId(String BillId) {
        this.BillId = BillId;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }
}

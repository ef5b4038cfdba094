/*
 * Configures the sale-process button group: a BtnTitle plus a list of quick-access items, read
 * from the keys BtnTitle and SaleProcess.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultInquiryBtnConfigQuickAccessModel {
    @Expose
    @SerializedName("BtnTitle")
    public String BtnTitle;
    /**
     * Null when "SaleProcess" is missing and empty when the JSON gives [], so callers should treat
     * both as no items.
     */
    @Expose
    @SerializedName("SaleProcess")
    public ArrayList<ResultInquiryBtnConfigSaleProcessQuickAccessModel> SaleProcess;

    public String getBtnTitle() {
        return BtnTitle;
    }

    public ArrayList<ResultInquiryBtnConfigSaleProcessQuickAccessModel> getSaleProcess() {
        return SaleProcess;
    }

    public void setBtnTitle(String btnTitle) {
        BtnTitle = btnTitle;
    }

    public void setSaleProcess(ArrayList<ResultInquiryBtnConfigSaleProcessQuickAccessModel> saleProcess) {
        SaleProcess = saleProcess;
    }
}

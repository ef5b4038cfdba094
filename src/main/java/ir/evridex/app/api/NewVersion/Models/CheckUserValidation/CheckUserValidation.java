/*
 * Carries the result of a user check as Gson reads it: two report flags, price, tax and total
 * amounts, a payment link, an open-mode string and an expiry timestamp. Amounts and the timestamp
 * are kept as strings, so any arithmetic or date handling must parse them first. Nothing here
 * computes TotalPrice from Price and TaxPrice. The fields are package-private, so code in this
 * package can read them without the getters.
 */
package ir.evridex.app.api.NewVersion.Models.CheckUserValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserValidation {

    /**
     * A boolean flag defaults to false when its key is missing, so an absent flag reads the same
     * as an explicit false.
     */
    @SerializedName("ReportIsGeneratedPast24Hours")
    @Expose
    boolean ReportIsGeneratedPast24Hours;

    @SerializedName("HasReport")
    @Expose
    boolean HasReport;

    /**
     * Strings, not numbers. Gson still accepts a JSON number here: a value such as 1200 is stored
     * as "1200".
     */
    @SerializedName("Price")
    @Expose
    String Price;

    @SerializedName("TaxPrice")
    @Expose
    String TaxPrice;

    @SerializedName("TotalPrice")
    @Expose
    String TotalPrice;

    @SerializedName("PaymentLink")
    @Expose
    String PaymentLink;

    @SerializedName("ModelOpenUrl")
    @Expose
    String ModelOpenUrl;

    /**
     * Kept as text in whatever unit the server sends; no conversion to a date or comparison with
     * the clock happens here.
     */
    @SerializedName("timestampExpire")
    @Expose
    String timestampExpire;

    public String getModelOpenUrl() {
        return ModelOpenUrl;
    }

    public String getPaymentLink() {
        return PaymentLink;
    }

    public String getPrice() {
        return Price;
    }

    public String getTaxPrice() {
        return TaxPrice;
    }

    public String getTimestampExpire() {
        return timestampExpire;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public boolean isHasReport() {
        return HasReport;
    }

    public boolean isReportIsGeneratedPast24Hours() {
        return ReportIsGeneratedPast24Hours;
    }

    public void setHasReport(boolean hasReport) {
        HasReport = hasReport;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        ModelOpenUrl = modelOpenUrl;
    }

    public void setPaymentLink(String paymentLink) {
        PaymentLink = paymentLink;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setReportIsGeneratedPast24Hours(boolean reportIsGeneratedPast24Hours) {
        ReportIsGeneratedPast24Hours = reportIsGeneratedPast24Hours;
    }

    public void setTaxPrice(String taxPrice) {
        TaxPrice = taxPrice;
    }

    public void setTimestampExpire(String timestampExpire) {
        this.timestampExpire = timestampExpire;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

}

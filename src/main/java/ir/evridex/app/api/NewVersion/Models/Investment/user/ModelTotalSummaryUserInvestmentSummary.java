/*
 * Holds one portfolio-wide investment summary (profit, profit percentage, live-price sum and total
 * price) as read from JSON by Gson. Each field also carries the same name as a Room column, so a
 * query returning those columns can fill it too.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.user;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class ModelTotalSummaryUserInvestmentSummary {

    /**
     * All four values are kept as strings, so any arithmetic or comparison needs parsing first; a
     * key missing from the JSON leaves the field null rather than "0".
     */
    @SerializedName("profit")
    @ColumnInfo(name = "profit")
    public String profit;

    @SerializedName("profitPercentage")
    @ColumnInfo(name = "profitPercentage")
    public String profitPercentage;

    @SerializedName("sumLivePrice")
    @ColumnInfo(name = "sumLivePrice")
    public String sumLivePrice;

    @SerializedName("totalPrice")
    @ColumnInfo(name = "totalPrice")
    public String totalPrice;

    public String getProfit() {
        return profit;
    }

    public String getProfitPercentage() {
        return profitPercentage;
    }

    public String getSumLivePrice() {
        return sumLivePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitPercentage(String profitPercentage) {
        this.profitPercentage = profitPercentage;
    }

    public void setSumLivePrice(String sumLivePrice) {
        this.sumLivePrice = sumLivePrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}

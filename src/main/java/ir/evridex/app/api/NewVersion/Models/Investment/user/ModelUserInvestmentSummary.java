/*
 * Describes one holding in a user's investment summary, pairing its category (id, name, numeric
 * type) with an image reference, name, live price, profit, and amount and price totals. Gson fills
 * it from JSON keys, and Room can fill it from query columns because every field carries identical
 * names for both. No entity annotation is present, so it maps to no table of its own.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.user;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class ModelUserInvestmentSummary {

    @SerializedName("categoryId")
    @ColumnInfo(name = "categoryId")
    public String categoryId;

    @SerializedName("categoryName")
    @ColumnInfo(name = "categoryName")
    public String categoryName;

    /**
     * The only numeric field: a non-numeric JSON value makes Gson fail the whole parse, and a
     * missing key leaves it 0 rather than null, so a real 0 cannot be told apart from an absent
     * one.
     */
    @SerializedName("categoryType")
    @ColumnInfo(name = "categoryType")
    public int categoryType;

    @SerializedName("img")
    @ColumnInfo(name = "img")
    public String img;

    /**
     * Money and quantity values stay strings, so callers parse them before doing arithmetic; a
     * missing key yields null.
     */
    @SerializedName("livePrice")
    @ColumnInfo(name = "livePrice")
    public String livePrice;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    public String name;

    @SerializedName("profit")
    @ColumnInfo(name = "profit")
    public String profit;

    @SerializedName("sumLivePrice")
    @ColumnInfo(name = "sumLivePrice")
    public String sumLivePrice;

    @SerializedName("totalAmount")
    @ColumnInfo(name = "totalAmount")
    public String totalAmount;

    @SerializedName("totalPrice")
    @ColumnInfo(name = "totalPrice")
    public String totalPrice;


    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns a primitive, so unlike the string getters it never needs a null check.
     */
    public int getCategoryType() {
        return categoryType;
    }

    public String getImg() {
        return img;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public String getName() {
        return name;
    }

    public String getProfit() {
        return profit;
    }

    public String getSumLivePrice() {
        return sumLivePrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSumLivePrice(String sumLivePrice) {
        this.sumLivePrice = sumLivePrice;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}

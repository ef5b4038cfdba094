/*
 * Not an entity: Room fills it from query result columns whose names match the @ColumnInfo names,
 * and Gson uses the same keys. It holds every field of a holding plus img from the item and the
 * derived livePrice, sumLivePrice, profit and profitPercentage, all as text. Any query that
 * produces it has to return columns with exactly these names.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.user;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A holding joined with its item's current price: sumLivePrice is amount times livePrice, profit is
 * sumLivePrice less price.
 */
public class ModelUserInvestmentDetails implements Serializable {

    /**
     * The holding's id, so that a row can be matched back to UserInvestment.
     */
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "categoryType")
    @SerializedName("categoryType")
    private int categoryType;

    @ColumnInfo(name = "categoryName")
    @SerializedName("categoryName")
    private String categoryName;

    @ColumnInfo(name = "categoryId")
    @SerializedName("categoryId")
    private String categoryId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * Total paid for the holding, as in UserInvestment; profit is measured against it.
     */
    @ColumnInfo(name = "price")
    @SerializedName("price")
    private String price;

    @ColumnInfo(name = "amount")
    @SerializedName("amount")
    private String amount;

    @ColumnInfo(name = "date")
    @SerializedName("date")
    private String date;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    private String description;

    /**
     * The item's picture, which UserInvestment does not store.
     */
    @ColumnInfo(name = "img")
    @SerializedName("img")
    private String img;

    @ColumnInfo(name = "livePrice")
    @SerializedName("livePrice")
    private String livePrice;

    /**
     * amount times livePrice: 3 units at a livePrice of 120 give 360.
     */
    @ColumnInfo(name = "sumLivePrice")
    @SerializedName("sumLivePrice")
    private String sumLivePrice;

    /**
     * sumLivePrice less price: 360 against a paid price of 300 gives a profit of 60, and a price
     * of 400 gives -40.
     */
    @ColumnInfo(name = "profit")
    @SerializedName("profit")
    private String profit;

    @ColumnInfo(name = "profitPercentage")
    @SerializedName("profitPercentage")
    private String profitPercentage;

    /**
     * Room and Gson call this empty constructor and then fill each field.
     */
    public ModelUserInvestmentDetails() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public String getSumLivePrice() {
        return sumLivePrice;
    }

    public void setSumLivePrice(String sumLivePrice) {
        this.sumLivePrice = sumLivePrice;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getProfitPercentage() {
        return profitPercentage;
    }

    public void setProfitPercentage(String profitPercentage) {
        this.profitPercentage = profitPercentage;
    }
}

/*
 * A Room row of the UserInvestment table for one holding, with matching Gson keys so the same
 * object can also be read from JSON. Room and Gson build it through the empty constructor and the
 * setters. Apart from the generated id and categoryType, every field is text, including price,
 * amount and date, so any sum or comparison has to parse them first.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.user;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One holding the user entered: price is what was paid in all, amount how much was bought.
 */
@Entity(tableName = "UserInvestment")
public class ModelUserInvestment implements Serializable {

    /**
     * 0 before insert; Room then assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "categoryType")
    @SerializedName("categoryType")
    private int categoryType;

    @ColumnInfo(name = "categoryName")
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * Same field and column name as in InvestmentPriceAndCategory, where categoryId is the item's
     * server id.
     */
    @ColumnInfo(name = "categoryId")
    @SerializedName("categoryId")
    private String categoryId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * Total paid for the holding, not a unit price: 3 units bought for 300 in all give price 300
     * and amount 3.
     */
    @ColumnInfo(name = "price")
    @SerializedName("price")
    private String price;

    @ColumnInfo(name = "amount")
    @SerializedName("amount")
    private String amount;

    /**
     * Stored as text in whatever form it was given.
     */
    @ColumnInfo(name = "date")
    @SerializedName("date")
    private String date;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    private String description;

    public ModelUserInvestment() {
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
}

/*
 * A Room row of the InvestmentPriceAndCategory table, one per item with its category and current
 * price, with the same names used as Gson keys. The six-argument constructor fills everything
 * except id. The empty constructor and the setters let Room and Gson build rows field by field.
 * categoryId and price are kept as text, not numbers.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.category;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One investment item (a sub type of a category) with its current price. categoryId is the item's server
 * id, the same as the live price idServer.
 */
@Entity(tableName = "InvestmentPriceAndCategory")
public class ModelInvestmentPriceAndCategory implements Serializable {

    /**
     * Local key only; the item's server id is kept in categoryId.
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
     * Stored as text, so any lookup by it compares strings and not numbers.
     */
    @ColumnInfo(name = "categoryId")
    @SerializedName("categoryId")
    private String categoryId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * Kept as text as received, so any arithmetic has to parse it first.
     */
    @ColumnInfo(name = "price")
    @SerializedName("price")
    private String price;

    @ColumnInfo(name = "img")
    @SerializedName("img")
    private String img;

    public ModelInvestmentPriceAndCategory() {
    }

    /**
     * Leaves id at 0, which Room's autoGenerate replaces with a new key when the row is inserted.
     */
    public ModelInvestmentPriceAndCategory(int categoryType, String categoryName, String categoryId, String name, String price, String img) {
        this.categoryType = categoryType;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.name = name;
        this.price = price;
        this.img = img;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

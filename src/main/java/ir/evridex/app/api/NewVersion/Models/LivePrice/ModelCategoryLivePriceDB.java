package ir.evridex.app.api.NewVersion.Models.LivePrice;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "live_price_category")
public class ModelCategoryLivePriceDB implements Serializable {

    /**
     * These fields have no ColumnInfo, so Room names their columns after the fields themselves,
     * such as RealTimePriceId.
     */
    @Expose
    @SerializedName("RealTimePriceId")
    int RealTimePriceId;

    @Expose
    @SerializedName("CategoryName")
    String CategoryName;

    @Expose
    @SerializedName("UpdateTime")
    Long UpdateTime;

    @Expose
    @SerializedName("CategoryId")
    String CategoryId;

    /**
     * With autoGenerate, an id of 0 on insert makes Room assign the key; for example, two new
     * objects inserted into an empty table get ids 1 and 2. This field lacks Expose, so a Gson
     * built to require Expose skips it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    public int id;

    public ModelCategoryLivePriceDB(int realTimePriceId, String categoryName, Long updateTime, String categoryId) {
        RealTimePriceId = realTimePriceId;
        CategoryName = categoryName;
        UpdateTime = updateTime;
        CategoryId = categoryId;
    }

    /**
     * Lets an instance be built empty and filled through the setters afterwards.
     */
    public ModelCategoryLivePriceDB() {
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getId() {
        return id;
    }

    public int getRealTimePriceId() {
        return RealTimePriceId;
    }

    public Long getUpdateTime() {
        return UpdateTime;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRealTimePriceId(int realTimePriceId) {
        RealTimePriceId = realTimePriceId;
    }

    public void setUpdateTime(Long updateTime) {
        UpdateTime = updateTime;
    }
}

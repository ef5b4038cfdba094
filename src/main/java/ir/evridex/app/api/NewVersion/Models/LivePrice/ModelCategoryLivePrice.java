/*
 * Holds one category of live prices as received from the API: Gson fills its id, name, realtime
 * id, update time and the nested list of ModelLivePrice rows. ResponsLivePrice carries a list of
 * these objects. It has no Room annotations; ModelCategoryLivePriceDB holds the same scalar fields
 * for storage.
 */
package ir.evridex.app.api.NewVersion.Models.LivePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ModelCategoryLivePrice extends ApiResponseBaseModel {

    @Expose
    @SerializedName("CategoryId")
    String CategoryId;

    @Expose
    @SerializedName("CategoryName")
    String CategoryName;

    @Expose
    @SerializedName("Prices")
    ArrayList<ModelLivePrice> Prices;

    @Expose
    @SerializedName("RealTimePriceId")
    int RealTimePriceId;

    /**
     * Boxed Long, so an absent key gives null, and unboxing that into a long would throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("UpdateTime")
    Long UpdateTime;

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * Hands out the field's own list, so a caller's changes show up in this object; it is null if
     * the JSON had no Prices key.
     */
    public ArrayList<ModelLivePrice> getPrices() {
        return Prices;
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

    public void setPrices(ArrayList<ModelLivePrice> prices) {
        Prices = prices;
    }

    public void setRealTimePriceId(int realTimePriceId) {
        RealTimePriceId = realTimePriceId;
    }

    public void setUpdateTime(Long updateTime) {
        UpdateTime = updateTime;
    }
}

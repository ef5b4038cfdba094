/*
 * One predefined price option, filled by Gson from JSON: an image URL, label text, an integer
 * price and a gift flag.
 */
package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VAccountInfoModel {


    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Primitive int, so a missing or null price key leaves the value at 0 rather than null.
     */
    @SerializedName("price")
    @Expose
    private int price;
    /**
     * Gson maps the key isGift straight to this field; the accessor pair is named isGift and
     * setGift, and a missing key leaves the flag false.
     */
    @SerializedName("isGift")
    @Expose
    private boolean isGift;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }



    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }
}

/*
 * Gson fills the four public string fields from the keys id, name, price and img. id and price
 * arrive as text, and a missing key leaves its field null.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.category;

import com.google.gson.annotations.SerializedName;

/**
 * One item of an investment category, as the server lists it.
 */
public class ResultSubTypeServerInvestmentItemsModel {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("img")
    public String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }
}

/*
 * Holds one preset price. Static helpers convert a JSON array of such objects to a list and back,
 * building a new Gson each time.
 */
package ir.evridex.app.api.NewVersion.Models.Wallet;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DefaultPriceWalletModel {
    /**
     * A missing key leaves 0. A non-numeric or out-of-range value makes Gson throw, and
     * deSerializeArray catches that.
     */
    @SerializedName("price")
    public int price;

    /**
     * A failure anywhere yields an empty list, so one bad element discards the whole array. For
     * example, [{"price":5},{"price":"x"}] returns an empty list, not a list holding the 5.
     */
    public static ArrayList<DefaultPriceWalletModel> deSerializeArray(String json) {
        ArrayList<DefaultPriceWalletModel> result = null;
        try {
            result = new Gson().fromJson(json, new TypeToken<ArrayList<DefaultPriceWalletModel>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * The list is written as a JSON array of {"price":n} objects, matching what deSerializeArray
     * reads.
     */
    public static String serializeArray(ArrayList<DefaultPriceWalletModel> models) {
        return new Gson().toJson(models);
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}

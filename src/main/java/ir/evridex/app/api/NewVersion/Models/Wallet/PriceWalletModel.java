/*
 * Describes a price range with minimum and maximum values plus a list of preset prices. The list
 * elements are DefaultPriceWalletModel objects parsed in the same Gson pass.
 */
package ir.evridex.app.api.NewVersion.Models.Wallet;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PriceWalletModel {

    /**
     * Both bounds are primitive ints that stay 0 when their key is absent. They are stored exactly
     * as received.
     */
    @SerializedName("maxPrice")
    public int maxPrice;
    @SerializedName("minPrice")
    public int minPrice;
    /**
     * This list is null when "predefinePrice" is missing. That differs from
     * DefaultPriceWalletModel.deSerializeArray, which always returns a list.
     */
    @SerializedName("predefinePrice")
    public ArrayList<DefaultPriceWalletModel> predefinePrice;


    /**
     * Parse errors are swallowed. On failure, or when the result is null, a fresh instance with
     * both prices 0 and a null list is returned.
     */
    public static PriceWalletModel deSerialize(String json) {
        PriceWalletModel result = null;
        try {
            result = new Gson().fromJson(json, new TypeToken<PriceWalletModel>() {

            }.getType());
        } catch (Exception ignored) {
        }
        if (result == null) {
            result = new PriceWalletModel();
        }
        return result;
    }
    /**
     * Under Gson's defaults a null predefinePrice is omitted from the JSON, while the int fields
     * are always written.
     */
    public static String serialize(PriceWalletModel model) {
        return new Gson().toJson(model);
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public ArrayList<DefaultPriceWalletModel> getPredefinePrice() {
        return predefinePrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setPredefinePrice(ArrayList<DefaultPriceWalletModel> predefinePrice) {
        this.predefinePrice = predefinePrice;
    }
}

/*
 * Holds the help text, price strings and bank id list for an inquiry, filled by Gson from the keys
 * named in each annotation. deSerialize and serialize convert between JSON text and this class,
 * and deSerialize never returns null.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryHelp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ModelHelpInquiry {

    @SerializedName("bankIds")
    public ArrayList<Integer> bankIds;
    @SerializedName("help")
    public String help;
    @SerializedName("price")
    public String price;
    @SerializedName("priceMessage")
    public String priceMessage;

    /**
     * Any parse failure is swallowed: for input such as "{" Gson throws, the catch ignores it, and
     * a new instance with every field null is returned.
     */
    public static ModelHelpInquiry deSerialize(String json) {
        ModelHelpInquiry deserializedObject = null;
        try {
            deserializedObject = new Gson().fromJson(json, new TypeToken<ModelHelpInquiry>() {
            }.getType());
        } catch (Exception ignored) {
        }

        return (deserializedObject == null ? new ModelHelpInquiry() : deserializedObject);
    }
    /**
     * Default Gson skips null fields, so an instance from a failed parse serializes to {}.
     */
    public static String serialize(ModelHelpInquiry entity) {
        return new Gson().toJson(entity);
    }

    public ModelHelpInquiry() {
    }

    public ArrayList<Integer> getBankIds() {
        return bankIds;
    }

    public String getHelp() {
        return help;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceMessage() {
        return priceMessage;
    }



    public void setBankIds(ArrayList<Integer> bankIds) {
        this.bankIds = bankIds;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceMessage(String priceMessage) {
        this.priceMessage = priceMessage;
    }
}

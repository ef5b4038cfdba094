/*
 * Models one deposit entry: a name, ids for the deposit, bank and badge, a type string, a float
 * interest, and detail rows read from the Other key. Static helpers parse JSON into one instance
 * or a list, falling back to a new empty instance or an empty list, and write instances back to
 * JSON. Instances sort by interest from lowest to highest through compareTo.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DepositTabModel implements Comparable<DepositTabModel> {
    @SerializedName("DepositName")
    @Expose
    public String DepositName;
    @SerializedName("DepositId")
    @Expose
    public int DepositId;
    @SerializedName("BankId")
    @Expose
    public int BankId;
    @SerializedName("BadgeId")
    @Expose
    public int BadgeId;
    @SerializedName("DepositType")
    @Expose
    public String DepositType;
    @SerializedName("Interest")
    @Expose
    public float Interest;
    /**
     * The JSON key Other maps to this list, so the field's own name never appears in the JSON.
     */
    @SerializedName("Other")
    @Expose
    public ArrayList<ListDitailesVamOrDepositModel> ListDitailesDeposit;


    /**
     * Any exception from fromJson is dropped, and a null result, such as Gson gives for null
     * input, falls back to the implicit constructor's instance with zero numbers and null strings.
     */
    public static DepositTabModel deSerialize(String json) {
        DepositTabModel item = null;
        try {
            item = new Gson().fromJson(json, new TypeToken<DepositTabModel>() {
            }.getType());
        } catch (Exception ignore) {
        }

        if (item == null)
            return new DepositTabModel();
        else
            return item;
    }

    public static ArrayList<DepositTabModel> deSerializeArray(String json) {

        ArrayList<DepositTabModel> itemsArray = null;
        try {
            itemsArray = new Gson().fromJson(json, new TypeToken<ArrayList<DepositTabModel>>() {
            }.getType());
        } catch (Exception ignore) {
        }
        if (itemsArray == null)
            return new ArrayList<>();
        else
            return itemsArray;

    }

    public static String serialize(DepositTabModel item) {
        return new Gson().toJson(item);
    }

    public static String serializeArray(ArrayList<DepositTabModel> listItems) {
        return new Gson().toJson(listItems);
    }

    public int getBadgeId() {
        return BadgeId;
    }

    public int getBankId() {
        return BankId;
    }

    public int getDepositId() {
        return DepositId;
    }

    public String getDepositName() {
        return DepositName;
    }

    public String getDepositType() {
        return DepositType;
    }

    public float getInterest() {
        return Interest;
    }

    public ArrayList<ListDitailesVamOrDepositModel> getListDitailesDeposit() {
        return ListDitailesDeposit;
    }

    public void setBadgeId(int badgeId) {
        BadgeId = badgeId;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setDepositId(int depositId) {
        DepositId = depositId;
    }

    public void setDepositName(String depositName) {
        DepositName = depositName;
    }

    public void setDepositType(String depositType) {
        DepositType = depositType;
    }

    public void setInterest(float interest) {
        Interest = interest;
    }

    public void setListDitailesDeposit(ArrayList<ListDitailesVamOrDepositModel> listDitailesDeposit) {
        ListDitailesDeposit = listDitailesDeposit;
    }

    /**
     * Float.compare orders by interest from lowest to highest: 18.5 against 20.0 gives a negative
     * result, so Collections.sort puts the 18.5 deposit first, and NaN lands after every other
     * value.
     */
    @Override
    public int compareTo(DepositTabModel depositTabModel) {
        return Float.compare(this.getInterest(), depositTabModel.getInterest());
    }
}

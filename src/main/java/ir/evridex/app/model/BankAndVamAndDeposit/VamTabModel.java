/*
 * Holds one Vam entry: type and name strings, ids for the entry, bank and badge, price, profit and
 * month kept as strings, an int AmountInt, a VamBtnConfigModel button config, and detail rows from
 * the Other key. Only list helpers exist for JSON: deSerializeArray parses a list and falls back
 * to an empty list when parsing throws or returns null, and serializeArray writes one back.
 * compareTo sorts entries by AmountInt, smallest first.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VamTabModel implements Comparable<VamTabModel> {
    @SerializedName("VamType")
    @Expose
    public String VamType;
    @SerializedName("VamName")
    @Expose
    public String VamName;
    @SerializedName("VamId")
    @Expose
    public int VamId;
    @SerializedName("BankId")
    @Expose
    public int BankId;
    @SerializedName("BadgeId")
    @Expose
    public int BadgeId;
    /**
     * Price, Profit and Month are kept as text; only AmountInt is numeric, and it alone drives
     * sorting.
     */
    @SerializedName("Price")
    @Expose
    public String Price;
    @SerializedName("Profit")
    @Expose
    public String Profit;
    @SerializedName("Month")
    @Expose
    public String Month;
    @SerializedName("AmountInt")
    @Expose
    public int AmountInt;
    /**
     * Neither constructor sets this, so it is filled only from JSON or by setBtnConfig and is
     * otherwise null.
     */
    @SerializedName("BtnConfig")
    @Expose
    public VamBtnConfigModel BtnConfig;
    @SerializedName("Other")
    @Expose
    public ArrayList<ListDitailesVamOrDepositModel> ListDitailesVam;


    /**
     * Leaves Price, Profit, Month, BtnConfig and the detail list null.
     */
    public VamTabModel(int vamId, String vamType, String vamName, int bankId, int amountInt, int badgeId) {
        VamId = vamId;

        BankId = bankId;
        BadgeId = badgeId;
        VamType = vamType;
        VamName = vamName;
        AmountInt = amountInt;

    }

    public VamTabModel(int vamId, String vamType, String vamName, int bankId, int amountInt, int badgeId, String price, String profit, String month, ArrayList<ListDitailesVamOrDepositModel> listDitailesVam) {
        VamId = vamId;
        VamType = vamType;
        VamName = vamName;
        Price = price;
        BankId = bankId;
        Profit = profit;
        Month = month;
        BadgeId = badgeId;
        AmountInt = amountInt;
        ListDitailesVam = listDitailesVam;
    }

    public static ArrayList<VamTabModel> deSerializeArray(String json) {

        ArrayList<VamTabModel> itemsArray = null;
        try {
            // The class has no no-argument constructor, so Gson builds VamTabModel objects without
            // calling either constructor, and absent keys leave fields at 0 or null.
            itemsArray = new Gson().fromJson(json, new TypeToken<ArrayList<VamTabModel>>() {
            }.getType());
        } catch (Exception ignore) {
        }
        if (itemsArray == null)
            return new ArrayList<>();
        else
            return itemsArray;

    }

    public static String serializeArray(ArrayList<VamTabModel> listItems) {
        return new Gson().toJson(listItems);
    }

    public int getAmountInt() {
        return AmountInt;
    }

    public int getBadgeId() {
        return BadgeId;
    }

    public int getBankId() {
        return BankId;
    }

    public VamBtnConfigModel getBtnConfig() {
        return BtnConfig;
    }

    public ArrayList<ListDitailesVamOrDepositModel> getListDitailesVam() {
        return ListDitailesVam;
    }

    public String getMonth() {
        return Month;
    }

    public String getPrice() {
        return Price;
    }

    public String getProfit() {
        return Profit;
    }

    public int getVamId() {
        return VamId;
    }

    public String getVamName() {
        return VamName;
    }

    public String getVamType() {
        return VamType;
    }

    public void setAmountInt(int amountInt) {
        AmountInt = amountInt;
    }

    public void setBadgeId(int badgeId) {
        BadgeId = badgeId;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setBtnConfig(VamBtnConfigModel btnConfig) {
        BtnConfig = btnConfig;
    }

    public void setListDitailesVam(ArrayList<ListDitailesVamOrDepositModel> listDitailesVam) {
        ListDitailesVam = listDitailesVam;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public void setVamId(int vamId) {
        VamId = vamId;
    }

    public void setVamName(String vamName) {
        VamName = vamName;
    }

    public void setVamType(String vamType) {
        VamType = vamType;
    }

    /**
     * Orders by AmountInt in ascending order using subtraction: 500 against 200 gives 300, a
     * positive result, so the 200 entry sorts first.
     */
    @Override
    public int compareTo(VamTabModel vamTabModel) {
        return this.getAmountInt() - vamTabModel.getAmountInt();
    }
}

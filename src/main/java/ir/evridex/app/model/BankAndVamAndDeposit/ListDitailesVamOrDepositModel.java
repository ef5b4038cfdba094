/*
 * Holds one detail row used by both DepositTabModel and VamTabModel: a title and two value
 * strings.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListDitailesVamOrDepositModel {
    /**
     * The JSON key is Name, not Title, so reading and writing this row uses Name for this field.
     */
    @SerializedName("Name")
    @Expose
    public String Title;
    @SerializedName("Value1")
    @Expose
    public String Value1;
    @SerializedName("Value2")
    @Expose
    public String Value2;

    /**
     * The class has no no-argument constructor, so Gson creates rows without calling this one.
     */
    public ListDitailesVamOrDepositModel(String title, String value1, String value2) {
        Title = title;
        Value1 = value1;
        Value2 = value2;
    }

    public String getTitle() {
        return Title;
    }

    public String getValue1() {
        return Value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }
}

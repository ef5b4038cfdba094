/*
 * Holds one call entry of a bank, with title, value and type strings that Gson fills from the
 * Title, Value and Type keys when a BankTabModel's Calls list is parsed.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallsBankModel {
    @SerializedName("Title")
    @Expose
    public String Title;
    @SerializedName("Value")
    @Expose
    public String Value;
    @SerializedName("Type")
    @Expose
    public String Type;
    /**
     * The class has no no-argument constructor, so Gson creates instances without running this
     * one, and any absent key leaves its field null.
     */
    public CallsBankModel(String title, String value, String type) {
        Title = title;
        Value = value;
        Type = type;
    }


    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setValue(String value) {
        Value = value;
    }
}

/*
 * Holds one row made of a title and two string values, read from and written to JSON by Gson.
 */
package ir.evridex.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositProfitModel {
    @Expose
    @SerializedName("Name")
    public String Title;
    @Expose
    @SerializedName("Value1")
    public String Value1;
    @Expose
    @SerializedName("Value2")
    public String Value2;

    public DepositProfitModel(String title, String value1, String value2) {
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

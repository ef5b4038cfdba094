/*
 * A single name/value pair read from the JSON keys Name and Value; lists of this type serve as the
 * Params of both the activity button config and the sale-process quick-access item.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultInquiryBtnConfigActivityParamModel {

    @Expose
    @SerializedName("Name")
    public String Name;

    @Expose
    @SerializedName("Value")
    public String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        Value = value;
    }
}

/*
 * Holds one detail row for the investment bottom sheet, filled either by Gson from JSON or through
 * the constructor.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentDetailsBottomSheetModel {

    @SerializedName("Name")
    @Expose
    public String Title;
    /**
     * The adapter treats "true" and "false" specially and shows any other text as it is.
     */
    @SerializedName("Value1")
    @Expose
    public String Value1;
    @SerializedName("Value2")
    @Expose
    public String Value2;
    @SerializedName("Label")
    @Expose
    public String Label;

    public InvestmentDetailsBottomSheetModel(String Title, String Value1, String Value2, String Label) {
        this.Title = Title;
        this.Value1 = Value1;
        this.Value2 = Value2;
        this.Label = Label;
    }

    public String getLabel() {
        return Label;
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

    public void setValue2(String Value2) {
        this.Value2 = Value2;
    }


}

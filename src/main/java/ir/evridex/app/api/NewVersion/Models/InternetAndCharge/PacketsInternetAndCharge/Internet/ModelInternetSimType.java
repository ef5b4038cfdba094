/*
 * Splits one operator's packages by SIM type, using the JSON object keys "1" through "7". Each key
 * holds its own `ModelInternetCategoryAndItems`. Any key that is absent leaves its field, and the
 * matching getter, null. Keys outside 1 to 7 are ignored by Gson, so adding a type needs a new
 * field.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet;

import com.google.gson.annotations.SerializedName;

public class ModelInternetSimType {
    /**
     * The numeric strings are plain JSON object keys, not array positions, so "3" maps to
     * `SimType3` no matter which keys come before it. For example, `{"3":{...}}` fills only
     * `SimType3`.
     */
    @SerializedName("1")
    public ModelInternetCategoryAndItems SimType1;

    @SerializedName("2")
    public  ModelInternetCategoryAndItems SimType2;

    @SerializedName("3")
    public  ModelInternetCategoryAndItems SimType3;

    @SerializedName("4")
    public  ModelInternetCategoryAndItems SimType4;

    @SerializedName("5")
    public  ModelInternetCategoryAndItems SimType5;

    @SerializedName("6")
    public  ModelInternetCategoryAndItems SimType6;

    @SerializedName("7")
    public  ModelInternetCategoryAndItems SimType7;

    public ModelInternetCategoryAndItems getSimType1() {
        return SimType1;
    }

    public ModelInternetCategoryAndItems getSimType2() {
        return SimType2;
    }

    public ModelInternetCategoryAndItems getSimType3() {
        return SimType3;
    }

    public ModelInternetCategoryAndItems getSimType4() {
        return SimType4;
    }

    public ModelInternetCategoryAndItems getSimType5() {
        return SimType5;
    }

    public ModelInternetCategoryAndItems getSimType6() {
        return SimType6;
    }

    public ModelInternetCategoryAndItems getSimType7() {
        return SimType7;
    }

    public void setSimType1(ModelInternetCategoryAndItems simType1) {
        SimType1 = simType1;
    }

    public void setSimType2(ModelInternetCategoryAndItems simType2) {
        SimType2 = simType2;
    }

    public void setSimType3(ModelInternetCategoryAndItems simType3) {
        SimType3 = simType3;
    }

    public void setSimType4(ModelInternetCategoryAndItems simType4) {
        SimType4 = simType4;
    }

    public void setSimType5(ModelInternetCategoryAndItems simType5) {
        SimType5 = simType5;
    }

    public void setSimType6(ModelInternetCategoryAndItems simType6) {
        SimType6 = simType6;
    }

    public void setSimType7(ModelInternetCategoryAndItems simType7) {
        SimType7 = simType7;
    }
}

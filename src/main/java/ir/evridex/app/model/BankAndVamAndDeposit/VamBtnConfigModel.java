/*
 * Holds the button settings attached to a VamTabModel under its BtnConfig key: the button text, a
 * URL and a ModelOpenUrl string, each mapped from the JSON key of the same name.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VamBtnConfigModel {
    @SerializedName("BtnText")
    @Expose
    public String BtnText;
    @SerializedName("Url")
    @Expose
    public String Url;
    /**
     * Kept as a raw string, and nothing in this class checks its value.
     */
    @SerializedName("ModelOpenUrl")
    @Expose
    public String ModelOpenUrl;

    public String getBtnText() {
        return BtnText;
    }

    public String getModelOpenUrl() {
        return ModelOpenUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setBtnText(String btnText) {
        BtnText = btnText;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        ModelOpenUrl = modelOpenUrl;
    }

    public void setUrl(String url) {
        Url = url;
    }
}

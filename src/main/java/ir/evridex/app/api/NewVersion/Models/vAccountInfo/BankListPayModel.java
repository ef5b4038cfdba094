/*
 * Gson-mapped entry that pairs a bank's display name with an image URL; the JSON keys imageUrl and
 * bankName fill the two fields, and the setters let code build or change an entry by hand.
 */
package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankListPayModel {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("bankName")
    @Expose
    private String bankName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

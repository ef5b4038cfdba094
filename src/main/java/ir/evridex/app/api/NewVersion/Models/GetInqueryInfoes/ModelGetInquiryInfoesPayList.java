/*
 * Holds the wallet and bank entries of an inquiry's pay list, each described by a title, a pay
 * method, a status and an image URL, all as plain strings. Gson fills these fields by the JSON
 * keys in the annotations when the enclosing ModelGetInquiryInfoes is parsed. The getters and
 * setters only read and replace those fields.
 */
package ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes;

import com.google.gson.annotations.SerializedName;

public class ModelGetInquiryInfoesPayList {
    @SerializedName("walletTitle")
    public String walletTitle;
    @SerializedName("walletPayMethod")
    public String walletPayMethod;
    @SerializedName("bankTitle")
    public String bankTitle;
    @SerializedName("walletImgUrl")
    public String walletImgUrl;
    @SerializedName("bankPayMethod")
    public String bankPayMethod;
    /**
     * Statuses stay strings and no values are checked here; a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("walletStatus")
    public String walletStatus;
    @SerializedName("bankImgUrl")
    public String bankImgUrl;
    @SerializedName("bankStatus")
    public String bankStatus;

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public String getBankPayMethod() {
        return bankPayMethod;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public String getBankTitle() {
        return bankTitle;
    }

    public String getWalletImgUrl() {
        return walletImgUrl;
    }

    public String getWalletPayMethod() {
        return walletPayMethod;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public String getWalletTitle() {
        return walletTitle;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public void setBankPayMethod(String bankPayMethod) {
        this.bankPayMethod = bankPayMethod;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public void setBankTitle(String bankTitle) {
        this.bankTitle = bankTitle;
    }

    public void setWalletImgUrl(String walletImgUrl) {
        this.walletImgUrl = walletImgUrl;
    }

    public void setWalletPayMethod(String walletPayMethod) {
        this.walletPayMethod = walletPayMethod;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public void setWalletTitle(String walletTitle) {
        this.walletTitle = walletTitle;
    }
}

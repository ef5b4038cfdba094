/*
 * Describes one charity entry from a JSON list: id, name, logo, website and payment links, plus an
 * ad link, an ad image and an open-mode string. Gson fills the private fields by reflection
 * through their SerializedName keys. The eight-argument constructor lets code build an entry
 * directly, in the same field order. The getters and setters only read or replace single fields.
 */
package ir.evridex.app.api.NewVersion.Models.Charity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharityListModel {

    /**
     * An int, so an absent or null ID reads as 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("ID")
    @Expose
    private int ID;

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("Logo")
    @Expose
    private String Logo;

    @SerializedName("WebSiteUrl")
    @Expose
    private String WebSiteUrl;

    @SerializedName("PaymentUrl")
    @Expose
    private String PaymentUrl;

    @SerializedName("AdsLink")
    @Expose
    private String AdsLink;

    @SerializedName("AdsImage")
    @Expose
    private String AdsImage;

    @SerializedName("ModelOpenUrl")
    @Expose
    private String ModelOpenUrl;

    /**
     * This is the only constructor, so Gson cannot call a no-arg one. It allocates the object
     * without running this constructor, which means fields missing from the JSON stay null or 0.
     */
    public CharityListModel(int ID, String name, String logo, String webSiteUrl, String paymentUrl, String adsLink, String adsImage, String modelOpenUrl) {
        this.ID = ID;
        this.Name = name;
        this.Logo = logo;
        this.WebSiteUrl = webSiteUrl;
        this.PaymentUrl = paymentUrl;
        this.AdsLink = adsLink;
        this.AdsImage = adsImage;
        this.ModelOpenUrl = modelOpenUrl;
    }

    public String getAdsImage() {
        return AdsImage;
    }

    public String getAdsLink() {
        return AdsLink;
    }

    public int getID() {
        return ID;
    }

    public String getLogo() {
        return Logo;
    }

    public String getModelOpenUrl() {
        return ModelOpenUrl;
    }

    public String getName() {
        return Name;
    }

    public String getPaymentUrl() {
        return PaymentUrl;
    }

    public String getWebSiteUrl() {
        return WebSiteUrl;
    }

    public void setAdsImage(String adsImage) {
        AdsImage = adsImage;
    }

    public void setAdsLink(String adsLink) {
        AdsLink = adsLink;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        ModelOpenUrl = modelOpenUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPaymentUrl(String paymentUrl) {
        PaymentUrl = paymentUrl;
    }

    public void setWebSiteUrl(String webSiteUrl) {
        WebSiteUrl = webSiteUrl;
    }
}

/*
 * Holds the result object of the login verify reply. It carries tokens with their expiry values,
 * flags about stored data and referral codes, the user's profile in a UserInfoModel, a province
 * list and two menu lists of ModelMain. Gson fills each field from the JSON key named in its
 * SerializedName, matched by exact case. The plain getters and setters expose the fields with no
 * checks or conversion. A key that is absent from the reply leaves its field at the Java default:
 * false for booleans, and null for strings, lists and userInfo.
 */
package ir.evridex.app.api.NewVersion.Models.Login.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.model.ModelMain;

import java.util.ArrayList;

public class ResultLoginModel {



    @SerializedName("HasData")
    @Expose
    boolean HasData;
    @SerializedName("HasInvestData")
    @Expose
    boolean HasInvestData;

    /**
     * ReferralCodeStatus, ReferralCodeMessage, ReferralInvitationText and RegisteredReferralCode
     * arrive as separate keys, and nothing in this class checks that they agree.
     */
    @SerializedName("ReferralCodeStatus")
    @Expose
    boolean ReferralCodeStatus;
    @SerializedName("userInfo")
    @Expose
    UserInfoModel userInfo;

    @SerializedName("provinces")
    @Expose
    ArrayList<ModelProvinces> provinces;

    /**
     * Both tokens and both expiry values are kept as the raw strings sent. No date or number
     * parsing happens in this class, so callers see the exact text from the JSON.
     */
    @SerializedName("accessToken")
    @Expose
    String accessToken;
    @SerializedName("ReferralCodeMessage")
    @Expose
    String ReferralCodeMessage;
    @SerializedName("ReferralInvitationText")
    @Expose
    String ReferralInvitationText;
    @SerializedName("expiresIn")
    @Expose
    String expiresIn;
    @SerializedName("timestampExpire")
    @Expose
    String timestampExpire;
    public boolean isActiveReminder() {
        return IsActiveReminder;
    }

    public void setActiveReminder(boolean activeReminder) {
        IsActiveReminder = activeReminder;
    }

    /**
     * This field is declared after its accessors. Field order does not affect Gson, which matches
     * fields by key name.
     */
    @SerializedName("IsActiveReminder")
    @Expose
    boolean IsActiveReminder;

    @SerializedName("refreshToken")
    @Expose
    String refreshToken;
    @SerializedName("RegisteredReferralCode")
    @Expose
    String RegisteredReferralCode;

    /**
     * This field is typed as String, not boolean, so a JSON true arrives as the text "true".
     */
    @SerializedName("needConfirmation")
    @Expose
    String needConfirmation;


    /**
     * ListSadMenu and ListDownMenu come from two keys that hold the same ModelMain element type.
     * The getters return the stored list itself, so changes a caller makes to it show up in later
     * reads.
     */
    @SerializedName("ListSadMenu")
    @Expose
    ArrayList< ModelMain> ListSadMenu;

    public ArrayList<ModelMain> getListSadMenu() {
        return ListSadMenu;
    }

    public void setListSadMenu(ArrayList<ModelMain> listSadMenu) {
        ListSadMenu = listSadMenu;
    }

    public ArrayList<ModelMain> getListDownMenu() {
        return ListDownMenu;
    }

    public void setListDownMenu(ArrayList<ModelMain> listDownMenu) {
        ListDownMenu = listDownMenu;
    }

    @SerializedName("ListDownMenu")
    @Expose
    ArrayList< ModelMain> ListDownMenu;



    public String getNeedConfirmation() {
        return needConfirmation;
    }

    public void setNeedConfirmation(String needConfirmation) {
        this.needConfirmation = needConfirmation;
    }


    public boolean isHasData() {
        return HasData;
    }

    public void setHasData(boolean hasData) {
        HasData = hasData;
    }

    public boolean isHasInvestData() {
        return HasInvestData;
    }

    public void setHasInvestData(boolean hasInvestData) {
        HasInvestData = hasInvestData;
    }

    public boolean isReferralCodeStatus() {
        return ReferralCodeStatus;
    }

    public void setReferralCodeStatus(boolean referralCodeStatus) {
        ReferralCodeStatus = referralCodeStatus;
    }




    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public ArrayList<ModelProvinces> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<ModelProvinces> provinces) {
        this.provinces = provinces;
    }



 



    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getTimestampExpire() {
        return timestampExpire;
    }

    public void setTimestampExpire(String timestampExpire) {
        this.timestampExpire = timestampExpire;
    }

    public String getReferralCodeMessage() {
        return ReferralCodeMessage;
    }

    public void setReferralCodeMessage(String referralCodeMessage) {
        ReferralCodeMessage = referralCodeMessage;
    }

    public String getReferralInvitationText() {
        return ReferralInvitationText;
    }

    public void setReferralInvitationText(String referralInvitationText) {
        ReferralInvitationText = referralInvitationText;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRegisteredReferralCode() {
        return RegisteredReferralCode;
    }

    public void setRegisteredReferralCode(String registeredReferralCode) {
        RegisteredReferralCode = registeredReferralCode;
    }
}

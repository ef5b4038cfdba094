/*
 * Describes one quick-access item listed under the sale-process button group. It carries display
 * text (Title, Description), a NeedConfirmation flag, routing data (ServiceKey, Uri,
 * SaleProcessObjectType, Params), the strings Webservice and WebserviceData, an AnalyticKey and a
 * HelpUserInfo object. Every field is public and filled by Gson from a same-named JSON key; the
 * class itself does no work with them.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.HelpUserInfo;

import java.util.ArrayList;

public class ResultInquiryBtnConfigSaleProcessQuickAccessModel {
    @Expose
    @SerializedName("Title")
    public String Title;
    @Expose
    @SerializedName("Description")
    public String Description;
    /**
     * False when the key is absent, since Gson leaves the boolean default.
     */
    @Expose
    @SerializedName("NeedConfirmation")
    public boolean NeedConfirmation;
    @Expose
    @SerializedName("ServiceKey")
    public int ServiceKey;
    @Expose
    @SerializedName("Uri")
    public String Uri;
    @Expose
    @SerializedName("WebserviceData")
    public String WebserviceData;

    /**
     * Kept as a raw int that this class attaches no meaning to; a missing key gives 0.
     */
    @Expose
    @SerializedName("SaleProcessObjectType")
    public int SaleProcessObjectType;

    /**
     * Uses the same name/value pair type as the Params of ResultInquiryBtnConfigActivityModel, and
     * is null when the key is absent.
     */
    @Expose
    @SerializedName("Params")
    public ArrayList<ResultInquiryBtnConfigActivityParamModel> Params;

    @Expose
    @SerializedName("AnalyticKey")
    public String AnalyticKey;


    @Expose
    @SerializedName("Webservice")
    public String Webservice;
    @SerializedName("UserInfo")
    public HelpUserInfo UserInfo;

    public String getAnalyticKey() {
        return AnalyticKey;
    }


    public String getDescription() {
        return Description;
    }

    public ArrayList<ResultInquiryBtnConfigActivityParamModel> getParams() {
        return Params;
    }

    public int getSaleProcessObjectType() {
        return SaleProcessObjectType;
    }

    public int getServiceKey() {
        return ServiceKey;
    }

    public String getTitle() {
        return Title;
    }

    public String getUri() {
        return Uri;
    }

    public HelpUserInfo getUserInfo() {
        return UserInfo;
    }

    public String getWebservice() {
        return Webservice;
    }

    public String getWebserviceData() {
        return WebserviceData;
    }

    public boolean isNeedConfirmation() {
        return NeedConfirmation;
    }

    public void setAnalyticKey(String analyticKey) {
        AnalyticKey = analyticKey;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setNeedConfirmation(boolean needConfirmation) {
        NeedConfirmation = needConfirmation;
    }

    public void setParams(ArrayList<ResultInquiryBtnConfigActivityParamModel> params) {
        Params = params;
    }

    public void setSaleProcessObjectType(int saleProcessObjectType) {
        SaleProcessObjectType = saleProcessObjectType;
    }

    public void setServiceKey(int serviceKey) {
        ServiceKey = serviceKey;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public void setUserInfo(HelpUserInfo userInfo) {
        UserInfo = userInfo;
    }

    public void setWebservice(String webservice) {
        Webservice = webservice;
    }

    public void setWebserviceData(String webserviceData) {
        WebserviceData = webserviceData;
    }
}

/*
 * Configures one button on an inquiry result screen. It pairs the button title with several
 * optional targets: Back and Share are plain strings, while Download, Refresh, Activity and Url
 * are nested objects and Service reuses ModelInquiryFactorResult. ResultInquiryModel holds two of
 * these, as its primary and secondary button. Nothing here chooses among the targets; each absent
 * key simply leaves its field null, so a reader must check which ones are set.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryFactorResult;

public class ResultInquiryBtnConfigModel {

    /**
     * Typed as ModelInquiryFactorResult from the InquiryBill response models, so the JSON under
     * "Service" has to match that class.
     */
    @Expose
    @SerializedName("Service")
    public ModelInquiryFactorResult Service;

    @Expose
    @SerializedName("Back")
    public String Back;

    @Expose
    @SerializedName("Share")
    public String Share;

    @Expose
    @SerializedName("BtnTitle")
    public String BtnTitle;

    @Expose
    @SerializedName("Download")
    public ResultInquiryBtnConfigDownloadModel Download;

    @Expose
    @SerializedName("Refresh")
    public ResultInquiryBtnConfigRefreshModel Refresh;

    @Expose
    @SerializedName("Activity")
    public ResultInquiryBtnConfigActivityModel Activity;

    /**
     * This Url field holds a ResultInquiryBtnConfigUrlModel object, not a string, unlike the Url
     * field of the download config.
     */
    @Expose
    @SerializedName("Url")
    public ResultInquiryBtnConfigUrlModel Url;


    public ResultInquiryBtnConfigActivityModel getActivity() {
        return Activity;
    }

    public String getBack() {
        return Back;
    }

    public String getBtnTitle() {
        return BtnTitle;
    }

    public ResultInquiryBtnConfigDownloadModel getDownload() {
        return Download;
    }


    public ResultInquiryBtnConfigRefreshModel getRefresh() {
        return Refresh;
    }

    public ModelInquiryFactorResult getService() {
        return Service;
    }

    public String getShare() {
        return Share;
    }

    public ResultInquiryBtnConfigUrlModel getUrl() {
        return Url;
    }

    public void setActivity(ResultInquiryBtnConfigActivityModel activity) {
        Activity = activity;
    }

    public void setBack(String back) {
        Back = back;
    }

    public void setBtnTitle(String btnTitle) {
        BtnTitle = btnTitle;
    }

    public void setDownload(ResultInquiryBtnConfigDownloadModel download) {
        Download = download;
    }


    public void setRefresh(ResultInquiryBtnConfigRefreshModel refresh) {
        Refresh = refresh;
    }

    public void setService(ModelInquiryFactorResult service) {
        Service = service;
    }

    public void setShare(String share) {
        Share = share;
    }

    public void setUrl(ResultInquiryBtnConfigUrlModel url) {
        Url = url;
    }
}

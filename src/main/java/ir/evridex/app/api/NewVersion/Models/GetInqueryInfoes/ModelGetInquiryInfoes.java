/*
 * Holds the inquiry payload decoded from JSON: price, minPrice and wallet as strings, the
 * needConfirmation and needOtp flags, a list of factor entries, a nested pay list, account and
 * service info, help text and an image URL. deSerialize turns a JSON string into an instance with
 * a new Gson and falls back to an empty instance on failure, while serialize writes one back. The
 * getters and setters only read and replace the public fields, so callers may also touch the
 * fields directly.
 */
package ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ServiceMineInfoModel;

import java.util.ArrayList;

public class ModelGetInquiryInfoes {
    /**
     * When either boolean key is missing from the JSON, its flag stays false, so a missing key
     * reads the same as an explicit false.
     */
    @SerializedName("needConfirmation")
    public boolean needConfirmation;
    /**
     * Amounts such as price, minPrice and wallet are kept as the strings the JSON gives, and
     * nothing here parses or checks them.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("factor")
    public ArrayList<ModelInquiryFactorList> factor;
    @Expose
    @SerializedName("vaccountInfo")
    public ResultVAccountInfoModel vaccountInfo;
    @Expose
    @SerializedName("serviceMineInfo")
    public ServiceMineInfoModel serviceMineInfo;
    @SerializedName("minPrice")
    public String minPrice;
    @SerializedName("payList")
    public ModelGetInquiryInfoesPayList payList;
    @SerializedName("wallet")
    public String wallet;
    @SerializedName("help")
    public String help;
    @SerializedName("needOtp")
    public boolean needOtp;

    /**
     * Gson errors on malformed or mistyped JSON are swallowed, and a null input makes Gson return
     * null, so both paths end in a new instance with null objects and false flags; callers never
     * get null back but cannot tell a failed parse from an empty payload.
     */
    public static ModelGetInquiryInfoes deSerialize(String jsonObject) {
        ModelGetInquiryInfoes result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(jsonObject,
                    new TypeToken<ModelGetInquiryInfoes>() {
                    }.getType());
        } catch (Exception e) {

        }
        if (result == null)
            result = new ModelGetInquiryInfoes();
        return result;
    }

    /**
     * Gson leaves out fields that are null, and a null argument yields the text null rather than
     * an exception.
     */
    public static String serialize(ModelGetInquiryInfoes jsonObject) {

        Gson gson = new Gson();
        return gson.toJson(jsonObject);
    }

    /**
     * Gson maps imgUrl like the other fields even though it is declared after the methods.
     */
    @SerializedName("imgUrl")
    public String imgUrl;

    public ArrayList<ModelInquiryFactorList> getFactor() {
        return factor;
    }

    public String getHelp() {
        return help;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public ModelGetInquiryInfoesPayList getPayList() {
        return payList;
    }

    public String getPrice() {
        return price;
    }

    public ServiceMineInfoModel getServiceMineInfo() {
        return serviceMineInfo;
    }

    public ResultVAccountInfoModel getVaccountInfo() {
        return vaccountInfo;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean isNeedConfirmation() {
        return needConfirmation;
    }

    public boolean isNeedOtp() {
        return needOtp;
    }

    public void setFactor(ArrayList<ModelInquiryFactorList> factor) {
        this.factor = factor;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setNeedConfirmation(boolean needConfirmation) {
        this.needConfirmation = needConfirmation;
    }

    public void setNeedOtp(boolean needOtp) {
        this.needOtp = needOtp;
    }

    public void setPayList(ModelGetInquiryInfoesPayList payList) {
        this.payList = payList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceMineInfo(ServiceMineInfoModel serviceMineInfo) {
        this.serviceMineInfo = serviceMineInfo;
    }

    public void setVaccountInfo(ResultVAccountInfoModel vaccountInfo) {
        this.vaccountInfo = vaccountInfo;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}

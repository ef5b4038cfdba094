/*
 * Holds the data shown before registering an inquiry result: prices, a reason list, rules text and
 * virtual account balance, mapped from JSON by Gson. Its JSON helpers operate on
 * ResponseInquiryResultCheck, while this class itself reaches callers as the result of
 * ResponseInquiryRegistrationInfo.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryResultRegistration;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;

import java.util.ArrayList;

public class InquiryResultRegistrationInfo {


    /**
     * Gson accepts a JSON number or string here, storing for example 2500 as "2500".
     */
    @SerializedName("helpPrice")
    @Expose
    public String helpPrice;
    /**
     * This and the other int prices stay 0 when absent; a fractional value makes Gson throw.
     */
    @SerializedName("inquiryPrice")
    @Expose
    public int inquiryPrice;
    @SerializedName("reasonList")
    public ArrayList<ReasonInquiryCheckModel> reasonList;
    @SerializedName("registerPrice")
    @Expose
    public int registerPrice;
    @SerializedName("rules")
    @Expose
    public String rules;
    @SerializedName("totalPrice")
    @Expose
    public int totalPrice;
    @SerializedName("vaccountInfo")
    @Expose
    public ResultVAccountInfoModel vaccountInfo;
    /**
     * The balance arrives as text and is null when the key is absent.
     */
    @SerializedName("vBalance")
    @Expose
    public String vBalance;
//region JsonParser

    public static ResponseInquiryResultCheck deSerialize(String json) {
        // A parse error is caught and dropped, so malformed input yields a fresh
        // ResponseInquiryResultCheck with null fields instead of an exception or null.
        ResponseInquiryResultCheck deserializedObject = null;
        try {
            deserializedObject = new Gson().fromJson(json, new TypeToken<ResponseInquiryResultCheck>() {
            }.getType());
        } catch (Exception ignored) {
        }

        return (deserializedObject == null ? new ResponseInquiryResultCheck() : deserializedObject);
    }

    /**
     * Default Gson omits null fields from the output.
     */
    public static String serialize(ResponseInquiryResultCheck entity) {
        return new Gson().toJson(entity);
    }
//endregion

    public InquiryResultRegistrationInfo() {
    }

    public String getHelpPrice() {
        return helpPrice;
    }

    public void setHelpPrice(String helpPrice) {
        this.helpPrice = helpPrice;
    }

    public int getInquiryPrice() {
        return inquiryPrice;
    }

    public void setInquiryPrice(int inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public ArrayList<ReasonInquiryCheckModel> getReasonList() {
        return reasonList;
    }

    public void setReasonList(ArrayList<ReasonInquiryCheckModel> reasonList) {
        this.reasonList = reasonList;
    }

    public int getRegisterPrice() {
        return registerPrice;
    }

    public void setRegisterPrice(int registerPrice) {
        this.registerPrice = registerPrice;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ResultVAccountInfoModel getVaccountInfo() {
        return vaccountInfo;
    }

    public void setVaccountInfo(ResultVAccountInfoModel vaccountInfo) {
        this.vaccountInfo = vaccountInfo;
    }

    public String getvBalance() {
        return vBalance;
    }

    public void setvBalance(String vBalance) {
        this.vBalance = vBalance;
    }
}

/*
 * Describes the outcome of an inquiry accept or reject check: whether acceptance is allowed, the
 * ids involved, several prices, a factor list and virtual account data, all mapped from JSON keys
 * by Gson. Its deSerialize parses the whole ResponseInquiryResultCheck envelope, whose "result"
 * member is an instance of this class, and serialize writes such an envelope back. Price fields
 * mix int and String types, so some are read as numbers and others as text.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ListResultInquiryModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;

import java.util.ArrayList;

public class InquiryResultCheckModel {

    /**
     * Keys are matched exactly, so the JSON must use "CanAccept" with a capital C; when absent the
     * flag stays false.
     */
    @SerializedName("CanAccept")
    @Expose
    public boolean CanAccept;
    @SerializedName("InquiryServiceId")
    @Expose
    public String InquiryServiceId;
    @SerializedName("InquiryTransactionId")
    @Expose
    public String InquiryTransactionId;
    @SerializedName("SaleProcessObjectType")
    @Expose
    public int SaleProcessObjectType;
    /**
     * Integer prices default to 0 when missing; a fractional value such as 12.5 makes Gson throw,
     * which deSerialize turns into an empty envelope.
     */
    @SerializedName("acceptPrice")
    @Expose
    public int acceptPrice;
    @SerializedName("customerUserId")
    @Expose
    public String customerUserId;
    @SerializedName("factor")
    public ArrayList<ListResultInquiryModel> factor;
    /**
     * As a String it takes both "5000" and 5000 from the JSON, since Gson reads a number token
     * into a String field as its text.
     */
    @SerializedName("helpPrice")
    @Expose
    public String helpPrice;
    @SerializedName("idType")
    @Expose
    public String idType;
    @SerializedName("inquiryPrice")
    @Expose
    public int inquiryPrice;
    @SerializedName("sayadChequeAcceptId")
    @Expose
    public String sayadChequeAcceptId;
    @SerializedName("totalPrice")
    @Expose
    public int totalPrice;
    /**
     * Nested object parsed into ResultVAccountInfoModel; null when the key is absent.
     */
    @SerializedName("vaccountInfo")
    @Expose
    public ResultVAccountInfoModel vaccountInfo;
    @SerializedName("vBalance")
    @Expose
    public String vBalance;
//region JsonParser

    public static ResponseInquiryResultCheck deSerialize(String json) {
        // Returns the envelope rather than this model; any exception from Gson is ignored and a
        // new empty ResponseInquiryResultCheck is returned, so callers never get null but must
        // still check that its result is not null.
        ResponseInquiryResultCheck deserializedObject = null;
        try {
            deserializedObject = new Gson().fromJson(json, new TypeToken<ResponseInquiryResultCheck>() {
            }.getType());
        } catch (Exception ignored) {
        }

        return (deserializedObject == null ? new ResponseInquiryResultCheck() : deserializedObject);
    }

    public static String serialize(ResponseInquiryResultCheck entity) {
        return new Gson().toJson(entity);
    }
//endregion

    public InquiryResultCheckModel() {

    }

    public int getAcceptPrice() {
        return acceptPrice;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public ArrayList<ListResultInquiryModel> getFactor() {
        return factor;
    }

    public String getHelpPrice() {
        return helpPrice;
    }

    public String getIdType() {
        return idType;
    }

    public int getInquiryPrice() {
        return inquiryPrice;
    }

    public String getInquiryServiceId() {
        return InquiryServiceId;
    }

    public String getInquiryTransactionId() {
        return InquiryTransactionId;
    }

    public int getSaleProcessObjectType() {
        return SaleProcessObjectType;
    }

    public String getSayadChequeAcceptId() {
        return sayadChequeAcceptId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public ResultVAccountInfoModel getVaccountInfo() {
        return vaccountInfo;
    }

    public String getvBalance() {
        return vBalance;
    }

    public boolean isCanAccept() {
        return CanAccept;
    }

    public void setAcceptPrice(int acceptPrice) {
        this.acceptPrice = acceptPrice;
    }

    public void setCanAccept(boolean canAccept) {
        CanAccept = canAccept;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setFactor(ArrayList<ListResultInquiryModel> factor) {
        this.factor = factor;
    }

    public void setHelpPrice(String helpPrice) {
        this.helpPrice = helpPrice;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setInquiryPrice(int inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public void setInquiryServiceId(String inquiryServiceId) {
        InquiryServiceId = inquiryServiceId;
    }

    public void setInquiryTransactionId(String inquiryTransactionId) {
        InquiryTransactionId = inquiryTransactionId;
    }

    public void setSaleProcessObjectType(int saleProcessObjectType) {
        SaleProcessObjectType = saleProcessObjectType;
    }

    public void setSayadChequeAcceptId(String sayadChequeAcceptId) {
        this.sayadChequeAcceptId = sayadChequeAcceptId;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVaccountInfo(ResultVAccountInfoModel vaccountInfo) {
        this.vaccountInfo = vaccountInfo;
    }

    public void setvBalance(String vBalance) {
        this.vBalance = vBalance;
    }
}

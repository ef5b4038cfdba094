/*
 * Holds one inquiry-check result as plain Gson-mapped fields and converts a whole response wrapper
 * to and from JSON. deSerialize parses text into ResponseInquiryResultTransferCheck, whose
 * "result" key fills an instance of this class, and serialize writes such a wrapper back out. Both
 * use a default Gson, so the @Expose marks play no part in them. Only the @SerializedName keys
 * decide which JSON member fills which field, and they are matched case-sensitively. The getters
 * and setters read and write the public fields directly and add no checks.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ListResultInquiryModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;

import java.util.ArrayList;

public class InquiryResultTransferCheckModel {
    /**
     * Gson fills int fields from JSON numbers or numeric strings. A fractional or non-numeric
     * value throws, and inside deSerialize that loses the whole response, not just this field.
     */
    @Expose
    @SerializedName(value = "inquiryPrice")
    public int inquiryPrice;
    /**
     * helpPrice and vBalance are kept as text, unlike the int prices, so they pass through exactly
     * as sent and any arithmetic on them needs parsing first.
     */
    @Expose
    @SerializedName(value = "helpPrice")
    public String helpPrice;
    @Expose
    @SerializedName(value = "vBalance")
    public String vBalance;
    @Expose
    @SerializedName(value = "idType")
    public String idType;
    /**
     * The key is matched exactly, so a lowercase "canTransfer" member would leave this false, the
     * default for a missing boolean.
     */
    @Expose
    @SerializedName(value = "CanTransfer")
    public boolean CanTransfer;
    @Expose
    @SerializedName(value = "InquiryServiceId")
    public String InquiryServiceId;
    @Expose
    @SerializedName(value = "InquiryTransactionId")
    public String InquiryTransactionId;
    @Expose
    @SerializedName(value = "SaleProcessObjectType")
    public int SaleProcessObjectType;
    @Expose
    @SerializedName(value = "customerUserId")
    public String customerUserId;
    @Expose
    @SerializedName(value = "showReason")
    public boolean showReason;
    @Expose
    @SerializedName(value = "sayadChequeTransferId")
    public String sayadChequeTransferId;
    @Expose
    @SerializedName(value = "totalPrice")
    public int totalPrice;
    @Expose
    @SerializedName(value = "transferPrice")
    public int transferPrice;
    @Expose
    @SerializedName(value = "reasonList")
    public ArrayList<ReasonInquiryCheckModel> reasonList;
    @SerializedName(value = "factor")
    public ArrayList<ListResultInquiryModel> factor;
    @Expose
    @SerializedName(value = "vaccountInfo")
    public ResultVAccountInfoModel vaccountInfo;


    /**
     * Any parse failure is swallowed. A null outcome, as from null input or a JSON null, is
     * replaced by a new empty wrapper, so this never returns null. The wrapper's
     * getInquiryResultCheckModel can still return null when "result" is absent or the parse
     * failed.
     */
    public static ResponseInquiryResultTransferCheck deSerialize(String strModel) {
        ResponseInquiryResultTransferCheck inquiryResultCheckModels = null;
        Gson gson = null;
        try {
            gson = new Gson();
            inquiryResultCheckModels = gson.fromJson(strModel, new TypeToken<ResponseInquiryResultTransferCheck>() {
            }.getType());
        } catch (Exception ignored) {
        }
        if (inquiryResultCheckModels == null) {
            inquiryResultCheckModels = new ResponseInquiryResultTransferCheck();
        }
        return inquiryResultCheckModels;
    }

    /**
     * The default Gson omits null fields, so a wrapper with no result gives JSON without a
     * "result" key, and passing null returns the text null.
     */
    public static String serialize(ResponseInquiryResultTransferCheck inquiryResultCheckModel) {
        Gson gson = new Gson();
        return gson.toJson(inquiryResultCheckModel);
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }
    /**
     * Returns the stored list itself, so edits made through it show up in this model and in any
     * later serialize of its wrapper.
     */
    public ArrayList<ListResultInquiryModel> getFactor() {
        return factor;
    }

    public void setFactor(ArrayList<ListResultInquiryModel> factor) {
        this.factor = factor;
    }

    public String getHelpPrice() {
        return helpPrice;
    }

    public void setHelpPrice(String helpPrice) {
        this.helpPrice = helpPrice;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public int getInquiryPrice() {
        return inquiryPrice;
    }

    public void setInquiryPrice(int inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public String getInquiryServiceId() {
        return InquiryServiceId;
    }

    public void setInquiryServiceId(String inquiryServiceId) {
        InquiryServiceId = inquiryServiceId;
    }

    public String getInquiryTransactionId() {
        return InquiryTransactionId;
    }

    public void setInquiryTransactionId(String inquiryTransactionId) {
        InquiryTransactionId = inquiryTransactionId;
    }

    public ArrayList<ReasonInquiryCheckModel> getReasonList() {
        return reasonList;
    }

    public void setReasonList(ArrayList<ReasonInquiryCheckModel> reasonList) {
        this.reasonList = reasonList;
    }

    public int getSaleProcessObjectType() {
        return SaleProcessObjectType;
    }

    public void setSaleProcessObjectType(int saleProcessObjectType) {
        SaleProcessObjectType = saleProcessObjectType;
    }

    public String getSayadChequeTransferId() {
        return sayadChequeTransferId;
    }

    public void setSayadChequeTransferId(String sayadChequeTransferId) {
        this.sayadChequeTransferId = sayadChequeTransferId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(int transferPrice) {
        this.transferPrice = transferPrice;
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

    public boolean isCanTransfer() {
        return CanTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        CanTransfer = canTransfer;
    }

    public boolean isShowReason() {
        return showReason;
    }

    public void setShowReason(boolean showReason) {
        this.showReason = showReason;
    }
}

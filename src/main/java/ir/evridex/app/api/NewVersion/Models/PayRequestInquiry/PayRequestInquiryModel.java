/*
 * Holds the answer to a payment request inquiry as Gson reads it: bank and invoice ids, a price, a
 * message, two URL strings, an ApiKey and two integer flags. Every field carries @Expose, so it is
 * still read when Gson is set to skip unexposed fields.
 */
package ir.evridex.app.api.NewVersion.Models.PayRequestInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayRequestInquiryModel {

	@Expose
	@SerializedName("ApiKey")
	String ApiKey;
	@Expose
	@SerializedName("BankId")
	int BankId;
	/**
	 * InvoiceId and Price are long, so values beyond the int range parse without overflow, and a
	 * missing key leaves 0.
	 */
	@Expose
	@SerializedName("InvoiceId")
	long InvoiceId;
	@Expose
	@SerializedName("Message")
	String Message;
	@Expose
	@SerializedName("ModelOpenUrl")
	String ModelOpenUrl;
	/**
	 * NeedAuth and Wait are plain ints. Nothing here gives meaning to their values, and a missing
	 * key reads as 0.
	 */
	@Expose
	@SerializedName("NeedAuth")
	int NeedAuth;
	@Expose
	@SerializedName("PayUrl")
	String PayUrl;
	@Expose
	@SerializedName("Price")
	long Price;
	@Expose
	@SerializedName("Wait")
	int Wait;

	public String getApiKey() {
		return ApiKey;
	}

	public int getBankId() {
		return BankId;
	}

	public long getInvoiceId() {
		return InvoiceId;
	}

	public String getMessage() {
		return Message;
	}

	public String getModelOpenUrl() {
		return ModelOpenUrl;
	}

	public int getNeedAuth() {
		return NeedAuth;
	}

	public String getPayUrl() {
		return PayUrl;
	}

	public long getPrice() {
		return Price;
	}

	public int getWait() {
		return Wait;
	}

	public void setApiKey(String apiKey) {
		ApiKey = apiKey;
	}

	public void setBankId(int bankId) {
		BankId = bankId;
	}

	public void setInvoiceId(long invoiceId) {
		InvoiceId = invoiceId;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setModelOpenUrl(String modelOpenUrl) {
		ModelOpenUrl = modelOpenUrl;
	}

	public void setNeedAuth(int needAuth) {
		NeedAuth = needAuth;
	}

	public void setPayUrl(String payUrl) {
		PayUrl = payUrl;
	}

	public void setPrice(long price) {
		Price = price;
	}

	public void setWait(int wait) {
		Wait = wait;
	}
}

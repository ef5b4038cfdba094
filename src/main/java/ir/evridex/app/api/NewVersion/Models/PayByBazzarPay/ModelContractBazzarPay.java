/*
 * Holds a contract payment result read by Gson: a numeric service id plus transaction and URL
 * strings, keyed by the capitalized names below.
 */
package ir.evridex.app.api.NewVersion.Models.PayByBazzarPay;

import com.google.gson.annotations.SerializedName;

public class ModelContractBazzarPay {
	/**
	 * ServiceId is an int here but a String in ModelPayByWallet, so values cannot pass between the
	 * two without conversion.
	 */
	@SerializedName("ServiceId")
	public int ServiceId;

	@SerializedName("TransactionId")
	public String TransactionId;

	@SerializedName("Url")
	public String Url;

	public int getServiceId() {
		return ServiceId;
	}

	public String getTransactionId() {
		return TransactionId;
	}

	public String getUrl() {
		return Url;
	}

	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}

	public void setTransactionId(String transactionId) {
		TransactionId = transactionId;
	}

	public void setUrl(String url) {
		Url = url;
	}
}

/*
 * Holds the result of a bank payment request as read by Gson: an invoice identifier and a pay URL,
 * both strings that stay null when absent.
 */
package ir.evridex.app.api.NewVersion.Models.PayByBank;

import com.google.gson.annotations.SerializedName;

public class ModelPayByBank {
	@SerializedName("inVoiceId")
	public String inVoiceId;

	@SerializedName("payUrl")
	public String payUrl;

	public String getInVoiceId() {
		return inVoiceId;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setInVoiceId(String inVoiceId) {
		this.inVoiceId = inVoiceId;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
}

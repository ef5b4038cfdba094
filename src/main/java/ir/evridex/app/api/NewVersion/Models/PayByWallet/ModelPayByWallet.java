/*
 * Holds a wallet payment result read by Gson: transaction and service ids, a download link, and a
 * file name and extension with preset defaults.
 */
package ir.evridex.app.api.NewVersion.Models.PayByWallet;

import com.google.gson.annotations.SerializedName;

public class ModelPayByWallet {
	@SerializedName("DownloadUrl")
	public String DownloadUrl = null;

	/**
	 * Gson builds this class through its no-arg constructor, so these initializers run first. A
	 * response that omits ExtFile or NameFile keeps these defaults, but an explicit JSON null
	 * overwrites them with null.
	 */
	@SerializedName("ExtFile")
	public String ExtFile = "pdf";

	@SerializedName("NameFile")
	public String NameFile = "قبض";

	@SerializedName("ServiceId")
	public String ServiceId;

	@SerializedName("TransactionId")
	public String TransactionId;

	public String getDownloadUrl() {
		return DownloadUrl;
	}

	public String getExtFile() {
		return ExtFile;
	}

	public String getNameFile() {
		return NameFile;
	}

	public String getServiceId() {
		return ServiceId;
	}

	public String getTransactionId() {
		return TransactionId;
	}

	public void setDownloadUrl(String downloadUrl) {
		DownloadUrl = downloadUrl;
	}

	public void setExtFile(String extFile) {
		ExtFile = extFile;
	}

	public void setNameFile(String nameFile) {
		NameFile = nameFile;
	}

	public void setServiceId(String serviceId) {
		ServiceId = serviceId;
	}

	public void setTransactionId(String transactionId) {
		TransactionId = transactionId;
	}
}

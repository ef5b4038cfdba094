/*
 * Wraps a wallet payment response, mapping the JSON key result to a ModelPayByWallet beside the
 * inherited base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.PayByWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsPayByWallet extends ApiResponseBaseModel {

	@Expose
	@SerializedName("result")
	ModelPayByWallet result;

	public ModelPayByWallet getResult() {
		return result;
	}

	public void setResult(ModelPayByWallet result) {
		this.result = result;
	}
}

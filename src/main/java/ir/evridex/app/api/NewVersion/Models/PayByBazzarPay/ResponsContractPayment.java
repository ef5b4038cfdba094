/*
 * Wraps a contract payment response for Gson, mapping the JSON key result to a
 * ModelContractBazzarPay beside the inherited base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.PayByBazzarPay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsContractPayment extends ApiResponseBaseModel {

	@Expose
	@SerializedName("result")
	ModelContractBazzarPay result;

	public ModelContractBazzarPay getResult() {
		return result;
	}

	public void setResult(ModelContractBazzarPay result) {
		this.result = result;
	}
}

/*
 * Wraps a bank payment response, mapping the JSON key result to a ModelPayByBank beside the
 * inherited base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.PayByBank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsPayByBank extends ApiResponseBaseModel {

	@Expose
	@SerializedName("result")
	ModelPayByBank result;

	public ModelPayByBank getResult() {
		return result;
	}

	public void setResult(ModelPayByBank result) {
		this.result = result;
	}
}

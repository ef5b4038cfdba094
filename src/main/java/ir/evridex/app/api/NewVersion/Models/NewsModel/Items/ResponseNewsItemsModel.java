/*
 * Wraps a news-items response for Gson, mapping the JSON key result to a ResultNewsItemsModel
 * beside the fields inherited from ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseNewsItemsModel extends ApiResponseBaseModel {

	@Expose
	@SerializedName("result")
	ResultNewsItemsModel result;

	public ResultNewsItemsModel getResult() {
		return result;
	}

	public void setResult(ResultNewsItemsModel result) {
		this.result = result;
	}
}

/*
 * Wraps a news-category response for Gson, mapping the JSON key result to a
 * ResultNewsCategoryModel next to whatever ApiResponseBaseModel declares.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseNewsCategoryModel extends ApiResponseBaseModel {

	@Expose
	@SerializedName("result")
	ResultNewsCategoryModel result;

	public ResultNewsCategoryModel getResult() {
		return result;
	}

	public void setResult(ResultNewsCategoryModel result) {
		this.result = result;
	}
}

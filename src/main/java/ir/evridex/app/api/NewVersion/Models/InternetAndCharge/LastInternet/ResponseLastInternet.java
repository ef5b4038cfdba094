/*
 * Response envelope for the recent-internet request: it adds a "result" object of type
 * ModelLastInternetData to the fields of ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseLastInternet extends ApiResponseBaseModel {

    /**
     * Package-private, but Gson sets it by reflection; it is null when "result" is absent.
     */
    @Expose
    @SerializedName("result")
    ModelLastInternetData result;

    public ModelLastInternetData getResult() {
        return result;
    }

    public void setResult(ModelLastInternetData result) {
        this.result = result;
    }
}

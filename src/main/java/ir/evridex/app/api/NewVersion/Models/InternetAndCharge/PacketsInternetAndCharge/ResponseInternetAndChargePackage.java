/*
 * Response envelope for the charge and internet packages request, adding a "result" object of type
 * ModelInternetData to ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseInternetAndChargePackage extends ApiResponseBaseModel {

    /**
     * Package-private, but set by Gson via reflection. It stays null when "result" is missing from
     * the response.
     */
    @Expose
    @SerializedName("result")
    ModelInternetData result;

    public ModelInternetData getResult() {
        return result;
    }

    public void setResult(ModelInternetData result) {
        this.result = result;
    }
}

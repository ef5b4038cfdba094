/*
 * Gson response wrapper for ads: the JSON "result" array becomes a list of ResultAdsModel entries,
 * next to whatever fields ApiResponseBaseModel declares.
 */
package ir.evridex.app.api.NewVersion.Models.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ResponseAdsModel extends ApiResponseBaseModel {

    /**
     * Stays null when the JSON has no "result" key, so callers must check it before iterating.
     */
    @SerializedName("result")
    @Expose
    ArrayList<ResultAdsModel> result;

    public ArrayList<ResultAdsModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultAdsModel> result) {
        this.result = result;
    }

}

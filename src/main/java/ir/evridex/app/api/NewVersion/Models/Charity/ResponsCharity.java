/*
 * Gson wrapper for a charity list: the JSON "result" array becomes CharityListModel entries, next
 * to the inherited ApiResponseBaseModel fields. An empty array yields an empty list, while a
 * missing key leaves result null.
 */
package ir.evridex.app.api.NewVersion.Models.Charity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponsCharity  extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    ArrayList<CharityListModel> result;

    public ArrayList<CharityListModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<CharityListModel> result) {
        this.result = result;
    }

}

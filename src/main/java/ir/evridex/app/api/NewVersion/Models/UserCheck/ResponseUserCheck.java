/*
 * Models a user check reply whose JSON "result" is an array. Each element becomes a
 * UserCheckModel, alongside the base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.UserCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponseUserCheck extends ApiResponseBaseModel {
    /**
     * If the key is missing this list stays null rather than empty, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("result")
    ArrayList<UserCheckModel> result;

    public ArrayList<UserCheckModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<UserCheckModel> result) {
        this.result = result;
    }
}

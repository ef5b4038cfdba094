/*
 * Models the profile update reply: the shared response fields come from ApiResponseBaseModel, and
 * the JSON "result" object is parsed into a ProfileUserInfoModel.
 */
package ir.evridex.app.api.NewVersion.Models.UpdateProfile;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

@Keep
public class ResponsUpdateProfile extends ApiResponseBaseModel {
    @Expose
    @SerializedName("result")
    ProfileUserInfoModel result;

    public ProfileUserInfoModel getResult() {
        return result;
    }

    public void setResult(ProfileUserInfoModel result) {
        this.result = result;
    }
}

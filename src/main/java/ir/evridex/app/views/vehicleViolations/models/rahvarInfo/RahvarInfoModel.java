/*
 * Gson response wrapper; its Result is the one in this rahvarInfo package, not the imageInfo
 * Result of the same name.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInfo;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class RahvarInfoModel extends ApiResponseBaseModel {

    @SerializedName("result")
    public Result result;
}

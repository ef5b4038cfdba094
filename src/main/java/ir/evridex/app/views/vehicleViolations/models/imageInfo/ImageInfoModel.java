/*
 * Gson response wrapper whose result carries the image info payload, on top of the fields
 * inherited from ApiResponseBaseModel.
 */
package ir.evridex.app.views.vehicleViolations.models.imageInfo;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ImageInfoModel extends ApiResponseBaseModel {
    @SerializedName("result")
    public Result result;
}

/*
 * Gson response wrapper that exposes the image inquiry payload as ImageResult under the "result"
 * key, along with the base response fields.
 */
package ir.evridex.app.views.vehicleViolations.models.imageInquiry;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ImageInquiryModel extends ApiResponseBaseModel {

    @SerializedName("result")
    public ImageResult result;
}

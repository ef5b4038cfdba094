/*
 * Gson shape of the OTP request response, whose result object holds the status, message and
 * repeatTime fields.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInquiry;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class RahvarOtpRequestModel extends ApiResponseBaseModel {

    @SerializedName("result")
    public Result result;

}

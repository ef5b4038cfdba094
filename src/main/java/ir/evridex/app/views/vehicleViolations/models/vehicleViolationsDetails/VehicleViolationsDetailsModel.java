/*
 * Top-level details response; Gson fills result from the result key with the nested details
 * Result.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class VehicleViolationsDetailsModel extends ApiResponseBaseModel {

    @SerializedName("result")
    public Result result;

}

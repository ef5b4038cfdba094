/*
 * Gson shape of the inquiry response, whose result supplies the ids that RahvarInquiryRepository
 * passes to the result screen.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInquiry;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class RahvarInquiryModel extends ApiResponseBaseModel {

    @SerializedName("result")
    public ResultInquiry result;

}

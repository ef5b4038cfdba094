/*
 * Reads the response's "result" key into a Result and extends BaseResponse, so it can be used
 * wherever that type is expected.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class TabsDataModel (
    @SerializedName("result")
    val result: Result
) : BaseResponse()

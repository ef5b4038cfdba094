/*
 * Response model for a profit calculation, which adds a result to what BaseResponse already
 * carries.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class CalculateProfitModel(
    @SerializedName("result")
    val result: ResultCalculate
) : BaseResponse()

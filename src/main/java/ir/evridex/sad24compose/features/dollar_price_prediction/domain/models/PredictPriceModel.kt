/*
 * Wraps the prediction response: it inherits whatever BaseResponse declares and adds the payload
 * read from the JSON key result.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

@Keep
@StabilityInferred(parameters = 0)
data class PredictPriceModel(
    @SerializedName("result")
    val result: PredictResult?
) : BaseResponse()

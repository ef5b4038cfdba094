/*
 * Wraps a wallet-charge response's result under BaseResponse; result is nullable and mutable, so
 * callers must null-check it before reading the invoice or payment link.
 */
package ir.evridex.sad24compose.common.service_info.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

@Keep
@StabilityInferred(parameters = 0)
data class WalletChargeModel(
    @field:Expose
    @SerializedName("result")
    var result: WalletChargeResult? = null,
):BaseResponse()

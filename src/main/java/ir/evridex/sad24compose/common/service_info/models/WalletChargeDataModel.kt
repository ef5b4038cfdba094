/*
 * Builds a wallet-charge request body of amount, discount code and originating service; each field
 * defaults to null, and Gson omits nulls unless serializeNulls is set.
 */
package ir.evridex.sad24compose.common.service_info.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
data class WalletChargeDataModel(
    @field:Expose
    @field:SerializedName("amount")
    val amount: String? = null,
    @field:Expose
    @field:SerializedName("discountCode")
    val discountCode: String? = null,
    @field:Expose
    @field:SerializedName("fromService")
    val fromService: Int? = null,
)

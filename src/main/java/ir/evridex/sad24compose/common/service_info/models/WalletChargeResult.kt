/*
 * Holds what a wallet charge returns: invoice id, payment URL, transaction id and service id, each
 * mapped from mixed-case JSON keys.
 */
package ir.evridex.sad24compose.common.service_info.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * serviceId starts at 0, not null, yet an explicit JSON null still overwrites it.
 */
@Keep
@StabilityInferred(parameters = 0)
data class WalletChargeResult(
    @Expose
    @SerializedName("inVoiceId")
    var inVoiceId: String? = null,
    @Expose
    @SerializedName("payUrl")
    var payUrl: String? = null,
    @Expose
    @SerializedName("TransactionId")
    var transactionId: String? = null,
    @Expose
    @SerializedName("ServiceId")
    var serviceId: Int? = 0,
)

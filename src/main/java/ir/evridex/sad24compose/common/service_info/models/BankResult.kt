/*
 * Bank payment answer: pay URL and invoice id, each null when missing.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName

data class BankResult(
    @SerializedName("payUrl") var payUrl: String? = null,
    @SerializedName("inVoiceId") var inVoiceId: String? = null
)

/*
 * Maps capitalised JSON keys to a text transaction id and an integer service id.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class TransactionResult(
    @SerializedName("TransactionId") val transactionId: String,
    @SerializedName("ServiceId") val serviceId: Int,
)

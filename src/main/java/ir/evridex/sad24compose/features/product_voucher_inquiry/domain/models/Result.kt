/*
 * Gson maps the capitalized JSON keys TransactionId and ServiceId onto camel-case Kotlin
 * properties.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("TransactionId")
   val transactionId: String,
    @SerializedName("ServiceId")
   val serviceId: Long,
)

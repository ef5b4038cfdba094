/*
 * Holds the list of Factor title/value pairs read from the "factor" key.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName

data class ServicesInfo(
    @SerializedName("factor")
    val factor: List<Factor>,
)

/*
 * Holds a bank's name and image URL parsed from JSON; either value may be null.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class BankInfo(
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)

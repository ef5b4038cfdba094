/*
 * Holds two image references, read from the "main" and "webp" keys, and either may be null.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class FeatureImage(
    @SerializedName("main")
    val main: String?,
    @SerializedName("webp")
    val webp: String?,
)

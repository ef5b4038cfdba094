/*
 * Holds one banner entry that Gson reads from JSON: an image, a target url and a modelOpenAds
 * string.
 */
package ir.evridex.sad24compose.features.hub.domain.models

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class Banners (
    @SerializedName("image"          ) val image          : String,
    @SerializedName("url"            ) val url            : String,
    @SerializedName("modelOpenAds"   ) val modelOpenAds   : String

)

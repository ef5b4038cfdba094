/*
 * Holds one title and value pair as nullable strings, read from the JSON keys Title and value.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Price(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("value")
    val value: String?
)

/*
 * Gson fills an intro page's title, description, image reference and button text from same-named
 * JSON keys; imageResId is kept as a String.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class IntroPageData(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageResId")
    val imageResId: String,
    @SerializedName("buttonText")
    val buttonText: String
)

/*
 * Wraps a single FeatureImage read from the JSON "image" key.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class FeaturesInfo(
    @SerializedName("image")
    val image: FeatureImage,
)

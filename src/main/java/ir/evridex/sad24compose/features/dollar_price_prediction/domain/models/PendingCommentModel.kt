/*
 * Holds a comment together with its author's name and avatar string, read by Gson from matching
 * JSON keys.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class PendingCommentModel(
    @SerializedName("name") val name: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("avatar") val avatar: String,
)

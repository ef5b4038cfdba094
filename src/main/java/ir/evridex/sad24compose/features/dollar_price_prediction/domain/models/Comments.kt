/*
 * Gson model of a comment tab. Active items and inActiveComments share the Item type and sit
 * beside pagination, the nickname state and comment counts.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys mix lower camelCase and PascalCase, so each SerializedName must match the server
 * spelling exactly. countOfComments and maxCommentNumber come with their own alert strings.
 */
data class Comments(
    @SerializedName("tabTitle") val tabTitle: String,
    @SerializedName("items") val items: List<Item>,
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("InActiveComments") val inActiveComments: List<Item>,
    @SerializedName("HasNickName") val hasNickName: Boolean,
    @SerializedName("CountOfComments") val countOfComments: Int,
    @SerializedName("MaxCommentNumber") val maxCommentNumber: Int,
    @SerializedName("NickName") val nickName: String,
    @SerializedName("AlertMaxComment") val alertMaxComment: String,
    @SerializedName("PredictAlert") val predictAlert: String,
    @SerializedName("ContentAlert") val contentAlert: String
)

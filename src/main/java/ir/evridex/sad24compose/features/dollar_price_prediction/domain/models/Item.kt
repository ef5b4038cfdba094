/*
 * Gson maps one comment record from capitalized JSON keys such as AICommentId and NickName onto
 * camel-case properties.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Only userIdRef is declared nullable, so it alone is typed to hold null.
 */
data class Item(
    @SerializedName("AICommentId")
    val aicommentId: Int,
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("UserIdRef")
    val userIdRef: Int? = null,
    @SerializedName("NickName")
    val nickName: String,
    @SerializedName("Avatar")
    val avatar: String
)

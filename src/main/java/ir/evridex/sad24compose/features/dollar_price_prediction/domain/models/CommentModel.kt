/*
 * Holds one comment from the server. Gson maps each capitalised JSON key, such as AICommentId,
 * onto the camelCase property below it. The author is identified by userIdRef, nickName and
 * avatar.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class CommentModel(
    @SerializedName("AICommentId")
    val aicommentId: Long,
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("UserIdRef")
    val userIdRef: Long,
    @SerializedName("NickName")
    val nickName: String,
    @SerializedName("Avatar")
    val avatar: String
)

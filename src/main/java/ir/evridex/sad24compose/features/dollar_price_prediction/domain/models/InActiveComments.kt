/*
 * Carries one comment record that Gson fills from JSON, mapping each PascalCase key through
 * @SerializedName to a camelCase property.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key the JSON omits or sets to
 * null.
 */
@StabilityInferred(parameters = 1)
data class InActiveComments(
    @SerializedName("AICommentId")
    val aicommentId: Long?,
    @SerializedName("Comment")
    val comment: String?,
    @SerializedName("CreateDate")
    val createDate: String?,
    @SerializedName("UserIdRef")
    val userIdRef: Long?,
    @SerializedName("NickName")
    val nickName: String?,
    @SerializedName("Avatar")
    val avatar: String?
)

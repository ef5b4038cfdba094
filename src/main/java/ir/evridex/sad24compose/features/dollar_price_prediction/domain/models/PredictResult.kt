/*
 * Models the result payload of the prediction response. It holds the Prediction data, alert texts,
 * active and inactive comments, the user's nickname state, and comment counts. Gson fills it by
 * reflection from PascalCase JSON keys.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Apart from inActiveComments, every property is nullable, so readers must check each one for null
 * before using it.
 */
@Keep
@StabilityInferred(parameters = 0)
data class PredictResult(
    @SerializedName("Prediction")
    val prediction: Prediction?,
    @SerializedName("PredictAlert")
    val predictAlert: String?,
    @SerializedName("ContentAlert")
    val contentAlert: String?,
    @SerializedName("Comments")
    val comments: Comments?,
    @SerializedName("InActiveComments")
    val inActiveComments: List<InActiveComments>,
    @SerializedName("HasNickName")
    val hasNickName: Boolean?,
    @SerializedName("CountOfComments")
    val countOfComments: Int?,
    @SerializedName("MaxCommentNumber")
    val maxCommentNumber: Int?,
    @SerializedName("NickName")
    val nickName: String?,
    @SerializedName("AlertMaxComment")
    val alertMaxComment: String?
)

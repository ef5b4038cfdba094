/*
 * Gson model of one question-and-answer guide entry, with a canView flag sent by the server for
 * each entry.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class Guide(
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    @SerializedName("canView") val canView: Boolean
)

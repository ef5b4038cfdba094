/*
 * Holds one question, its answer and a numeric display order, each read from the JSON key of the
 * same name.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("displayOrder")
    val displayOrder: Long,
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String,
)

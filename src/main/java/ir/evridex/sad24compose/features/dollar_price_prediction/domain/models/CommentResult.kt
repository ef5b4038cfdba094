/*
 * Pairs one page of CommentModel entries with its PaginationComments data from the same JSON
 * object.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class CommentResult(
    @SerializedName("items")
    val items: List<CommentModel>,
    @SerializedName("pagination")
    val pagination: PaginationComments
)

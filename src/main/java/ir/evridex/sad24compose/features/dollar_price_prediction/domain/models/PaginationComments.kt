/*
 * Mirrors Pagination field for field and key for key, so the same JSON paging block parses into
 * either type.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class PaginationComments(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("currentPage") val currentPage: Int,
)

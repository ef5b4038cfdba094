/*
 * Holds the paging metadata Gson reads from a response, telling callers how many items and pages
 * exist and which page came back.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("currentPage") val currentPage: Int,
)

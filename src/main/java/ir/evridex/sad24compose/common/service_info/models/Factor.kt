/*
 * A title and value pair, both read by Gson as strings.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName

data class Factor(
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String
)

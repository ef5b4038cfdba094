/*
 * One header as a key/value pair, read by Gson from "key" and "value".
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName

data class ApiHeader(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
)

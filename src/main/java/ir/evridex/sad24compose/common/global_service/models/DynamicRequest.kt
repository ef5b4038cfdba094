/*
 * Describes an HTTP call built at runtime. Headers and query parameters default to empty maps, and
 * the untyped body defaults to null.
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName

data class DynamicRequest(
    @SerializedName("url")
    val url: String,
    @SerializedName("method")
    val method: HttpMethod,
    @SerializedName("headers")
    val headers:   Map<String, String> = emptyMap(),
    @SerializedName("queryParams")
    val queryParams: Map<String, String> = emptyMap(),
    @SerializedName("body")
    val body: Any? = null,
)

/*
 * Process-wide header list that DynamicHeaderInterceptor adds to requests; empty until assigned.
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName

object DynamicHeaderHolder {
    @SerializedName("headers")
    var headers: List<ApiHeader> = emptyList()
}

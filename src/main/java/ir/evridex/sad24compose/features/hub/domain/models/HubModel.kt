/*
 * Groups four lists from one response (banners, link app category lists, useful items and
 * categories), each filled by Gson from its named JSON array.
 */
package ir.evridex.sad24compose.features.hub.domain.models

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

@Immutable
data class HubModel (
    @SerializedName("banners"           ) val banners           : List<Banners>,
    @SerializedName("linkAppCategoryList") val linkAppCategoryList: List<LinkAppCategoryList>,
    @SerializedName("useful"            ) val useful            : List<Useful>,
    @SerializedName("categories"        ) val categories        : List<Categories>

):BaseResponse()

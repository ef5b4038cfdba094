/*
 * Carries one category link record that Gson deserializes, with each property bound to the JSON
 * key named in its annotation.
 */
package ir.evridex.sad24compose.features.hub.domain.models

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * The dates stay as raw strings, and orderLink, status, badgeId and isUseful stay as plain
 * integers; this class only holds the values and does no parsing, sorting or filtering by them.
 */
@Immutable
data class Categories (
    @SerializedName("linkId"       ) val linkId       : Int,
    @SerializedName("text"         ) val text         : String,
    @SerializedName("description"  ) val description  : String,
    @SerializedName("link"         ) val link         : String,
    @SerializedName("imageUrl"     ) val imageUrl     : String,
    @SerializedName("modelOpenUrl" ) val modelOpenUrl : String,
    @SerializedName("createDate"   ) val createDate   : String,
    @SerializedName("editDate"     ) val editDate     : String,
    @SerializedName("orderLink"    ) val orderLink    : Int,
    @SerializedName("status"       ) val status       : Int,
    @SerializedName("badgeId"      ) val badgeId      : Int,
    @SerializedName("analyticKey"  ) val analyticKey  : String,
    @SerializedName("categoryIdRef") val categoryIdRef: Int,
    @SerializedName("isUseful"     ) val isUseful     : Int,
    @SerializedName("path"         ) val path         : String
)

/*
 * Describes one entry that Gson parses, with an id, a title, an icon string and an integer
 * orderDisplay that nothing here sorts by.
 */
package ir.evridex.sad24compose.features.hub.domain.models

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class LinkAppCategoryList (
    @SerializedName("id"          ) val id          :Int,
    @SerializedName("title"       ) val title       :String,
    @SerializedName("orderDisplay") val orderDisplay:Int,
    @SerializedName("icon"        ) val icon        :String

)

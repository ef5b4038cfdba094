/*
 * One dialog entry mapped by Gson from capitalized JSON keys: its id and screen, a banner URL,
 * optional button and action strings, plus ShowOnce and IsForce flags.
 */
package ir.evridex.sad24compose.common.global_dialog

import com.google.gson.annotations.SerializedName

data class DialogConfig(
    @SerializedName("Id") val id: String,
    @SerializedName("Screen") val screen: String,
    @SerializedName("BannerUrl") val bannerUrl: String,
    @SerializedName("PositiveButton") val positiveButton: String?,
    @SerializedName("ButtonType") val buttonType: String?,
    @SerializedName("Action") val action: String?,
    @SerializedName("ActionValue") val actionValue: String?,
    @SerializedName("ShowOnce") val showOnce: Boolean,
    @SerializedName("IsForce") val isForce: Boolean
)

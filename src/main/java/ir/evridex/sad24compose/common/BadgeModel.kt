/*
 * Holds one badge record parsed by Gson; each SerializedName binds a capitalized JSON key, such as
 * BadgeColor, to its camelCase property.
 */
package ir.evridex.sad24compose.common

import com.google.gson.annotations.SerializedName

data class BadgeModel (
    @SerializedName("BadgeId")
    val badgeId: Int,
    @SerializedName("BadgeText")
    val badgeText: String,
    @SerializedName("BadgeColor")
    val badgeColor: Int,
    @SerializedName("IsIcon")
    val isIcon: Boolean,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("EditDate")
    val editDate: String
)

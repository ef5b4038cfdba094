/*
 * One bank entry read by Gson: an image URL and name.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName

data class BankList(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("bankName") val bankName: String
)

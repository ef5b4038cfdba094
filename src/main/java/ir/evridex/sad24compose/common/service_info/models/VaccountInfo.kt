/*
 * Groups two lists from the vaccountInfo object; their JSON keys start with capitals, so
 * SerializedName maps them to camelCase properties.
 */
package ir.evridex.sad24compose.common.service_info.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class VaccountInfo(
    @SerializedName("PredefinePrice")
    val predefinePrice: List<PredefinePrice>,
    @SerializedName("BankList")
    val bankList: List<BankList>
)

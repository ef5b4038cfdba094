/*
 * Groups what ResultOTP reads under "serviceData": text fields, a VaccountInfo, Long wallet and
 * price values, and a ServicesInfo. The VaccountInfo and ServicesInfo keys are capitalized in the
 * JSON.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.common.service_info.models.VaccountInfo

data class ServiceData(
    @SerializedName("bottomSheetTitle")
    val bottomSheetTitle: String,
    @SerializedName("VaccountInfo")
    val vaccountInfo: VaccountInfo,
    @SerializedName("wallet")
    val wallet: Long,
    @SerializedName("factorText")
    val factorText: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("ServicesInfo")
    val servicesInfo: ServicesInfo,
)

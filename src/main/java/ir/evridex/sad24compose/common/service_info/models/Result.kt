/*
 * Maps the result object of a service-info response: prices, wallet balance, payment options and
 * the OTP and confirmation flags.
 */
package ir.evridex.sad24compose.common.service_info.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null, but Gson sets them by reflection, so a missing JSON key can still leave one
 * null.
 */
@StabilityInferred(parameters = 0)
data class Result(
    @SerializedName("imgURL")
    val imgURL: String,
    @SerializedName("help")
    val help: String,
    @SerializedName("needOtp")
    val needOtp: Boolean,
    @SerializedName("wallet")
    val wallet: Long,
    @SerializedName("price")
    val price: Long,
    @SerializedName("minPrice")
    val minPrice: Long,
    @SerializedName("vaccountInfo")
    val vaccountInfo: VaccountInfo,
    @SerializedName("payList")
    val payList: PayList,
    @SerializedName("needConfirmation")
    val needConfirmation: Boolean,
    @SerializedName("factor")
    val factor: List<Factor>
)

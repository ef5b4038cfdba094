/*
 * Describes one purchasable service as Gson decodes it, with its price, texts, an OTP flag and a
 * list of factor detail rows.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class ServiceItem(
    @SerializedName("serviceId")
    val serviceId: Int,
    @SerializedName("originalPrice")
    val originalPrice: Long?,
    @SerializedName("discountPercentage")
    val discountPercentage: Int?,
    @SerializedName("price")
    val price: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("needOtp")
    val needOtp: Boolean,
    @SerializedName("factor")
    val factor: List<FactorDetail>
)

/*
 * Holds the subscription-plan payload that Gson fills from JSON, matching each key exactly as
 * written in its SerializedName.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.common.service_info.models.VaccountInfo

/**
 * Only the bottom sheet title and selected service id are declared nullable; the other four fields
 * are non-null.
 */
data class SubscriptionPlanResult(
    @SerializedName("features") val features: FeaturesInfo,
    @SerializedName("bottomSheetTitle") val bottomSheetTitle: String?,
    @SerializedName("SelectedServiceId") val selectedServiceId: String?,
    @SerializedName("VaccountInfo") val vaccountInfo: VaccountInfo,
    @SerializedName("wallet") val wallet: Long,
    @SerializedName("ServicesInfo") val servicesInfo: List<ServiceItem>

)

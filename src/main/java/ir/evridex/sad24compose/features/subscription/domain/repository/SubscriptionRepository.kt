/*
 * Forwards subscription requests straight to ApiService as suspending calls and returns each
 * response model unchanged. No caching, mapping or error handling happens here, so anything
 * ApiService throws reaches the caller.
 */
package ir.evridex.sad24compose.features.subscription.domain.repository

import android.content.Context
import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.features.subscription.domain.models.MySubscriptionModel
import ir.evridex.sad24compose.features.subscription.domain.models.SubscriptionPlanModel
import ir.evridex.sad24compose.features.subscription.domain.models.VerifyDiscountCodeModel

class SubscriptionRepository(
    private val apiService: ApiService,
    private val context: Context
) {
    suspend fun getMySubscription(): MySubscriptionModel {
        return apiService.getMySubscriptions()
    }

    suspend fun getSubscriptionsPlan(): SubscriptionPlanModel {
        return apiService.getSubscriptionPlan()
    }

    /**
     * Both arguments pass through unmodified and in the same order, discount code first, then
     * service id as text.
     */
    suspend fun verifyDiscountCode(
        discountCode: String,
        serviceId: String
    ): VerifyDiscountCodeModel {
        return apiService.verifyDiscountCode(discountCode, serviceId)
    }
}

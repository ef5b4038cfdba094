/*
 * Shows a generic error message whose retry action first resets the view model's loading state,
 * then asks it for the subscriptions again.
 */
package ir.evridex.sad24compose.features.subscription.ui

import androidx.compose.runtime.Composable
import ir.evridex.sad24compose.common.components.ErrorComponent
import ir.evridex.sad24compose.features.subscription.viewmodel.MySubscriptionViewModel

@Composable
fun MySubscriptionsErrorContent(model: MySubscriptionViewModel) {
    ErrorComponent(message = "خطایی رخ داده است، مجددا تلاش کنید") {
        model.resetLoading()
        model.getMySubscriptions()
    }
}

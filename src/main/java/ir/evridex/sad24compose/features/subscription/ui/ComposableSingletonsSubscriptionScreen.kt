/*
 * Defines top-level composable lambdas for the subscription screen's loading shimmer and empty
 * state, each created once and taking no parameters.
 */
package ir.evridex.sad24compose.features.subscription.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.evridex.sad24compose.common.components.EmptyComponent
import ir.evridex.sad24compose.features.subscription.ui.components.SubscriptionShimmer

internal val subscriptionShimmerContent: @Composable () -> Unit = {
    SubscriptionShimmer()
}

internal val subscriptionEmptyContent: @Composable () -> Unit = {
    EmptyComponent(Modifier)
}

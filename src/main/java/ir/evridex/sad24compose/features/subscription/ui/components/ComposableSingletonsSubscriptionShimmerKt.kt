package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.runtime.Composable

/**
 * The three lambdas below are empty; calling them emits nothing.
 */
object ComposableSingletonsSubscriptionShimmerKt {
    //@formatter:off
    internal val lambda1: @Composable () -> Unit = {
    }
    //@formatter:on
    internal val lambda2: @Composable () -> Unit = {
    }
    internal val lambda3: @Composable () -> Unit = {
    }
}

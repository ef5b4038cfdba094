package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.runtime.Composable

/**
 * All five lambdas have empty bodies, so invoking any of them emits no composable content and
 * takes no input.
 */
object ComposableSingletonsMySubscriptionShimmerKt {
    //@formatter:off
    internal val lambda1: @Composable () -> Unit = {
    }
    //@formatter:on
    internal val lambda2: @Composable () -> Unit = {
    }
    //@formatter:off
    internal val lambda3: @Composable () -> Unit = {
    }
    //@formatter:on
    internal val lambda4: @Composable () -> Unit = {
    }
    //@formatter:off
    internal val lambda5: @Composable () -> Unit = {
    }
    //@formatter:on
}

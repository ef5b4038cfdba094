/*
 * Holds five composable lambdas with empty bodies, so calling any of them puts no UI content on
 * screen.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.runtime.Composable

/**
 * Kotlin creates this object once, on first access, so each property returns the same lambda
 * instance on every read.
 */
object ComposableSingletonsMySubscriptionShimmer {
    //@formatter:off
    internal val firstBlockContent: @Composable () -> Unit = {
    }
    //@formatter:on
    internal val secondBlockContent: @Composable () -> Unit = {
    }
    //@formatter:off
    internal val thirdBlockContent: @Composable () -> Unit = {
    }
    //@formatter:on
    internal val fourthBlockContent: @Composable () -> Unit = {
    }
    //@formatter:off
    internal val fifthBlockContent: @Composable () -> Unit = {
    }
    //@formatter:on
}

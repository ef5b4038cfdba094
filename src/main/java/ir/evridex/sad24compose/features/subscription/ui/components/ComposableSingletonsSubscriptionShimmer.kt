/*
 * Holds three composable lambdas with empty bodies; calling any of them emits no UI.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletonsSubscriptionShimmer {
    //@formatter:off
    internal val firstBlockContent: @Composable () -> Unit = {
    }
    //@formatter:on
    internal val secondBlockContent: @Composable () -> Unit = {
    }
    /**
     * This lambda is also built once with the object and reused on every read.
     */
    internal val thirdBlockContent: @Composable () -> Unit = {
    }
}

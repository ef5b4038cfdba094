/*
 * Holds one composable lambda that draws CircularDayProgress with 250 of 365 days remaining, a 120
 * dp diameter and a 10 dp stroke.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ComposableSingletonsCircularDayProgress {
    //@formatter:off
    internal val sampleProgress: @Composable () -> Unit = {
        CircularDayProgress(remainingDays = 250, totalDays = 365, diameter = 120.dp, strokeWidth = 10.dp)
    }
    //@formatter:on
}

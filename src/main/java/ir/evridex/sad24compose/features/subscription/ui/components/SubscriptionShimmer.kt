/*
 * Draws a loading skeleton for the subscription screen as a padded column of three full-width,
 * rounded shimmer blocks spaced 16dp apart, with a preview that renders it alone.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.common.components.ShimmerWrapper

@Composable
fun SubscriptionShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The index sets each block's height: 0 gives 220dp, 1 gives 400dp, and 2 falls to the
        // else branch at 60dp.
        repeat(3) {
            // Visibility is fixed to true and the content is empty, so each block only shows the
            // shimmer shape.
            ShimmerWrapper(
                isVisible = true,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        when (it) {
                            0 -> 220.dp
                            1 -> 400.dp
                            else -> 60.dp
                        }
                    )
            ) {}
        }

    }
}

/**
 * showSystemUi frames the preview inside a device screen with its system bars.
 */
@Preview(showSystemUi = true)
@Composable
fun ShimmerPreview() {
    SubscriptionShimmer()
}

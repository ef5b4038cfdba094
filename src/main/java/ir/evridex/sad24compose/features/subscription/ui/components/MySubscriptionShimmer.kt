/*
 * Draws a loading placeholder for the subscription screen as a vertical stack of five full-width,
 * 12dp-rounded shimmer blocks, with a preview that renders it inside a device frame.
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
fun MySubscriptionShimmer() {
    // Gaps of 16dp separate the blocks, so the stack is 220+120+120+60+400 = 920dp of blocks plus
    // four 16dp gaps, 984dp tall.
    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing lambda is empty, so no content is placed inside the wrapper; the block's
        // look comes from its size modifier and 12dp rounded shape.
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(220.dp),
            true,
            RoundedCornerShape(12.dp)
        ) {}
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(120.dp),
            true,
            RoundedCornerShape(12.dp)
        ) {}
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(120.dp),
            true,
            RoundedCornerShape(12.dp)
        ) {}
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(60.dp),
            true,
            RoundedCornerShape(12.dp)
        ) {}
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(400.dp),
            true,
            RoundedCornerShape(12.dp)
        ) {}
    }
}

/**
 * showSystemUi draws the status and navigation bars around the preview.
 */
@Preview(showSystemUi = true)
@Composable
fun MySubscriptionShimmerPreview() {
    MySubscriptionShimmer()
}

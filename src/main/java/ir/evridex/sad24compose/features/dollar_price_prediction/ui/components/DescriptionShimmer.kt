/*
 * Draws a placeholder of four identical full-width, 20dp-high shimmer bars with 12dp rounded
 * corners, stacked in a column with 16dp gaps. Each bar is a ShimmerWrapper with isVisible fixed
 * to true and an empty content block, so nothing here ever swaps in real text. The preview shows
 * the same placeholder inside the app's Directionality wrapper with the system UI frame.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.ShimmerWrapper

@Composable
fun DescriptionShimmer() {
    // Alignment.Start follows the layout direction, so the bars start from the right edge in a
    // right-to-left layout.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The modifier and shape are passed by position around the named isVisible argument, so
        // this call depends on ShimmerWrapper's parameter order.
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(20.dp),
            isVisible = true,
            RoundedCornerShape(12.dp)
        ) { }
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(20.dp),
            isVisible = true,
            RoundedCornerShape(12.dp)
        ) { }
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(20.dp),
            isVisible = true,
            RoundedCornerShape(12.dp)
        ) { }
        ShimmerWrapper(
            Modifier
                .fillMaxWidth()
                .height(20.dp),
            isVisible = true,
            RoundedCornerShape(12.dp)
        ) { }
    }
}

@Preview(showSystemUi = true)
@Composable
fun DescriptionShimmerPreview() {
    Directionality {
        DescriptionShimmer()
    }
}

/*
 * Draws a loading placeholder for the prediction screen: a column of three full-width blocks, 350,
 * 70 and 200 dp tall, each rounded to 12 dp and drawn by ShimmerWrapper with an empty content
 * lambda.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.components.ShimmerWrapper

@Composable
fun PredictPriceShimmer() {
    // Blocks are spaced 16 dp apart inside 16 dp of side padding, and the column sets no width of
    // its own, so the blocks' fillMaxWidth takes the width the parent allows.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        ),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // With an empty content lambda, the fixed height is the only thing that sizes each block,
        // and isVisible is always passed as true.
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
        ) {}

        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
        ) {}

        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
        ) {}
    }
}

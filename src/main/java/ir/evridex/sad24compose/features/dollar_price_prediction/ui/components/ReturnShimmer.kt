/*
 * Draws a fixed loading placeholder of four identical rows, each built only from ShimmerWrapper
 * calls given empty content, so the visible shapes come entirely from the size and shape each call
 * receives. ReturnShimmer takes no parameters and reads no state, so every call lays out the same
 * sizes, and the preview only wraps it in Directionality.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.ShimmerWrapper

@Composable
fun ReturnShimmer() {
    // The outer column adds 16 dp of side padding and 16 dp between rows; with each row 68 dp
    // tall, the whole placeholder is 4 × 68 + 3 × 16 = 320 dp high.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // SpaceBetween pushes the bar stack to one edge and the large block to the other, so the
        // gap between them grows with screen width instead of having a fixed size.
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Three 20 dp bars with 4 dp gaps stack to 20 × 3 + 4 × 2 = 68 dp, taller than the 60
            // dp block, so with Top alignment the row is 68 dp high and the block leaves 8 dp free
            // below it.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Bar widths rise 100, 120, 160 dp down the stack; every call here passes true and
                // a 12 dp rounded shape.
                ShimmerWrapper(Modifier.width(100.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(120.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(160.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
            }
            ShimmerWrapper(Modifier.width(130.dp).height(60.dp), true, shape = RoundedCornerShape(12.dp)) {}
        }
        // This row and the two after it repeat the first exactly, so a size change must be made in
        // all four to keep them matching.
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ShimmerWrapper(Modifier.width(100.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(120.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(160.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
            }
            ShimmerWrapper(Modifier.width(130.dp).height(60.dp), true, shape = RoundedCornerShape(12.dp)) {}
        }
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ShimmerWrapper(Modifier.width(100.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(120.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(160.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
            }
            ShimmerWrapper(Modifier.width(130.dp).height(60.dp), true, shape = RoundedCornerShape(12.dp)) {}
        }
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ShimmerWrapper(Modifier.width(100.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(120.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
                ShimmerWrapper(Modifier.width(160.dp).height(20.dp), true, shape = RoundedCornerShape(12.dp)) {}
            }
            ShimmerWrapper(Modifier.width(130.dp).height(60.dp), true, shape = RoundedCornerShape(12.dp)) {}
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun ReturnShimmerPreview() {
    // The preview renders the placeholder inside Directionality rather than on its own.
    Directionality { ReturnShimmer() }
}

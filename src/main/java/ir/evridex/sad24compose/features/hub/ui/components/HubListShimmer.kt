/*
 * Draws a fixed loading skeleton for the hub screen: a banner block, a two-by-two tile grid, a row
 * of four tab pills and four list rows, each drawn by ShimmerWrapper with isVisible set to true
 * and an empty content lambda. Blocks stack in a Column with 16dp side padding and 16dp between
 * children.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/**
 * Takes no parameters and holds no state, so every composition gives the same layout.
 */
@Composable
fun HubListShimmer() {
    // Each repeated Row is a separate child here, so the two grid rows sit 16dp apart vertically,
    // wider than the 12dp gap between tiles in a row.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {


        // Hot Events Carousel Placeholder
        ShimmerWrapper(
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .height(86.dp),
            content = {
            }
        )



        // Tetris Menu Grid Placeholder (2 rows of 2 items)
        repeat(2) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both tiles use weight(1f), so they split the width left after the 12dp gap: at a
                // 360dp screen, 360 − 32 padding = 328, minus 12 leaves 316, so each tile is
                // 158dp.
                ShimmerWrapper(
                    isVisible = true,
                    shape = RoundedCornerShape(12.dp),
                    modifier = Modifier
                        .weight(1f)
                        .height(75.dp),
                    content = {
                    }
                )
                ShimmerWrapper(
                    isVisible = true,
                    shape = RoundedCornerShape(12.dp),
                    modifier = Modifier
                        .weight(1f)
                        .height(75.dp),
                    content = {
                    }
                )
            }
        }

        // Tabs Section Placeholder
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Four equal weights share the width after three 12dp gaps: 328 − 36 = 292, so each
            // pill is 73dp at that screen width.
            repeat(4) {
                ShimmerWrapper(
                    isVisible = true,
                    shape = RoundedCornerShape(20.dp),
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    content = {
                    }
                )
            }
        }

        // Recycle Lists Placeholder (Category List)
        repeat(4) {
            // fillMaxWidth fills the Column's width, which is already inset by its 16dp horizontal
            // padding.
            ShimmerWrapper(
                isVisible = true,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                content = {
                }
            )
        }
    }
}

@Composable
@Preview(showSystemUi = true)
fun HubShimmerPreview() {
    // Renders the skeleton inside a device frame with system bars for design-time preview.
    HubListShimmer()
}

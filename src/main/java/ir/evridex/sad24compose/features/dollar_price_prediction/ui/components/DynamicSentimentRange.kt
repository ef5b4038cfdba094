/*
 * Shows a read-only indicator: a value placed on a startValue..endValue scale drawn as a
 * red-to-yellow-to-green gradient bar, with a ringed thumb marking the position and a row of three
 * labels underneath. The value argument seeds remembered slider state. The Material3 Slider reads
 * that state to place the custom thumb over the custom track. Because the slider is disabled, only
 * a new value argument moves the thumb. The track's pixel height and corner radius are computed
 * once from the current density and reused by the track drawing.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.theme.ThemeUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DynamicSentimentRange(
    modifier: Modifier = Modifier,
    value: Float = 0.5f,
    startValue: Float = -100f,
    endValue: Float = 100f,
    textStart: String? = "خرید قوی",
    textCenter: String? = "متعادل",
    textEnd: String? = "فروش قوی",
) {
    // Seeded from value and keyed on it, so a later value argument moves the thumb.
    // The default 0.5 in -100..100 sits at fraction 100.5/200 ≈ 0.5025, just right of
    // centre.
    var sliderPosition by remember(value) { mutableFloatStateOf(value) }
    // Passed to SliderDefaults.colors and also painted by the custom thumb below as its outer
    // circle.
    val thumbColor = Color(0xFF333333)

    val trackHeight = 6.dp
    val density = LocalDensity.current
    // Converts the 6 dp height to pixels once; the corner radius is half of it, so both bar ends
    // are full semicircles, e.g. 6 dp at density 2 gives 12 px and a 6 px radius.
    val trackHeightPx = remember { with(density) { trackHeight.toPx() } }
    val trackCornerRadius = remember { CornerRadius(trackHeightPx / 2) }

    // The gradient track is always drawn left to right
    Directionality(LayoutDirection.Ltr) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With enabled = false the user cannot drag the thumb, so its position comes from
                // the value argument. For example, value 50 on -100..100 sits at (50 + 100) / 200
                // = 0.75 of the track, between yellow and green. The built-in track colours are
                // transparent so that only the gradient drawn in the track slot shows.
                Slider(
                    value = sliderPosition,
                    valueRange = startValue..endValue,
                    onValueChange = { newValue -> sliderPosition = newValue },
                    modifier = Modifier
                        .weight(1f)
                        .padding(0.dp),
                    enabled = false,
                    colors = SliderDefaults.colors(
                        thumbColor = thumbColor,
                        activeTrackColor = Color.Transparent,
                        inactiveTrackColor = Color.Transparent
                    ),
                    thumb = {
                        Canvas(modifier = Modifier.size(20.dp)) {
                            // The thumb canvas is 20 dp, so the outer circle has a 10 dp radius
                            // and the white inner circle 10 / 1.4 ≈ 7.1 dp, which leaves a dark
                            // ring about 2.9 dp wide.
                            val thumbRadius = size.minDimension / 2
                            drawCircle(color = thumbColor, radius = thumbRadius, center = center)
                            drawCircle(color = Color.White, radius = thumbRadius / 1.4f, center = center)
                        }
                    },
                    track = {
                        Canvas(modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp)
                            .height(trackHeight)
                        ) {
                            // The colours spread evenly across the full canvas width: red at
                            // startValue, yellow at the midpoint and green at endValue.
                            val colorPalette = listOf(
                                Color(0xFFFF5656), // Red
                                Color(0xFFF2EA08), // Yellow
                                Color(0xFF4EBE69)  // Green
                            )
                            val trackGradient = Brush.horizontalGradient(
                                colors = colorPalette,
                                startX = 0f,
                                endX = size.width
                            )
                            // The canvas is already trackHeight tall, so this offset is normally
                            // zero; it keeps the bar vertically centred if the canvas height
                            // differs from the remembered pixel height.
                            val trackTopOffset = (size.height - trackHeightPx) / 2
                            drawRoundRect(
                                brush = trackGradient,
                                topLeft = Offset(0f, trackTopOffset),
                                size = Size(size.width - 0f, trackHeightPx),
                                cornerRadius = trackCornerRadius,
                                style = Fill
                            )
                        }
                    }
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each label takes an equal third of the width; this one is aligned to End so it
                // sits toward the centre label, and a null text falls back to the literal given
                // here.
                Text(
                    text = (textStart) ?: "فروش قوی",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    textAlign = TextAlign.End,
                    style = ThemeUtils.typography.regular
                )
                Text(
                    text = (textCenter) ?: "متعادل",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    textAlign = TextAlign.Center,
                    style = ThemeUtils.typography.regular
                )
                // Aligned to Start so it sits next to the centre third, mirroring the first label.
                Text(
                    text = (textEnd) ?: "خرید قوی",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    textAlign = TextAlign.Start,
                    style = ThemeUtils.typography.regular
                )
            }
        }
    }
}

/**
 * Renders the component with every default inside MaterialTheme for the IDE preview pane.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCustomSentimentSliderWithGradient() {
    MaterialTheme {
        DynamicSentimentRange()
    }
}

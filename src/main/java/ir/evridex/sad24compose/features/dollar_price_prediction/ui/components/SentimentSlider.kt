/*
 * Shows a read-only sentiment gauge. A disabled Material3 slider places a custom ring-shaped thumb
 * at initialValue within startValue..endValue. The rounded range ends sit on either side of the
 * slider, and a row of three labels sits below it. The whole layout is wrapped in Directionality
 * with LayoutDirection.Ltr, so the low end is laid out on the left. Any null label falls back to
 * its default text.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection

import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.theme.ThemeUtils

import kotlin.math.roundToInt

/**
 * سلایدر
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SentimentSlider(
    modifier: Modifier = Modifier,
    initialValue: Float = 0.5f,
    startValue: Float = 0f,
    endValue: Float = 100f,
    textEnd:String? = "اشباع خرید",
    textCenter:String? = "خنثی",
    textStart:String? = "اشباع فروش",
) {
    // Keyed on initialValue, so a later value argument moves the thumb.
    // Material3 Slider clamps the value into startValue..endValue, so the default 0.5 on 0..100
    // sits near the left end.
    var sliderPosition by remember(initialValue) { mutableFloatStateOf(initialValue) }

    // Both colors are the same blue. thumbColor feeds SliderDefaults.colors and also the outer
    // circle drawn in the custom thumb Canvas, so changing it recolors both.
    val trackColor = Color(color = 0xFF1E5BB2)
    val thumbColor = Color(color = 0xFF1E5BB2)

    // Left-to-right is requested here so the startValue number and startValue label are placed
    // first, on the left, and the slider fills from the left.
    Directionality(
        direction = LayoutDirection.Ltr,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first row holds the start number, the slider and the end number. The slider's
            // weight(1f) takes all width the two numbers leave, and SpaceBetween keeps the numbers
            // at the outer edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The range ends are shown rounded to whole numbers. For example, 0f shows "0" and
                // 99.6f shows "100".
                Text(
                    text = startValue.roundToInt().toString(),
                    color = Color.Gray,
                    style = ThemeUtils.typography.regular,
                )

                // With enabled = false the user cannot drag the thumb, so the slider only displays
                // sliderPosition. The onValueChange write-back just mirrors any reported value
                // into that state.
                Slider(
                    value = sliderPosition,
                    onValueChange = { newValue ->
                        sliderPosition = newValue
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 6.dp),
                    enabled = false,
                    valueRange = startValue..endValue,
                    colors = SliderDefaults.colors(
                        thumbColor = thumbColor,
                        activeTrackColor = trackColor,
                        inactiveTrackColor = Color.LightGray,
                    ),
                    thumb = {
                        Canvas(modifier = Modifier.size(20.dp)) {
                            // The canvas is 20dp square, so radius is 10dp. The white inner circle
                            // has radius 10 / 1.4 ≈ 7.14dp, leaving a blue ring about 2.86dp wide.
                            val radius = size.minDimension / 2

                            // Draw outer circle
                            drawCircle(
                                color = thumbColor,
                                radius = radius,
                                center = center
                            )

                            // Draw inner circle
                            drawCircle(
                                color = Color.White,
                                radius = radius / 1.4f,
                                center = center
                            )
                        }
                    },
                    track = { sliderState ->
                        SliderDefaults.Track(sliderState = sliderState)
                    }
                )

                Text(
                    text = endValue.roundToInt().toString(),
                    color = Color.Gray,
                    style = ThemeUtils.typography.regular,
                )
            }

            // There are three equal-weight label columns. The start label aligns End and the end
            // label aligns Start, so both side texts sit toward the centered middle label rather
            // than at the screen edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // These fallbacks repeat the parameter defaults, so passing null for a label gives
                // the same text as leaving the argument out.
                Text(
                    text = textStart ?: "اشباع فروش",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    textAlign = TextAlign.End,
                    style = ThemeUtils.typography.regular,
                )
                Text(
                    text = textCenter ?: "خنثی",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    textAlign = TextAlign.Center,
                    style = ThemeUtils.typography.regular,
                )
                Text(
                    text = textEnd ?: "اشباع خرید",
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    textAlign = TextAlign.Start,
                    style = ThemeUtils.typography.regular,
                )
            }
        }

    }
}


@Preview(showBackground = true)
@Composable
fun PreviewCustomSentimentSlider() {
    MaterialTheme {


    }
}
@Preview(showBackground = true)
@Composable
fun PreviewCustomSentimentSliderBuy() {
    MaterialTheme {


    }
}
@Preview(showBackground = true)
@Composable
fun PreviewCustomSentimentSliderSell() {
    MaterialTheme {


    }
}

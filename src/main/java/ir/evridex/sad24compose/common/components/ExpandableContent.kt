/*
 * Shows a white, full-width card whose content, supplied by the caller, starts hidden and is shown
 * or hidden by a toggle button at the bottom of the card. One remembered expanded flag drives
 * three things together: the AnimatedVisibility around the content, the button's label, and the
 * target angle of the arrow icon's rotation. The visibility transition and the rotation both run
 * as 500 ms tweens, so the arrow finishes turning as the content finishes growing or shrinking.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.ContinuousCornerShape

@Composable
fun ExpandableContent(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {

    // The card starts collapsed. remember keeps the flag across recompositions but not when the
    // composable leaves composition, so the card opens collapsed again after that.
    var expanded by remember {
        mutableStateOf(false)
    }
    // The angle animates between 0 and 180 degrees, so the down arrow points up when expanded. A
    // toggle during the animation retargets from the current angle instead of jumping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) {
            180f
        } else {
            0f
        },
        animationSpec = tween(
            durationMillis = 500
        ),
        label = "ArrowRotation"
    )

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = ContinuousCornerShape(80f),
        colors= CardDefaults.cardColors(Color.White)
    ) {
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // Expanding and shrinking from Alignment.Top keeps the content's top edge fixed, so it
            // grows downward toward the button while fading over the same 500 ms.
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn(tween(500)) + expandVertically(
                    tween(
                        500
                    ),
                    Alignment.Top
                ),
                exit = fadeOut(tween(500)) + shrinkVertically(
                    tween(
                        500
                    ),
                    Alignment.Top
                )
            ) {
                // This Column stacks the composables emitted by content vertically.
                Column {
                    content()
                }
            }

            // The button flips the flag, which swaps its label and starts both animations at once.
            // It sits below the content, so it slides down as the content appears.
            SecondaryButton(
                onClick = { expanded = !expanded },
                text = if (expanded) {
                    "مشاهده کمتر"
                } else {
                    "مشاهده بیشتر"
                },
                color = ThemeUtils.colors.predictPricePrimary,
                typography = ThemeUtils.typography.medium.copy(
                    color = ThemeUtils.colors.predictPricePrimary,
                    fontSize = 14.sp
                ),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_down),
                        contentDescription = null,
                        tint = ThemeUtils.colors.predictPricePrimary,
                        modifier = Modifier.rotate(rotation)
                    )
                }
            )
        }

    }
}

@Preview(showSystemUi = true)
@Composable
fun ExpandablePreview() {
    // The empty lambda makes the preview show only the collapsed card with its toggle button.
    ExpandableContent(content = {

    })
}

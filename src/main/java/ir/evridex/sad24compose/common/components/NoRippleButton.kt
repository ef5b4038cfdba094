/*
 * Wraps content in a 48dp-tall clickable box that centers it, adds 8dp of horizontal padding, and
 * shows no ripple or other press indication.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun NoRippleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .height(48.dp)
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The inner box carries the padding, so the caller's modifier applies only to the outer
        // clickable area.
        Box(
            modifier = Modifier.padding(horizontal = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

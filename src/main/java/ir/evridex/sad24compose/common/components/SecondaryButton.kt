/*
 * Draws a pill-shaped outlined button with a fixed 46.dp height. While isLoading is true it turns
 * off clicks and shows a small spinner in place of the label and the trailing content.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils

/**
 * Outlined sibling of PrimaryButton: a bordered button in [color] whose label uses the first of
 * [textStyle], [style] and [typography] given, followed by the optional [content] (e.g. an icon).
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    fillMaxWidth: Boolean = true,
    color: Color = ThemeUtils.colors.primary,
    textColor: Color = color,
    style: TextStyle? = null,
    textStyle: TextStyle? = null,
    typography: TextStyle? = null,
    content: (@Composable () -> Unit)? = null
) {
    // The 46.dp height applies whether or not the full-width modifier is added. Zero content
    // padding gives the label and spinner the button's whole inner area.
    OutlinedButton(
        onClick = onClick,
        modifier = (if (fillMaxWidth) modifier.fillMaxWidth() else modifier).height(46.dp),
        enabled = !isLoading,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor),
        contentPadding = PaddingValues(0.dp)
    ) {
        if (isLoading) {
            // The spinner takes the border color, not textColor, so the two differ whenever a
            // caller passes its own textColor.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
        } else {
            // Only the theme fallback style puts textColor into the style itself. A caller style
            // that sets its own color overrides the button's content color. basicMarquee scrolls a
            // label that is too wide to fit.
            Text(
                text = text,
                modifier = Modifier.basicMarquee(),
                style = textStyle ?: style ?: typography ?: ThemeUtils.typography.medium.copy(color = textColor)
            )
            // The trailing content sits in the non-loading branch only, so it disappears together
            // with the label while loading.
            if (content != null) {
                Spacer(Modifier.width(4.dp))
                content()
            }
        }
    }
}

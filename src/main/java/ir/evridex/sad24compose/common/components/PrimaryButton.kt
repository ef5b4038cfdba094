/*
 * Draws a themed Material 3 button that shows either a scrolling text label or a small spinner,
 * and stops clicks while loading. Size, shape, colors and text style all have theme-based defaults
 * that callers can override.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.evridex.sad24compose.common.theme.ThemeUtils

/**
 * The shape default is built from cornerRadius as a percent, so 50 gives pill ends and null also
 * falls back to 50; an explicit shape makes cornerRadius have no effect.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    height: Dp = 46.dp,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    cornerRadius: Int? = 50,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = ThemeUtils.colors.primary,
        contentColor = ThemeUtils.colors.shimmer,
        disabledContainerColor = ThemeUtils.colors.primary.copy(alpha = 0.5f),
        disabledContentColor = ThemeUtils.colors.primary.copy(alpha = 0.5f)
    ),
    shape: RoundedCornerShape = RoundedCornerShape(cornerRadius ?: 50),
    textStyle: TextStyle = ThemeUtils.typography.medium.copy(
        color = Color.White,
        fontSize = 14.sp
    ),
    progressColor: Color = Color.Black
) {
    // The height always comes after the caller's modifier, and fillMaxWidth is added only when
    // fillWidth is true.
    val buttonModifier = if (fillWidth) {
        modifier
            .fillMaxWidth()
            .height(height)
    } else {
        modifier.height(height)
    }

    // Loading counts as disabled, so the disabled colors apply and repeated taps cannot fire
    // onClick; zero content padding gives the label the full width.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled && !isLoading,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        // The spinner replaces the label entirely at a fixed 20dp size.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = progressColor,
                strokeWidth = 2.dp
            )
        } else {
            // basicMarquee scrolls a label that is too long instead of wrapping it.
            Text(
                text = text,
                modifier = Modifier
                    .basicMarquee(),
                style = textStyle
            )
        }
    }
}

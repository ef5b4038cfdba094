/*
 * Renders a full-width alert card with an info icon and a bold title side by side, and a
 * regular-weight description below them. The card color comes from the passed color scheme and the
 * text styles come from ThemeUtils typography. The composable keeps no state and shows whatever
 * strings it receives.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.common.theme.theme_colors.AppColorScheme
import ir.evridex.sad24compose.core.utils.ContinuousCornerShape

@Composable
fun PredictPriceAlert(colorScheme: AppColorScheme, title: String, description: String) {
    // Forcing right-to-left here makes Start mean the right edge for the row, the column alignment
    // and the text, whatever the device locale is.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // The background is applied before the padding, so the colored shape covers the padded
        // area and the 16 dp inset keeps the content off its edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorScheme.predictPriceAlertCard,
                    shape = ContinuousCornerShape(80f)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // No tint: the drawable is drawn with its own colors
                Icon(painterResource(R.drawable.ic_info_alert), tint = null, contentDescription = "icon")
                // Under right-to-left layout the icon sits at the right, and this gap separates it
                // from the title on its left.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = title,
                    style = ThemeUtils.typography.bold
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The fixed 28 sp line height applies only to the description and overrides the line
            // height in the regular style.
            Text(
                text = description,
                lineHeight = 28.sp,
                style = ThemeUtils.typography.regular
            )
        }
    }
}

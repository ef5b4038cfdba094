/*
 * Draws an alert card: a rounded box tinted with the caller's colour that holds an icon and bold
 * title on one row and a regular-weight description below. Everything inside is laid out
 * right-to-left, whatever the device locale.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun AlertComponent(
    backgroundColor:Color,
    icon:Int?,
    title:String,
    description:String
){
    // Forcing Rtl here makes every Start below mean the right edge, so the icon sits at the far
    // right and the title follows to its left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The background comes before the padding, so the 12dp rounded colour fills the whole card
        // and the 16dp padding only insets the content.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = backgroundColor, RoundedCornerShape(12.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null icon falls back to ic_danger_circle, and a non-null icon has to be a drawable
            // resource id because painterResource loads it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // No tint: the drawable keeps its own colours
                Icon(
                    painter = painterResource(icon ?: R.drawable.ic_danger_circle),
                    tint = null,
                    contentDescription = "icon"
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = title,
                    style = ThemeUtils.typography.bold
                )
            }
            // This 12dp gap separates the icon and title row from the description.
            Spacer(modifier = Modifier.height(12.dp))
            // The 28.sp lineHeight overrides the style's line height so wrapped descriptions get
            // roomier spacing.
            Text(
                text = description,
                style = ThemeUtils.typography.regular,
                lineHeight = 28.sp,
            )
        }
    }
}

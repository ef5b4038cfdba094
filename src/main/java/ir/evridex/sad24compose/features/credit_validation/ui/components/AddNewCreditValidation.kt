/*
 * Draws a full-width, 200dp-tall white card with 16dp rounded corners, holding a circled plus
 * icon, a bold title and a smaller subtitle. Taps anywhere on the card go straight to the caller's
 * lambda, and the card keeps no state of its own.
 */
package ir.evridex.sad24compose.features.credit_validation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun AddNewCreditValidation(clickable: () -> Unit) {
    // Clickable comes before the size and background modifiers, so the whole 200dp rectangle takes
    // taps, including its corners outside the rounded shape.
    Box(
        Modifier
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = clickable
            )
            .fillMaxWidth()
            .height(200.dp)
            .background(
                Color.White,
                RoundedCornerShape(16.dp)
            ), contentAlignment = Alignment.Center
    ) {
        // The column wraps its content, so the box's center alignment centers the whole stack
        // vertically.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background comes before the padding, so the primary circle spans the 36dp icon
            // plus 16dp on each side, which makes a 68dp disc.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.background(ThemeUtils.colors.primary, CircleShape).padding(16.dp).size(36.dp),
                tint = Color.White
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = "درخواست اعتبارسنجی جدید",
                style = ThemeUtils.typography.bold
            )
            Spacer(Modifier.height(8.dp))
            // The copy call only lowers the regular style to 12sp for this subtitle and leaves the
            // theme's style unchanged.
            Text("با ثبت درخواست جدید، رتبه اعتباری استعلام خواهد شد", style = ThemeUtils.typography.regular.copy(fontSize = 12.sp))
        }
    }
}

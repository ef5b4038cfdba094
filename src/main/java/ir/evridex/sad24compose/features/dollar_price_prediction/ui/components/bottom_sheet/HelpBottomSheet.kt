/*
 * Lays out help content as a vertical column: a description, an optional shaded detail box, and a
 * back button that calls the caller's callback. Both texts are parsed with
 * AnnotatedString.fromHtml, so callers can pass simple HTML markup. The composable keeps no state,
 * so hiding or showing the sheet is up to whoever supplies onBackClick.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.common.components.SecondaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils

/**
 * The description is always shown; detail and onBackClick are optional, and by default the button
 * does nothing.
 */
@Composable
fun HelpBottomSheet(
    description: String,
    detail: String? = null,
    onBackClick: () -> Unit = {},
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = AnnotatedString.fromHtml(description),
            style = ThemeUtils.typography.regular
        )

        // Uses the same null-or-empty test as the box below, so the 16dp gap appears only when the
        // box does.
        if (detail?.takeIf { it.isNotEmpty() } != null) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // An empty detail string is treated like null, so no box is drawn.
        detail?.takeIf { it.isNotEmpty() }?.let {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFFF2F3F7), shape = RoundedCornerShape(12.dp))
                    .padding(12.dp), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = AnnotatedString.fromHtml(it),
                    style = ThemeUtils.typography.regular.copy(fontSize = 12.sp)
                )
            }
        }

        // This fixed 24dp gap comes before the button whether or not a detail box is shown.
        Spacer(modifier = Modifier.height(24.dp))

        SecondaryButton(
            text = "بازگشت",
            onClick = onBackClick,
            textColor = ThemeUtils.colors.predictPricePrimary,
            textStyle = ThemeUtils.typography.regular.copy(
                color = ThemeUtils.colors.predictPricePrimary
            )
        )
    }
}

/**
 * The preview passes a non-empty detail so that both text blocks render.
 */
@Preview(showSystemUi = true)
@Composable
fun HelpPreview() {
    val showSheet = remember { mutableStateOf(true) }
    HelpBottomSheet("descritpion", detail = "long") {
        showSheet.value = !showSheet.value
    }
}

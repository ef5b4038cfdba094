/*
 * Renders FAQ entries as white rounded cards in one column, each showing its question and, while
 * expanded, its answer. Each card's open flag is remembered with its Faq item as the key, so a tap
 * changes only that card, and a different item at that spot starts closed.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.subscription.domain.models.Faq

/** The FAQ of the subscriptions page in displayOrder; tapping a question shows its answer. */
@Composable
fun Questions(faq: List<Faq>) {
    // Cards sit 8.dp apart; an empty faq list gives an empty column.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // sortedBy builds a sorted copy on each recomposition and keeps input order for equal
        // displayOrder values.
        faq.sortedBy { it.displayOrder }.forEach { item ->
            var open by remember(item) { mutableStateOf(false) }
            // clickable comes before padding, so a tap anywhere on the card, padding included,
            // flips open.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .clickable { open = !open }
                    .padding(12.dp)
            ) {
                Text(item.question, style = ThemeUtils.typography.medium)
                // The answer sits 8.dp below the question and only exists while open is true.
                if (open) Text(item.answer, style = ThemeUtils.typography.regular, modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}

/*
 * Lays out a horizontally scrolling row where the caller's lambda draws each list element,
 * followed by a thin light-gray vertical divider on every element but the last.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun <T> LazyRowWithDividers(items: List<T>, itemContent: @Composable (T) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEachIndexed { index, item ->
            item {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    itemContent(item)
                    // lastIndex is size minus one, so for three items indices 0 and 1 get a
                    // divider and index 2 does not; an empty list emits no items at all.
                    if (index < items.lastIndex)
                        VerticalDivider(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .height(40.dp),
                            thickness = 1.dp,
                            color = Color(0xFFE7E7E7)
                        )
                }
            }
        }
    }
}

/*
 * Draws one pending comment per index in a lazy list: a bullet made of a 10dp dot centered in a
 * 20dp disc, the comment text beside it, 20dp of vertical space, then an indented divider. The
 * comment is read from items, while the divider check uses pendingComments.lastIndex, so the two
 * lists are expected to have the same size.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel

class IndexedItemContent(private val items: List<PendingCommentModel?>, private val pendingComments: List<PendingCommentModel?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, idx: Int) {
        // Throws NullPointerException when the entry at idx is null, and IndexOutOfBoundsException
        // when idx is outside items.
        val item: PendingCommentModel = items.get(index = idx)!!
        val modifier = Modifier.padding(start = 8.dp, top = 8.dp)
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            Box(modifier = Modifier.size(20.dp).background(color = Color(4294964199L), shape = CircleShape), contentAlignment = Alignment.Center) {
                Box(modifier = Modifier.size(10.dp).background(color = Color(4294804749L), shape = CircleShape)) {}
            }
            Text(text = item.comment, style = ThemeUtils.typography.regular.copy(color = Color(4285558896L)))
        }
        Spacer(modifier = Modifier.padding(top = 20.dp))
        // No divider after the last comment.
        if (idx != pendingComments.lastIndex) {
            val color: Color = Color(4293388263L)
            // The 48dp start inset equals the row's 8dp padding plus the 20dp bullet plus the 20dp
            // spacing, so the divider begins under the comment text.
            Modifier.padding(start = 48.dp).let { modifier: Modifier ->
                HorizontalDivider(modifier = modifier, color = color)
            }
        }
    }
}

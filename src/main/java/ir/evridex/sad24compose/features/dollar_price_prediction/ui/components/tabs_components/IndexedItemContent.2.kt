/*
 * Draws one entry of a lazy list of pending comments: a circle marker beside the comment text,
 * then a spacer and, except on the last entry, a divider. The class implements the @Composable
 * LazyItemScope.(Int) -> Unit type, so an instance can serve as indexed item content. items
 * supplies each row's text, while pendingComments only decides where the divider stops. The
 * divider drops exactly on the final row only when both lists have the same size.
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

class IndexedItemContent(
    private val items: List<PendingCommentModel>,
    private val pendingComments: List<PendingCommentModel>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        // An index outside items throws before anything is drawn.
        val item = items[index]

        Row(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(Color(0xffFFF3E7), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(Color(0xffFD850D), shape = CircleShape),
                    contentAlignment = Alignment.TopStart
                ) {}
            }
            Text(
                text = item.comment,
                style = ThemeUtils.typography.regular.copy(
                    color = Color(0xff707070) // Custom text color
                )
            )

        }
        Spacer(modifier = Modifier.padding(top = 20.dp))
        // With four pending comments, indices 0 to 2 get a divider and index 3 does not.
        if (index != pendingComments.size - 1)
            // The 48dp start inset lines the divider up with the text: 8dp row padding plus the
            // 20dp marker plus 20dp spacing.
            HorizontalDivider(
                modifier = Modifier.padding(start = 48.dp),
                color = Color(0xffE7E7E7)
            )
    }
}

/*
 * Renders one row of a lazy comment list: the item at the given index is drawn as a comment card,
 * followed by a light gray one-dp divider set 12 dp below it.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Item
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.CommentCard

class CommentsItemContent(private val items: List<Item>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or this lookup throws.
        val item = items[index]
        CommentCard(item.nickName, item.createDate, item.comment, item.avatar)
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            thickness = 1.dp,
            color = Color(0xFFE7E7E7)
        )
    }
}

/*
 * Wraps an (index, item) key function as an index-only one, fetching the item from items; an
 * out-of-range index throws.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel

class IndexedItemKeyOther(
    val key: (index: Int, item: PendingCommentModel) -> Any,
    private val items: List<PendingCommentModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

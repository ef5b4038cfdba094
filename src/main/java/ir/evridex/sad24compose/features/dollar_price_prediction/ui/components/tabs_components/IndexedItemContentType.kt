/*
 * Returns null as the content type for every index, after reading items[index], so an out-of-range
 * index still throws.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel

class IndexedItemContentType(
    private val items: List<PendingCommentModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

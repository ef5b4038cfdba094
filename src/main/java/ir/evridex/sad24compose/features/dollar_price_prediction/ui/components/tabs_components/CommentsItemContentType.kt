package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Item

/**
 * An index outside items throws here instead of reaching the null return.
 */
class CommentsItemContentType(private val items: List<Item>) : Function1<Int, Any?> {
    // Reads the item at the index and yields no value for it
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

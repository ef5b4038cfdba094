/*
 * Turns a key function of index and item into a key function of index alone by first fetching the
 * item from items.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel

class IndexedKeyFunction(private val key: Function2<Int, PendingCommentModel?, Any?>, private val items: List<PendingCommentModel?>) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? {
        return key.invoke(index, items.get(index))
    }
}

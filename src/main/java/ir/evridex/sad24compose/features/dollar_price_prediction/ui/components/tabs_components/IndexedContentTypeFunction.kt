package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel

/**
 * This always returns null, so every row shares one content type. An out-of-range index still
 * throws.
 */
class IndexedContentTypeFunction(private val items: List<PendingCommentModel?>) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? {
        // The item is still looked up, but no content type is given.
        items.get(index)
        return null
    }
}

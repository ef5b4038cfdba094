/*
 * Display-ready plan row: prices are already strings, and there is no Gson key mapping.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

data class SubscriptionItemModel(
    val id: String,
    val title: String,
    val originalPrice: String,
    val currentPrice: String,
    val discountPercent: Int
)

/*
 * Immutable holder pairing a name and value with a loading flag.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

data class PeriodModel(
    val name: String,
    val value: String,
    val isLoading: Boolean,

    )

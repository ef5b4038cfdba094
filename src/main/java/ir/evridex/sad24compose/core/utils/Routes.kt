package ir.evridex.sad24compose.core.utils

/**
 * Start routes for the home-menu keys that open ComposeActivity: 68 is the dollar prediction, and
 * 69-72 are, in the NavHost's order, the four screens that show the menu's "Text" and "Help".
 */
object Routes {
    fun fromCode(code: Int?): String = when (code) {
        69 -> "subscription_screen"
        70 -> "my_subscription_screen"
        71 -> "product_voucher_screen"
        72 -> "hub_screen"
        else -> "predict_dollar_screen"
    }
}

package ir.evridex.sad24compose.common

object Constants {

    /**
     * Being const, this is inlined wherever it is read.
     */
    const val IS_RELEASE = true

    // sale process color value
    const val MACD_PROGRESS = 2
    const val RSI_PROGRESS = 1

    // for sale process type
    const val DOLLAR_TYPE = "1"

    // for handling news item type
    const val INSTAGRAM_PAGE = "1"
    /**
     * News item types are string codes, so "10" must be matched as text, not as a number.
     */
    const val INSTAGRAM_POST = "2"
    const val CHROME = "3"
    const val CHROME_TAB = "4"
    const val WEBVIEW = "5"
    const val KEY = "6"
    const val ACTIVITY = "7"
    const val WEBVIEW_FULL = "8"
    const val DISMISS = "9"
    const val NAVIGATE = "10"
}

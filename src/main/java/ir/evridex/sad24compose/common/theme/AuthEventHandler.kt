/*
 * Holds auth events as app-wide Compose snapshot state, so any composable that reads these fields
 * recomposes when they change. triggerError and triggerLogout raise showAuthEvent and set the
 * message, and reset lowers it.
 */
package ir.evridex.sad24compose.common.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object AuthEventHandler {
    var showAuthEvent by mutableStateOf(false)

    var errorMessage by mutableStateOf<String?>(null)

    var statusCode by mutableStateOf<String?>(null)

    var isLogout by mutableStateOf(false)

    var showErrorBottomSheet by mutableStateOf(true)

    fun triggerError(message: String?, code: String?, showError: Boolean ) {
        showAuthEvent = true
        isLogout = false
        errorMessage = message
        statusCode = code
        showErrorBottomSheet = showError
    }

    /**
     * statusCode and showErrorBottomSheet keep whatever values the last triggerError set.
     */
    fun triggerLogout(message: String?) {
        showAuthEvent = true
        isLogout = true
        errorMessage = message
    }

    /**
     * statusCode and showErrorBottomSheet are not cleared and keep their last values.
     */
    fun reset() {
        showAuthEvent = false
        errorMessage = null
        isLogout = false
    }
}

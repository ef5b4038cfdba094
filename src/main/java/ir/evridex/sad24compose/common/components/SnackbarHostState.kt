/*
 * Keeps a first-in, first-out queue of snackbars and exposes the one on screen as Compose state,
 * so readers recompose when it changes. show enqueues a snackbar and starts display only when
 * nothing is showing. Each display runs a main-thread coroutine that clears it after its duration,
 * pauses 200 ms, then shows the next.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SnackbarHostState {
    private val queue = mutableListOf<SnackbarData>()
    private var job: Job? = null

    private val currentSnackbarState = mutableStateOf<SnackbarData?>(null)

    val currentSnackbar: SnackbarData?
        get() = currentSnackbarState.value

    fun show(message: String, type: ToastType, duration: Long = 3000) {
        val snackbar = SnackbarData(message, type, duration)
        queue.add(snackbar)
        // During the 200 ms pause the current value is null, so a new call starts the next item at
        // once, and the cancel in showNext drops the pending call.
        if (currentSnackbar == null) showNext()
    }

    private fun showNext() {
        if (queue.isEmpty()) return
        val next = queue.removeAt(0)
        setCurrentSnackbar(next)
        // Cancelling the earlier timer keeps two coroutines from clearing or advancing the queue
        // at the same time.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(next.duration)
            setCurrentSnackbar(null)
            delay(200)
            showNext()
        }
    }

    internal fun setCurrentSnackbar(data: SnackbarData?) {
        currentSnackbarState.value = data
    }
}

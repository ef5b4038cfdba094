package ir.dorravo.internal

import android.content.Context
import ir.dorravo.internal.utils.common.LifecycleState

/**
 * userIdCaptured completes the LifecycleState that waitForUserId waits on. This lets work wait
 * until the user id is captured.
 */
class MetrixLifecycle(val context: Context) {

    private val userIdFetchState = LifecycleState()

    internal fun userIdCaptured() {
        userIdFetchState.complete()
    }

    fun waitForUserId(todo: () -> Unit) {
        userIdFetchState.wait(todo)
    }
}

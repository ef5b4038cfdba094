/*
 * One-shot completion latch: wait runs its callback at once if complete was already called, and
 * otherwise hands it to the relay.
 */
package ir.dorravo.utils.common

import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo

internal class LifecycleState() {
    private val relay = PublishRelay<Boolean>()
    var isCompleted: Boolean = false
        private set

    fun complete() {
        // This guard makes the relay emit at most once, however often complete is called.
        if (!isCompleted)
            relay.accept(true)
        isCompleted = true
    }

    fun wait(todo: () -> Unit) {
        if (isCompleted)
            todo()
        else
            relay.justDo { todo() }
    }
}

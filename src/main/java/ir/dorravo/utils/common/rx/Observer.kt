/*
 * Receives elements from a Relay and decides whether and when to pass each one to its Executor. An
 * element must first pass every filter. Then, if a debouncer is set, delivery is scheduled on the
 * CPU executor; otherwise elements are counted and only every bulkCount-th one is delivered.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.debounce.DebounceTask
import ir.dorravo.debounce.Debouncer
import ir.dorravo.utils.common.IdGenerator

/**
 * Contains an executor ([on]) which is called on every new element received by the [Relay].
 */
class Observer<T>(
    private val on: Executor<T>,
    private val filters: List<Filter<T>> = emptyList(),
    private val debouncer: Debouncer? = null,
    private val bulkCount: Int = 1
) {
    private var count = 0
    private var currentElement: T? = null

    private val debouncerCallback: () -> Unit = {
        currentElement?.run {
            on.onNext(this)
        }
    }

    private fun shouldCall(v: T): Boolean {
        if (filters?.isNotEmpty() != false) {
            filters?.forEach {
                if (!it.checker(v)) {
                    return false
                }
            }
        }
        return true
    }

    fun onError(e: Throwable) {
        on.onError(e)
    }

    fun onNext(element: T) {
        if (!shouldCall(element)) return
        // The element and a fresh id are stored on each call, so the scheduled callback sends
        // whichever element is stored when it runs; bulkCount plays no part on this path.
        debouncer?.run {
            currentElement = element
            callback = debouncerCallback
            lastId = IdGenerator.generateId()
            cpuExecutor(interval, DebounceTask(this, lastId))
        } ?: run {
            // With bulkCount 3, elements a, b, c, d, e, f deliver only c and f; bulkCount 1
            // delivers every element.
            if (++count == bulkCount) {
                count = 0
                on.onNext(element)
            }
        }
    }

    fun onSubscribe() {
        on.onSubscribe?.run {
            this()
        }
    }
}

/*
 * Holds a list of observers and pushes each element passed to onNext to all of them. debounce,
 * emitEvery and filter only set pending options, which the lambda form of subscribe copies into a
 * new Observer. Subscribing then resets those options, so options chained before a subscribe apply
 * to that subscriber alone.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.debounce.Debouncer
import ir.dorravo.utils.common.Time

/**
 * Accept elements that are passed from [Consumer->accept].
 * Observers can subscribe to the [Relay] to receive new elements.
 */
abstract class Relay<T> : Consumer<T> {
    private var onEvery: Int = 1
    private var debouncer: Debouncer? = null
    private var observers: MutableList<Observer<T>> = mutableListOf()
    private var filters: MutableList<Filter<T>> = mutableListOf()

    fun debounce(interval: Time): Relay<T> {
        debouncer = Debouncer(interval)
        return this
    }

    fun emitEvery(count: Int): Relay<T> {
        onEvery = count
        return this
    }

    fun filter(checker: (T) -> Boolean): Relay<T> {
        filters.add(Filter(checker))
        return this
    }

    /**
     * A throw from one observer's onNext goes to that same observer's onError, and the loop
     * continues with the remaining observers.
     */
    fun onNext(element: T) {
        observers.forEach {
            try {
                it.onNext(element)
            } catch (throwable: Throwable) {
                it.onError(throwable)
            }
        }
    }

    open fun subscribe(observer: Observer<T>) {
        // Assigning a fresh list rather than clearing the old one keeps the list already handed to
        // the new Observer intact; e.g. after filter { it > 0 }.subscribe(...), a later subscribe
        // gets no filter.
        filters = mutableListOf()
        debouncer = null
        onEvery = 1
        observers.add(observer)
        try {
            observer.onSubscribe()
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    fun subscribe(
        onSubscribe: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit),
        onNext: ((T) -> Unit),
    ) = subscribe(
        Observer(
            Executor(
                onSubscribe,
                onNext,
                onError
            ),
            filters,
            debouncer,
            onEvery
        )
    )
}

package ir.dorravo.utils.common.rx

/**
 * Works just as a normal [Relay] except that the most recent element will be sent to the subscribers.
 */
class BehaviorRelay<T>(private var currentValue: T? = null) : Relay<T>() {

    override fun accept(element: T) {
        currentValue = element
        onNext(element)
    }

    override fun subscribe(observer: Observer<T>) {
        super.subscribe(observer)
        // Replays the latest element right after registering; nothing is replayed while no element
        // has arrived yet.
        currentValue?.let { observer.onNext(it) }
    }
}

/*
 * Bundles the callbacks an Observer forwards to; only onSubscribe may be null.
 */
package ir.dorravo.utils.common.rx

data class Executor<T>(
    val onSubscribe: (() -> Unit)? = null,
    val onNext: ((T) -> Unit),
    val onError: ((Throwable) -> Unit)
)

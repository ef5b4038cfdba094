package ir.dorravo.utils.common.rx

import ir.dorravo.internal.log.Mlog

/**
 * Subscribes without an onSubscribe callback and logs errors under the given tags; a missing
 * onNext becomes a no-op.
 */
internal fun <T> Relay<T>.justDo(
    vararg errorLogTags: String,
    onNext: ((T) -> Unit)? = null,
) =
    subscribe(
        onError = {
            Mlog.error.withTag(*errorLogTags).withError(it).log()
        },
        onNext = onNext ?: {}
    )

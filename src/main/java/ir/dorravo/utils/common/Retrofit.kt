package ir.dorravo.utils.common

import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**Retrofit Extensions*/

private val onResponseStub: (Any) -> Unit = {}
private val onFailureStub: (Throwable) -> Unit = {}

/**
 * Calls specified [onResponse] and [onFailure] callbacks when [Call] receives a callback
 */
internal fun <T> Call<T>.callBy(
    onResponse: (T) -> Unit,
    onNoContentResponse: (() -> Unit)? = null,
    onFailure: (Throwable) -> Unit,
) {
    enqueue(object : Callback<T> {
        // Retrofit calls this only for transport errors such as timeouts or no connection, not for
        // HTTP error codes.
        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Non-2xx codes reach onFailure as NetworkFailureResponseException carrying the
            // request and status code.
            if (response.isSuccessful) {
                // A successful empty body, such as a 204, goes to onNoContentResponse. If that is
                // null, no callback runs.
                response.body()?.let { onResponse(it) } ?: onNoContentResponse?.invoke()
            } else
                onFailure(NetworkFailureResponseException(call.request().toString(), response.code()))
        }
    })
}

/**
 * A [Call] that doesn't require specifying a failure callback to get called in a user-defined manner.
 * Does nothing by default (ignores the callback), but you can specify [onResponse] callback to get success callback.
 *
 * [errorLogTags] are used for logging callback only. Not used for failure.
 * */
internal fun <T : Any> Call<T>.justCall(
    vararg errorLogTags: String,
    onResponse: (T) -> Unit = onResponseStub,
) {
    // Failures and non-2xx codes are only logged under errorLogTags, and the caller is never told.
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            Mlog.error.withTag(*errorLogTags).withError(t).log()
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // A successful response with an empty body is dropped without a callback.
                response.body()?.let { onResponse(it) }
            } else
                Mlog.error
                    .withTag(*errorLogTags)
                    .withError(NetworkFailureResponseException(call.request().toString(), response.code()))
                    .log()
        }
    })
}

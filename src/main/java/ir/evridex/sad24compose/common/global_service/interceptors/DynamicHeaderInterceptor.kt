/*
 * Adds the headers stored in DynamicHeaderHolder to each request that passes through it, then
 * inspects the response. Successful responses are returned untouched. For a failed response it
 * pulls a message out of the body's "meta" field and, for status codes 400 through 500, reports it
 * through AuthEventHandler, then still returns the response. Exceptions thrown by the chain are
 * reported the same way and then rethrown.
 */
package ir.evridex.sad24compose.common.global_service.interceptors

import ir.evridex.sad24compose.common.global_service.models.DynamicHeaderHolder
import ir.evridex.sad24compose.common.theme.AuthEventHandler
import ir.evridex.sad24compose.core.utils.toPersianError
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class DynamicHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a key already on the request is sent twice.
        DynamicHeaderHolder.headers.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        val newRequest = requestBuilder.build()
        try {
            val response = chain.proceed(newRequest)
            if (response.isSuccessful) return response
            // peekBody copies the body without consuming it, so callers can still read the
            // returned response.
            val body = response.peekBody(Long.MAX_VALUE).string()
            // If the body or its "meta" value is not parseable JSON, the empty default object
            // yields the fixed fallback message.
            val errorMessage = runCatching { JSONObject(JSONObject(body).optString("meta")) }.getOrDefault(JSONObject())
                .optString("message", "\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")

            // The range is inclusive: 401 and 500 are reported, 502 is not.
            if (response.code in 400..500) {
                AuthEventHandler.triggerError(
                    message = errorMessage,
                    code = response.code.toString(),
                    showError = true,
                )

            }
            return response
        } catch (e: Exception) {
            // Network failures are reported, then rethrown so callers still see them.
            AuthEventHandler.triggerError(
                message = e.message?.toPersianError(),
                code = "\u0628\u062f\u0648\u0646 \u06a9\u062f",
                showError = true,
            )
            throw e
        }
    }


}

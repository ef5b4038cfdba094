/*
 * Wraps each OkHttp call so that a 403 triggers one blocking token refresh and a single retry, and
 * maps the remaining status codes to AuthEventHandler events. The body is read into a string and
 * rebuilt because an OkHttp body can be consumed only once, so later parsers still get the text.
 * showError is passed with every error event.
 */
package ir.evridex.sad24compose.core.api_service.interceptors

import ir.evridex.sad24compose.common.theme.AuthEventHandler
import ir.evridex.sad24compose.core.api_service.token_manager.TokenManager
import ir.evridex.sad24compose.core.utils.toPersianError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class RefreshOn403Interceptor(
    private val tokenManager: TokenManager,
    private val showError: Boolean
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // A network failure raises an error event and is rethrown, so the caller still sees the
        // exception.
        var response = try {
            chain.proceed(originalRequest)
        } catch (e: Exception) {
            AuthEventHandler.triggerError("دستگاه مورد نظر به اینترنت متصل نمی‌باشد. لطفا مجدد تلاش نمایید", "", showError)
            throw e
        }

        if (response.code == 403) {
            // The content type and text are saved before close so that a failed refresh can still
            // return the original 403 body.
            val forbiddenType = response.body!!.contentType()
            val forbiddenBody = response.body!!.string()
            response.close()

            // Refresh is a suspend function, so block inside the interceptor
            val refreshed = runBlocking(Dispatchers.IO) {
                tokenManager.refreshTokenSafely()
            }

            // If the refresh fails, a logout event is raised and the 403 is returned, rebuilt from
            // the saved body, with no retry.
            if (!refreshed) {
                AuthEventHandler.triggerLogout("کاربر گرامی جهت ادامه استفاده از اپلیکیشن نمونه، لطفا مجدد وارد شوید.")
                return response.newBuilder()
                    .body(forbiddenBody.toResponseBody(forbiddenType))
                    .build()
            }

            // Retry the request once after a successful refresh
            val newRequest = originalRequest.newBuilder().build()
            // The retried response goes on to the status checks below, so a second 403 is reported
            // as an ordinary 4xx error and is not refreshed again.
            response = chain.proceed(newRequest)
        }

        val bodyString = response.body!!.string()
        val code = response.code

        // Order matters: 420 lies inside 400..499 but is matched first as a logout, so it raises
        // no error event.
        if (code == 420) {
            AuthEventHandler.triggerLogout("کاربر گرامی جهت ادامه استفاده از اپلیکیشن نمونه، لطفا مجدد وارد شوید.")
        } else if (code == 500) {
            AuthEventHandler.triggerError("کاربر گرامی، امکان پردازش درخواست شما وجود ندارد. لطفاً پس از مدتی کوتاه مجدداً تلاش نمایید.", response.code.toString(), showError)
        } else if (code in 400..499) {
            try {
                val json = JSONObject(bodyString)
                // userAlerts wins over message, and if neither key exists the fixed fallback text
                // is used; a body that is not JSON goes to the catch, which shows the raw text.
                val userAlerts = json.optString("userAlerts", json.optString("message", "خطای ناشناخته"))
                AuthEventHandler.triggerError(userAlerts.toPersianError(), response.code.toString(), showError)
            } catch (e: Exception) {
                AuthEventHandler.triggerError(bodyString.toPersianError(), response.code.toString(), showError)
            }
        }

        val newBody = bodyString.toResponseBody(response.body!!.contentType())

        return response.newBuilder()
            .body(newBody)
            .build()
    }
}

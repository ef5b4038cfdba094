/*
 * Adds an Authorization header built from the stored access token to each outgoing request,
 * blocking the OkHttp thread while TokenManager supplies the token.
 */
package ir.evridex.sad24compose.core.api_service.interceptors

import ir.evridex.sad24compose.core.api_service.token_manager.TokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val tokenManager: TokenManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        val token = runBlocking { tokenManager.getAccessToken() }
        // A null or empty token sends the request unchanged, without the header.
        if (!token.isNullOrEmpty()) {
            builder.addHeader("Authorization", "Authorization:Bearer $token")
        }

        return chain.proceed(builder.build())
    }
}

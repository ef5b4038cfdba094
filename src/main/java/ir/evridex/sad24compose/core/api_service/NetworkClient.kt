/*
 * Builds an ApiService whose requests pass through token and 403-refresh interceptors. Each call
 * reads the base URL from stored preferences and builds a plain client for a new TokenManager. It
 * then wires that TokenManager into the interceptors of a second client and returns the interface
 * on that second client. Nothing is cached, so every call creates fresh clients and a fresh
 * TokenManager.
 */
package ir.evridex.sad24compose.core.api_service

import android.content.Context

import ir.evridex.sad24compose.core.api_service.interceptors.RefreshOn403Interceptor
import ir.evridex.sad24compose.core.api_service.interceptors.TokenInterceptor
import ir.evridex.sad24compose.core.api_service.token_manager.TokenManager
import ir.evridex.sad24compose.core.db.PreferenceRepository

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkClient {
    fun getApiService(
        context: Context,
        showError: Boolean = true
    ): ApiService {
        // Request lines only, so tokens in headers and bodies stay out of the log
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        // Retrofit rejects a base URL lacking a trailing slash. The stored "BaseUrl" setting that
        // the classic app's UrlClass reads first (same Room preferences table) wins when present.
        val storedBaseUrl = runBlocking {
            PreferenceRepository(context.applicationContext).getPreference("BaseUrl", context)
        }
        val baseURL = if (storedBaseUrl.isNotEmpty() && storedBaseUrl != "-1") storedBaseUrl else "https://api.example/apps/"

        // This client has no token or refresh interceptors. Requests made through TokenManager
        // therefore never pass through RefreshOn403Interceptor or TokenInterceptor, which both
        // depend on that same TokenManager.
        val okHttpClientForTokenManager = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        val retrofitForTokenManager = Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClientForTokenManager)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiServiceForTokenManager =
            retrofitForTokenManager.create(ApiService::class.java)

        val tokenManager = TokenManager(context.applicationContext, apiServiceForTokenManager)
        // showError is passed through untouched, so callers choose per ApiService instance how the
        // refresh interceptor reports failures.
        val refreshInterceptor = RefreshOn403Interceptor(tokenManager, showError)
        val tokenInterceptor = TokenInterceptor(tokenManager)
        // OkHttp runs application interceptors in the order added. The refresh interceptor is
        // outermost and sees each final response. The token interceptor acts before logging, so
        // the logged request line is the one after token handling.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(refreshInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

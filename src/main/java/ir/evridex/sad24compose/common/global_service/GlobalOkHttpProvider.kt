/*
 * Gives one OkHttpClient setup and a GlobalDynamicApi built from it when the object is first used.
 */
package ir.evridex.sad24compose.common.global_service

import ir.evridex.sad24compose.common.global_service.interceptors.DynamicHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object GlobalOkHttpProvider {
    val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    fun provide(): OkHttpClient {
        // Interceptors run in the order added, so logging sees the request as
        // DynamicHeaderInterceptor passes it on.
        return OkHttpClient.Builder()
            .addInterceptor(DynamicHeaderInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Each provide() call makes a new client, but api keeps the single client made at init.
     */
    val api = GlobalDynamicApi(provide())
}

/*
 * Sends an HTTP request described by a DynamicRequest and returns the response body as a string,
 * running on the IO dispatcher. The URL gets its query parameters appended, then the request's own
 * headers are added and the method is chosen. POST and PUT serialize the body to JSON with Gson.
 * The call runs through FirebasePerfOkHttpClient.execute, so the client's interceptors apply.
 */
package ir.evridex.sad24compose.common.global_service

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import ir.evridex.sad24compose.common.global_service.models.DynamicRequest
import ir.evridex.sad24compose.common.global_service.models.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class GlobalDynamicApi(private val client: OkHttpClient) {
    val gson = Gson()

    suspend fun execute(request: DynamicRequest): String = withContext(Dispatchers.IO) {
        // toHttpUrl throws IllegalArgumentException when the URL is not a valid http or https
        // address.
        val urlBuilder = request.url.toHttpUrl().newBuilder()
        request.queryParams.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }

        val builder = Request.Builder().url(urlBuilder.build())

        // اضافه کردن هدرهای دستی داخل خود شی درخواست
        request.headers.forEach { (k, v) -> builder.addHeader(k, v) }

        // GET and DELETE send no body, so request.body is ignored for them.
        when (request.method) {
            HttpMethod.GET -> builder.get()
            HttpMethod.POST -> builder.post(gson.toJson(request.body).toRequestBody("application/json".toMediaType()))
            HttpMethod.PUT -> builder.put(gson.toJson(request.body).toRequestBody("application/json".toMediaType()))
            HttpMethod.DELETE -> builder.delete()
        }

        val call = client.newCall(builder.build())

        // A non-2xx status is not thrown here; its body string is returned like any other.
        FirebasePerfOkHttpClient.execute(call).body?.string() ?: throw IllegalStateException("Empty body")
    }
}

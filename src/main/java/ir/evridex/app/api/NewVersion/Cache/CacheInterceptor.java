/*
 * An OkHttp interceptor that rewrites each request's Cache-Control before it proceeds. Requests to
 * the transaction result or report paths whose Retrofit method carries @CACHEABLE are sent as
 * only-if-cached. Other transaction requests must revalidate, and all remaining requests also
 * forbid storing the response.
 */
package ir.evridex.app.api.NewVersion.Cache;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class CacheInterceptor implements Interceptor {

    /**
     * A substring test on the full URL, so a query string or host containing these paths also
     * matches.
     */
    private boolean isTransactionUrl(Request request) {
        return request.url().toString().contains("v11/transaction/result") ||
                request.url().toString().contains("v11/transaction/report");
    }

    private boolean isCacheable(Request request) {
        if (isTransactionUrl(request)) {
            Invocation invocation = request.tag(Invocation.class);
            return invocation != null && invocation.method().isAnnotationPresent(CACHEABLE.class);
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // no-cache forces a server round trip. Only transaction URLs may keep their responses in
        // the cache, so a later @CACHEABLE call can read them.
        if (!isCacheable(request)) {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder()
                    .noCache();

            if (!isTransactionUrl(request)) {
                cacheBuilder.noStore();
            }

            request = request.newBuilder()
                    .cacheControl(cacheBuilder.build())
                    .build();
        } else {
            // With only-if-cached, OkHttp answers from its cache or returns a 504 without touching
            // the network; for example, a @CACHEABLE call to ".../v11/transaction/report" never
            // reaches the server.
            request = request.newBuilder()
                    .cacheControl(new CacheControl.Builder()
                            .onlyIfCached()
                            .build())
                    .build();
        }

        return chain.proceed(request);
    }
}

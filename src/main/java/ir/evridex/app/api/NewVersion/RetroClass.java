package ir.evridex.app.api.NewVersion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ir.evridex.app.api.NewVersion.Cache.CacheInterceptor;
import ir.evridex.app.api.UrlClass;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService on UrlClass.getBaseUrl() for each call, so a changed base URL or a
 * refreshed access token is used by the next request. Answers are handed back on the main thread.
 */
public class RetroClass {

    private static Cache cache;

    /**
     * With the stored access token as header and the transaction cache of CacheInterceptor.
     */
    public static ApiService getApiService(Context context) {
        String token = SharedPreferencesUtil.readStringSetting(context, "accessToken");
        OkHttpClient.Builder client = newClient()
                .cache(cache(context))
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (token != null && !token.isEmpty())
                        request.header("Authorization", "Authorization:Bearer " + token);
                    return chain.proceed(request.build());
                });
        return build(client);
    }

    /**
     * One cache for the app: OkHttp allows one Cache per directory.
     */
    private static synchronized Cache cache(Context context) {
        if (cache == null)
            cache = new Cache(new File(context.getApplicationContext().getCacheDir(), "http"), 10L * 1024 * 1024);
        return cache;
    }

    public static ApiService getApiWithContext(Context context) {
        return getApiService(context);
    }

    /**
     * Without a token: for the calls that log in or refresh the token.
     */
    public static ApiService getBaseApiService() {
        return build(newClient());
    }

    public static ApiService getApi() {
        return getBaseApiService();
    }

    private static OkHttpClient.Builder newClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging);
    }

    private static ApiService build(OkHttpClient.Builder client) {
        return new Retrofit.Builder()
                .baseUrl(UrlClass.getBaseUrl())
                .client(client.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}

/*
 * Fetches an ongoing-loan record over HTTP with Retrofit and hands the raw response text to a
 * string callback. fetchOnGoing builds a fresh Retrofit instance for the given base URL. Its
 * OkHttp client runs an interceptor that copies every header from the inquiry model's service info
 * onto each request and then sets a fixed group of desktop-browser headers. Success and error
 * bodies are both passed on as UTF-8 text, and a read error or transport failure yields an empty
 * string. The inquiry given to the constructor must have its header list filled before a request
 * runs, because the interceptor reads it on every call.
 */
package ir.evridex.app.api.OnGoing;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.evridex.app.Interface.CallBackString;
import ir.evridex.app.api.NewCbi.OtherApiService;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnGoingRepository {
    /**
     * Read by the interceptor each time a request goes out, not copied at construction, so later
     * changes to its header list affect later requests.
     */
    ModelGetInquiryInfoes inquiry;
    /**
     * Overwritten on every fetch; the response handlers use the callback parameter captured at
     * enqueue time, not this field.
     */
    CallBackString lastCallback;

    public OnGoingRepository(ModelGetInquiryInfoes inquiry) {
        this.inquiry = inquiry;
    }

    private Retrofit createRetrofit(String baseUrl) {
        // Lenient mode lets Gson accept slightly malformed JSON for any typed response the service
        // declares.
        Gson gson = new GsonBuilder().setLenient().create();
        // A new Retrofit and OkHttp client are built per call, so each fetch uses the base URL it
        // was given and gets its own connection pool.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    private OkHttpClient createClient() {
        // Both limits are 30 seconds; a connect or read that stalls longer ends in onFailure and
        // an empty result.
        return new OkHttpClient.Builder()
                .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    // Clone the request and add additional headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .method(original.method(), original.body());



                    // Model headers go on first; header() replaces any earlier value with the same
                    // name, so a model header such as Accept is overwritten by the fixed value set
                    // below.
                    for (int i = 0; i < inquiry.getServiceMineInfo().getHeader().size(); i++) {
                        requestBuilder.header(inquiry.getServiceMineInfo().getHeader().get(i).getKey(), inquiry.getServiceMineInfo().getHeader().get(i).getValue());
                    }

                    requestBuilder.header("sec-ch-ua-platform","Windows");
                    requestBuilder.header("Referer","https://vbank.bpi.ir/");
                    requestBuilder.header("Accept-Language","fa-IR");
                    requestBuilder.header("Accept","application/json, text/plain, */*");
                    requestBuilder.header("sec-ch-ua","\"Google Chrome\";v=\"129\", \"Not=A?Brand\";v=\"8\", \"Chromium\";v=\"129\"");
                    requestBuilder.header("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36");
                    requestBuilder.header("sec-ch-ua-mobile","?0");


                    Request request = requestBuilder.build();
                    // Only the rebuilt request goes down the chain; the original is dropped.
                    return chain.proceed(request);
                })
                .build();
    }
    public void fetchOnGoing(String baseUrl,String loanToken,CallBackString callback) {
        lastCallback=callback;
        Retrofit retrofit = createRetrofit(baseUrl);
        OtherApiService apiService = retrofit.create(OtherApiService.class);
        Call<ResponseBody> call = apiService.getOnGoing(loanToken);
        // enqueue runs the call off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        BufferedSource source = ((ResponseBody) response.body()).source();
                        // Asks for the whole body to be buffered in memory; request returns false
                        // at end of stream rather than throwing, so a short body is still read in
                        // full.
                        source.request(Long.MAX_VALUE);
                        // Reading from a clone leaves the buffered bytes in the source untouched.
                        String responseBodyCopy = source.buffer().clone().readUtf8();
                        callback.onStringResult(responseBodyCopy);
                    } catch (IOException e) {
                        callback.onStringResult("");
                    }
                } else {

                    // Non-2xx responses send the server's error text through the same callback, so
                    // callers must inspect the content to tell an error from a result.
                    try {
                        BufferedSource source = response.errorBody().source();
                        source.request(Long.MAX_VALUE);
                        String errorBodyCopy = source.buffer().clone().readUtf8();
                        callback.onStringResult(errorBodyCopy);
                    } catch (IOException e) {
                        callback.onStringResult("");
                    }

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network errors, timeouts and cancellation all map to an empty string.
                callback.onStringResult("");
            }
        });

    }

}

/*
 * Declares Retrofit calls that each take their target through @Url, so the caller supplies the
 * path or full URL at call time, and each returns the raw ResponseBody. checkCheque also sends
 * caller-chosen headers and a request body.
 */
package ir.evridex.app.api.NewCbi;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OtherApiService {


    // Methods for specific dynamic URLs
    @GET
    Call<ResponseBody> getOnGoing(@Url String path);

    /**
     * Used by RepositoryGetData to fetch the form page that contains the captcha.
     */
    @GET
    Call<ResponseBody> getData(@Url String path);

    @POST
    Call<ResponseBody> checkCheque(
            @Url String path,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );
}

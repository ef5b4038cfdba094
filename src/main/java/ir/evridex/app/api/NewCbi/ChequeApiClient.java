/*
 * Builds an OtherApiService that sends requests to the base URL given by UrlClass.BaseOnlyCbi(),
 * using a default OkHttp client and a scalars converter.
 */
package ir.evridex.app.api.NewCbi;

import ir.evridex.app.api.UrlClass;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

class ChequeApiClient {
    /**
     * Resolved once, through the native UrlClass method, when this class is first initialized.
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    private  static final String baseUrl = UrlClass.BaseOnlyCbi();


    /**
     * Each call builds a new client and Retrofit instance.
     */
    public  static OtherApiService createApiService() {

        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl) // Set the base URL
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return retrofit.create(OtherApiService.class);
    }
}

/*
 * Loads a web form page, keeps the pieces needed to submit it later, and asks the user to solve
 * its captcha. requestData fetches the page with configured or browser-like headers. The response
 * yields cookies, an URL-encoded view state, the view state generator and a base64 captcha image,
 * all stored in the shared ModelPass. The decoded captcha is then shown in a dialog, and the typed
 * answer is handed to CheckModelRequest.sendRequest. A progress dialog covers the fetch and is
 * hidden on success, HTTP error, network failure or parsing error.
 */
package ir.evridex.app.api.NewCbi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.evridex.app.R;
import ir.evridex.app.api.NewCbi.util.CheckModelRequest;
import ir.evridex.app.api.NewCbi.util.ModelPass;
import ir.evridex.app.api.NewCbi.util.UtilityRequest;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.InquiryHeaders;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.ProgressDialog;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.sad24Dialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryGetData {

    ModelPass passData;

    ModelGetInquiryInfoes inquiryInfo;

    Context context;

    /**
     * Static, so it is shared by every instance and dialog. It is set when a submit starts and
     * cleared when a new captcha dialog opens or the input is empty, which blocks repeated taps
     * while a request is pending.
     */
    public static boolean submitting = false;

    public RepositoryGetData(Context context, ModelPass passData, ModelGetInquiryInfoes inquiryInfo) {
        this.passData = passData;
        this.inquiryInfo=inquiryInfo;
        this.context = context;
    }

    private void showCaptchaDialog(Bitmap bitmap) {

        // Cleared so that a newly shown dialog accepts a submit even if an earlier submission left
        // the flag set.
        submitting = false;

        final MaterialDialog dialog = sad24Dialog.createBuilder(passData.getContext())
                .customView(R.layout.k3, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();

        ImageView captchaImage = dialog.getCustomView().findViewById(R.id.b8);
        captchaImage.setImageBitmap(bitmap);

        Button submitButton = dialog.getCustomView().findViewById(R.id.O5);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!submitting) {

                    submitting = true;

                    EditText captchaEditText = dialog.getCustomView().findViewById(R.id.Z7);
                    // Arabic-script digits are converted to Latin before the answer is stored; the
                    // empty check below uses the raw text.
                    String captchaText = Utils.arabicDigitsToLatin(captchaEditText.getText().toString());

                    if (captchaEditText.getText().toString().isEmpty()) {
                        captchaEditText.setError("کد امنیتی را وارد نمایید.");
                        submitting = false;
                    } else {
                        passData.setCaptcha(captchaText);
                        // The dialog is passed along with the filled ModelPass, so the submit step
                        // has both the form state and the dialog.
                        CheckModelRequest.sendRequest(passData, dialog);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * The group captures everything after "base64," up to the next double quote. If the data URI
     * sits inside something like url('...'), the capture ends in "')" and is cut there; for
     * example "abc')" becomes "abc". Returns null when the page has no data URI.
     */
    public static String extractCaptchaImage(String html) {
        // Extract the base64 image
        String regex = "data:image/[a-zA-Z]+;base64,([^\"]+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);

        if (matcher.find()) {
            String captchaImageBase64 = matcher.group(1);
            int endIndex = captchaImageBase64.indexOf("')");
            return endIndex != -1 ? captchaImageBase64.substring(0, endIndex) : captchaImageBase64;
        }

        return null;
    }

    /**
     * Matches only when the value attribute comes right after the __VIEWSTATEGENERATOR name,
     * separated by whitespace; otherwise it returns null.
     */
    public static String extractViewStateGenerator(String html) {
        // Extract the hidden field value for __VIEWSTATEGENERATOR
        String regex = "__VIEWSTATEGENERATOR\"\\s+value=\"([^\"]+)\"";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    public void requestData() {
        try{
        passData.setProgressDialog(new ProgressDialog());
        passData.getProgressDialog().showNonCancelable(passData.getContext());


            // OkHttpClient with interceptor to set custom headers
            Interceptor headerInterceptor = chain -> {

                Request originalRequest = chain.request();

                // Add custom headers
                Request.Builder requestBuilder = originalRequest.newBuilder();

                // Headers come from the inquiry's service info when it has any; entries with a
                // null key or value are skipped.
                List<InquiryHeaders> list = (inquiryInfo != null && inquiryInfo.getServiceMineInfo() != null) ? inquiryInfo.getServiceMineInfo().getHeader() : null;

                if (list != null && !list.isEmpty()) {
                    for (InquiryHeaders nh : list) {
                        if(nh != null && nh.getKey() != null && nh.getValue() != null){
                            requestBuilder.header(nh.getKey(), nh.getValue());
                        }
                    }
                } else {
                    // Browser-like defaults, used only when no configured headers are available.
                    requestBuilder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
                    requestBuilder.header("Accept", "*/*");
                    requestBuilder.header("Host", "cbi.ir");
                    // Asks for an uncompressed body, so the HTML can be read as text by the
                    // regexes below.
                    requestBuilder.header("Accept-Encoding", "identity");
                }

                // Build the new request
                Request newRequest = requestBuilder.build();

                // Proceed with the request
                return chain.proceed(newRequest);
            };

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, including the HTML and headers.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Limited to HTTP/1.1, with a whole-call timeout in milliseconds taken from
            // UtilityRequest.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(logging)
                    .callTimeout(UtilityRequest.getTimeout(passData.getContext()), TimeUnit.MILLISECONDS);

        // The target is split between passData's EventTarget, used as the base URL, and
        // EventArgument, used as the path. Retrofit handles a ResponseBody return type itself, so
        // the Gson converter is not used for this call.
        Retrofit retro= new Retrofit.Builder()
                .baseUrl(passData.getEventTarget())
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OtherApiService apiService =retro.create(OtherApiService.class);
        Call<ResponseBody> call = apiService.getData(passData.getEventArgument());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The body can be read only once, so the string is kept and all later
                        // extraction works on it.
                        String html = response.body().string();
                        // Cookies from this response are stored for the later submit.
                        passData.setCookie(UtilityRequest.extractCookies(response.headers()));
                        // Extract necessary form data

                        passData.setViewState(URLEncoder.encode(UtilityRequest.extractViewState(html), StandardCharsets.UTF_8.name()));

                        passData.setViewStateGenerator(extractViewStateGenerator(html));


                        Log.i("html content",html);

                        // Extract captcha image
                        String captchaImageBase64 = extractCaptchaImage(html);
                        // A page without a captcha gives null here, so decoding throws and ends in
                        // the error path. Bytes that are not an image make decodeByteArray return
                        // null, and the dialog then opens with no picture.
                        byte[] decodedImage = Base64.decode(captchaImageBase64, Base64.DEFAULT);
                        Bitmap captchaBitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);

                        // Hidden before the captcha dialog opens, so the two do not overlap.
                        passData.getProgressDialog().hide();

                        // Show captcha dialog
                        showCaptchaDialog(captchaBitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        passData.getBottomSheet().showError("");
                        passData.getProgressDialog().hide();
                    }
                } else {
                    passData.getBottomSheet().showError("");
                    passData.getProgressDialog().hide();
                }
            }
            @Override
            public void onFailure( Call<ResponseBody> call,  Throwable t) {
                passData.getBottomSheet().showError("");
                passData.getProgressDialog().hide();
            }
        });
        }catch (Exception ex){
            ErrorReporter.reportException(passData.getContext(),"Headers Error",this.getClass().getName(),ex);
            // The null check covers a failure that happens before the progress dialog was created.
            if (passData.getProgressDialog() != null) {
                passData.getProgressDialog().hide();
            }
        }
    }

}

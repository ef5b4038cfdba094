/*
 * Posts the Sayad id and the typed captcha as an ASP.NET partial postback, using the cookie, view
 * state and generator held in ModelPass. A progress dialog shows while the call runs. Success and
 * failure both end in finish, which hides the progress dialog, dismisses the given dialog and
 * hands the page text to the bottom sheet.
 */
package ir.evridex.app.api.NewCbi;

import android.app.Dialog;

import ir.evridex.app.api.NewCbi.util.ModelPass;
import ir.evridex.app.api.UrlClass;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the Sayad colour inquiry to the bank site's form, in the same session as the captcha
 * that RepositoryGetData fetched, and passes the returned page to the payment sheet, as
 * RepositoryInquiryAddCheckCbi does for the add-cheque form. A failure passes "".
 */
public class RepositorySayadColorCbi {

    public static void sendSayadColorRequest(ModelPass modelPass, Dialog dialog) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Together with __ASYNCPOST=true, these headers ask ASP.NET AJAX for a partial delta
        // response instead of a full page.
        headers.put("X-MicrosoftAjax", "Delta=true");
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("Cookie", modelPass.getCookie());
        String formBody;
        try {
            // Only the Sayad id goes through URLEncoder; the captcha, view state and generator are
            // appended as ModelPass returns them.
            formBody = "ctl00%24ucBody%24ucContent%24ctl00%24txtSayadId=" + URLEncoder.encode(modelPass.getSayadId(), "UTF-8") +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24txtCaptchaInput=" + modelPass.getCaptcha() +
                    "&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=" + modelPass.getViewState() +
                    "&__VIEWSTATEGENERATOR=" + modelPass.getViewStateGenerator() + "&__ASYNCPOST=true";
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM supports, so this branch only satisfies the checked
            // exception.
            throw new RuntimeException(e);
        }
        modelPass.getProgressDialog().show(modelPass.getContext());
        RequestBody body = RequestBody.create(formBody, MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"));
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, where the dialogs are touched.
        ChequeApiClient.createApiService().checkCheque(UrlClass.sayadUrlPath(), headers, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String text = "";
                try {
                    // A non-2xx status, a missing body or a read error all leave text as "".
                    if (response.isSuccessful() && response.body() != null)
                        text = response.body().string();
                } catch (IOException ignored) {
                }
                finish(modelPass, dialog, text);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                finish(modelPass, dialog, "");
            }
        });
    }

    /**
     * Shared ending of both callbacks, so startPayment is called whether or not the request
     * succeeded.
     */
    private static void finish(ModelPass modelPass, Dialog dialog, String text) {
        modelPass.getProgressDialog().hide();
        dialog.dismiss();
        modelPass.getBottomSheet().startPayment(text);
    }
}

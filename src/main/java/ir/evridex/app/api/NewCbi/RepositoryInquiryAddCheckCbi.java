/*
 * Submits a cheque inquiry form to the cbi.ir page as an ASP.NET partial postback and hands the
 * reply text to the payment bottom sheet. sendAddCheckRequest builds the headers and the form body
 * from one ModelPass, shows its progress dialog, and enqueues the call through OtherApiService.
 * The callback dismisses the passed dialog on every path. It then starts payment with the reply
 * text, shows an alert when the reply carries a specific validation message, or starts payment
 * with an empty string on HTTP or network failure. The ModelPass must already hold the cookie,
 * view state, view state generator and captcha, because the body reuses them unchanged.
 */
package ir.evridex.app.api.NewCbi;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewCbi.util.ModelPass;
import ir.evridex.app.api.UrlClass;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;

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

public class RepositoryInquiryAddCheckCbi {

    /**
     * Makes the request look like a desktop browser's AJAX postback: X-MicrosoftAjax Delta=true
     * and X-Requested-With ask the page for a partial-update reply rather than a full page. The
     * Cookie value is copied from ModelPass as stored, so the server session depends on it.
     */
    private static Map buildHeaders(ModelPass modelPass) {
        String cookies = modelPass.getCookie();

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Language", "en-US,en;q=0.9,fa;q=0.8");
        headers.put("Cache-Control", "no-cache");
        headers.put("Connection", "keep-alive");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        headers.put("Origin", "https://cbi.ir");
        headers.put("Referer", "https://cbi.ir/");
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/133.0.0.0 Safari/537.36");
        headers.put("X-MicrosoftAjax", "Delta=true");
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put("Cookie", cookies);
        return headers;
    }

    /**
     * Field names are already percent-escaped (%24 for "$", %7C for "|"). Sayad id, due date,
     * customer type, id code and amount go through URLEncoder, so a due date of "1403/05/01" is
     * sent as "1403%2F05%2F01". Captcha, view state and generator are appended without encoding,
     * so they must already be in form-encoded form. The ScriptManager1 value names the update
     * panel and the button as the postback source, and __ASYNCPOST=true selects the delta reply.
     */
    private static String buildFormBody(ModelPass modelPass) {
        try {
            return "ctl00%24ucBody%24ucContent%24ctl00%24ScriptManager1=ctl00%24ucBody%24ucContent%24ctl00%24UpdatePanel1%7Cctl00%24ucBody%24ucContent%24ctl00%24estelamBtn" +
                    "&ctl00%24ucHeader%24txtQuickSearch=" +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24txtSayadId=" +
                    URLEncoder.encode(modelPass.getSayadId(), "UTF-8") +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24txtdueDate=" +
                    URLEncoder.encode(modelPass.getDueDate(), "UTF-8") +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24ddlCustomerType=" +
                    URLEncoder.encode(modelPass.getCustomerType(), "UTF-8") +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24txtIdCode=" +
                    URLEncoder.encode(modelPass.getIdCode(), "UTF-8") +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24txtAmount=" +
                    URLEncoder.encode(modelPass.getAmount(), "UTF-8") +
                    "&ctl00%24ucBody%24ucContent%24ctl00%24txtCaptchaInput="
                    + modelPass.getCaptcha() +
                    "&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=" + modelPass.getViewState() +
                    "&__VIEWSTATEGENERATOR=" + modelPass.getViewStateGenerator() +
                    "&__VIEWSTATEENCRYPTED=&__ASYNCPOST=true&ctl00%24ucBody%24ucContent%24ctl00%24estelamBtn=%D8%A7%D8%B3%D8%AA%D8%B9%D9%84%D8%A7%D9%85";
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; the
            // exception is wrapped because the caller declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the whole body into memory with bytes(), which consumes it, then decodes it as UTF-8.
     * An IOException is rethrown unchecked from inside the Retrofit callback, where nothing
     * catches it. Null is returned only if decoding throws.
     */
    private static String readResponseText(Response response)  {
        byte[] byteData;
        try {
            byteData = ((ResponseBody) response.body()).bytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        String responseText = null;
        try {
            responseText = new String(byteData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return responseText;
    }

    /**
     * Reached from CheckModelRequest when the ModelPass type is 2; the passed dialog is the screen
     * that collected the form.
     */
    public static void sendAddCheckRequest(ModelPass modelPass, Dialog dialog) {


        OtherApiService apiService = ChequeApiClient.createApiService();
        Map headers = buildHeaders(modelPass);
        String formBody = buildFormBody(modelPass);

        // The progress dialog is shown before the call is queued so it stays up while the request
        // runs; each callback path hides it again.
        modelPass.getProgressDialog().show(modelPass.getContext());
        // The body's media type matches the Content-Type header set in buildHeaders.
        RequestBody requestBody = RequestBody.create(formBody, MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"));


        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread by
        // default, so they can touch dialogs directly.
        apiService.checkCheque(UrlClass.addCheckUrlPath(), headers, requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                modelPass.getProgressDialog().hide();
                if (response.isSuccessful()) {
                    String responseText = readResponseText(response);
                    // A successful reply that contains the escaped validation message is treated
                    // as rejected input; any other successful reply text is passed to the payment
                    // sheet as is.
                    if (!responseText.contains("\u0639\u0628\u0627\u0631\u062a \u0645\u062d\u0627\u0633\u0628\u0627\u062a\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u064a\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.")) {
                        dialog.dismiss();
                        modelPass.getBottomSheet().startPayment(responseText);
                        modelPass.getProgressDialog().hide();
                    } else {
                        // The context must be an AppCompatActivity here, or the cast throws
                        // ClassCastException.
                        AlertBottomSheet.showAlertSheet(((AppCompatActivity) modelPass.getContext()), "خطا!", "\u0639\u0628\u0627\u0631\u062a \u0645\u062d\u0627\u0633\u0628\u0627\u062a\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u064a\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.");
                        dialog.dismiss();
                        modelPass.getProgressDialog().hide();
                    }

                } else {
                    // A non-2xx reply still opens the payment sheet, but with an empty string
                    // instead of reply text.
                    dialog.dismiss();
                    modelPass.getBottomSheet().startPayment("");
                    modelPass.getProgressDialog().hide();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure takes the same path as a non-2xx reply: dismiss, then payment
                // with an empty string.
                dialog.dismiss();
                modelPass.getBottomSheet().startPayment("");
                modelPass.getProgressDialog().hide();
            }
        });
    }
}

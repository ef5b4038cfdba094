/*
 * Parses a failed Retrofit response and reacts by status code: it shows an expiry sheet, refreshes
 * the token, shows an alert or a wait timer, or just hides the progress dialog. handleError stores
 * the context and the dialog flag, and fills the status, message, userAlerts and code fields
 * through parseErrorBody. It then branches on those fields. Because these are instance fields, the
 * private helpers read the values set by the most recent handleError call.
 */
package ir.evridex.app.api.NewVersion.ErrorHandler;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.Repositoryes.TokenRepository;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.ExpiredBottomSheet;
import ir.evridex.app.utility.BottomSheet.TimerBottomSheet;
import ir.evridex.app.utility.Cpp;
import ir.evridex.app.utility.ProgressDialog;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The generic T only types the responses passed to the private helpers; handleError itself accepts
 * a raw Response.
 */
public class ErrorHandler<T> {
    Context context;
    private boolean showDialogs;
    String errorBody = "";
    String userAlerts = "";
    String message = "";
    String code = "";
    int statusCode;


    /**
     * Passes the server's error code through Cpp.encodes with the context, then starts a
     * TokenRepository with that value and the refresh token saved in shared preferences. The two
     * false flags are passed as given.
     */
    private void refreshToken(Repository repository, Response<T> response) {

        Cpp cpp = new Cpp(code);
        String Code = cpp.encodes(Objects.requireNonNull(context));
        TokenRepository refreshToken = new TokenRepository();

        refreshToken.init(context, repository, Code,
                SharedPreferencesUtil.readStringSetting(context, "refreshToken")
                , false, false);

    }

    private void showConnectionError(Repository repository, Response<T> response) {
        if (showDialogs) {
            AlertBottomSheet.showAlertSheet(((AppCompatActivity) context), "خطا " + statusCode, "متاسفانه ارتباط با سرور برقرار نشد");
        }
    }


    private void showWaitTimer(Repository repository, Response<T> response) {
        if (showDialogs) {
            TimerBottomSheet.showTimerMessage(((AppCompatActivity) context), "خطا " + statusCode, userAlerts);
        }
    }

    private void showAlert(Repository repository, Response<T> response) {
        if (showDialogs) {
            AlertBottomSheet.showAlertSheet(((AppCompatActivity) context), "خطا " + statusCode, userAlerts);
        }
    }


    /**
     * statusCode is set before the try, so it is kept even when the body is unreadable. A missing
     * error body or non-JSON text lands in the outer catch, which applies all three defaults. A
     * single missing JSON key gets only its own default; for example, {"message":"PLEASE_WAIT"}
     * keeps that message and gets code "0".
     */
    private void parseErrorBody(Response<T> response) {
        statusCode = response.code();
        try {
            errorBody = response.errorBody().string();
            JSONObject jsonObject = new JSONObject(errorBody);

            try {
                message = jsonObject.getString("message");
            } catch (Exception ignored) {
                message = "Error";
            }


            try {
                userAlerts = jsonObject.getString("userAlerts");
            } catch (Exception ignored) {
                userAlerts = "لطفا مجدد تلاش کنید.";
            }


            try {
                code = jsonObject.getString("code");
            } catch (Exception ignored) {
                code = "0";
            }


        } catch (Exception ignored) {
            userAlerts = "لطفا مجدد تلاش کنید.";
            code = "0";
            message = "Error";
        }
    }


    /**
     * The repository supplies the context, which must be an AppCompatActivity for any sheet to
     * show. When progressDialog is true, dialog must be non-null in the status-code branches,
     * because those hide it without a try.
     */
    public void handleError(Repository repository, Response response, boolean showDialogs, boolean progressDialog, ProgressDialog dialog, boolean handleStatusCodes) {
        context = repository.getContext();

        this.showDialogs = showDialogs;


        parseErrorBody(response);

        // The 420 check comes first and applies only when dialogs are allowed; it runs even when
        // handleStatusCodes is false.
        if (showDialogs && statusCode == 420) {

            try {
                dialog.hide();
            } catch (Exception ignored) {
            }
            ExpiredBottomSheet.showExpiredSheet((AppCompatActivity) context, "_error_handler");
        } else if (handleStatusCodes) {

            // A 403 starts a token refresh without hiding the progress dialog and without showing
            // any sheet.
            if (statusCode == 403) {
                refreshToken(repository, response);
            } else if (statusCode == 406 && message.equals("MAX_COUNT_REACH")) {
                if (progressDialog) {
                    dialog.hide();
                }
                showAlert(repository, response);
            } else if (statusCode == 406 && message.equals("PLEASE_WAIT")) {
                if (progressDialog) {
                    dialog.hide();
                }
                showWaitTimer(repository, response);
            } else if (statusCode == 404) {
                if (progressDialog) {
                    dialog.hide();
                }
                showConnectionError(repository, response);
            } else if (statusCode != 200) {
                if (progressDialog) {
                    dialog.hide();
                }
                showAlert(repository, response);
            }
        } else {
            // When status codes are not handled, the only action is hiding the progress dialog,
            // and any exception from that is swallowed.
            if (progressDialog) {
                try {
                    dialog.hide();
                } catch (Exception ignored) {
                }
            }
        }
    }
}

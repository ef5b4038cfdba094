/*
 * Carries out the action attached to a server-defined dialog's button. handleAction first turns an
 * action name into a numeric code string, then switches on that code. The actions open Instagram,
 * open a URL in one of several OpenExternalUrl modes, open a main-menu entry by key, start an
 * activity by class name, or dismiss the dialog. Every case except the dismiss code "9" sends a
 * FirebaseAnalytic event, unless the key case redirects to login first. The Dialog given to the
 * constructor is used only by the dismiss case.
 */
package ir.evridex.app.utility.global_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class DialogButtonClickController {
    Context context;

    Dialog dialog;
    public DialogButtonClickController(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Accepts names or codes: "chrome" becomes "3", while a value already given as a code, such as
     * "3" or "9", passes through unchanged. "9" has no name here, and any unknown string reaches
     * the default case, which does nothing. action must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private String mapActionToCode(String action) {
        switch (action) {
            case "instagram_page":
                return "1";
            case "instagram_post":
                return "2";
            case "chrome":
                return "3";
            case "chrome_tab":
                return "4";
            case "webview":
                return "5";
            case "key":
                return "6";
            case "activity":
                return "7";
            case "webview_full":
                return "8";
            default:
                return action;
        }
    }

    public void handleAction(String action, String actionValue) {
        String mappedAction = mapActionToCode(action);

        switch (mappedAction) {
            case "1":
                FirebaseAnalytic.sendEvent("dialog_open_instagram_page",context);
                Utils.openInstagramPage(actionValue,context);
                break;
            case "2":
                // Opens the value as a URL in "Chrome" mode, the same as code "3", but logs its
                // own event.
                FirebaseAnalytic.sendEvent("dialog_open_instagram_post",context);
                OpenExternalUrl.openUrl(context,actionValue,"Chrome");

                break;
            case "3":
                FirebaseAnalytic.sendEvent("dialog_open_chrome",context);
                OpenExternalUrl.openUrl(context,actionValue,"Chrome");
                break;
            case "4":
                FirebaseAnalytic.sendEvent("dialog_open_chrome_tab",context);
                OpenExternalUrl.openUrl(context,actionValue,"ChromeTab");
                break;
            case "5":
                FirebaseAnalytic.sendEvent("dialog_open_webview",context);
                OpenExternalUrl.openUrl(context,actionValue,"WebView");
                break;
            case "6":
                // If the user is not logged in and countSayadChecks returns 0, the login screen
                // opens instead, with no analytics event and no menu action.
                if(!CheckLogin.isLoggedIn(context) && (CheckLogin.countSayadChecks(context)==0)){
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }

                FirebaseAnalytic.sendEvent("dialog_open_key",context);
                // actionValue must parse as an integer menu key; otherwise parseInt throws
                // NumberFormatException, which this method does not catch.
                ModelMain mainModel = OnClickMainController.findMenuByKey(Integer.parseInt(actionValue),context);
                OnClickMainController.dispatchMenuClick(Integer.parseInt(actionValue),context,null,mainModel,0);
                break;
            case "7":
                try {
                    FirebaseAnalytic.sendEvent("dialog_open_activity",context);
                    // actionValue must be a fully qualified class name; if the class is not found
                    // or the activity fails to start, a short toast is shown instead.
                    Intent intent = new Intent(context, Class.forName(actionValue));
                    context.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(context,"این صفحه وجود ندارد",Toast.LENGTH_SHORT).show();
                }
                break;
            case "8":
                FirebaseAnalytic.sendEvent("dialog_open_webview_full",context);
                OpenExternalUrl.openUrl(context,actionValue,"WebViewFull");
                break;
            case "9":
                // Only dismisses the dialog; DialogManager also skips writing the show-once flag
                // for this code.
                dialog.dismiss();
                break;
            default:

                break;
        }
    }

}

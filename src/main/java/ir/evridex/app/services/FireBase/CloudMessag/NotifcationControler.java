/*
 * Acts on a tapped notification whose details were already loaded into the static fields of
 * ParsIntentNotif. It normalises the type name to a numeric code, stores the click as a sync row
 * in the Room database, sends a matching analytics event, and then opens the target: an Instagram
 * profile, a URL in one of several viewers, an in-app menu entry, or an Activity named by class.
 * The static data is cleared after handling, including when a step throws, so a second call on the
 * same data finds a null type and does nothing.
 */
package ir.evridex.app.services.FireBase.CloudMessag;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.Sync.ClickNotifModel;
import ir.evridex.app.database.room.Sync.SyncNotifiesModel;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class NotifcationControler {

    /**
     * Wraps the click details in a ClickNotifModel, serialises it into a SyncNotifiesModel with
     * sync type 1 and inserts that row through Constant.roomDatabase, which must already be
     * initialised.
     */
    private void saveClickNotification(String objectType, String senDate, String notificationId) {
        ClickNotifModel clickNotifModel = new ClickNotifModel();
        clickNotifModel.setObjectType(objectType);
        clickNotifModel.setSendDate(senDate);
        clickNotifModel.setNotificationId(notificationId);

        SyncNotifiesModel syncNotifiesModel = new SyncNotifiesModel();
        syncNotifiesModel.setSyncType(1);
        syncNotifiesModel.setSyncData(ClickNotifModel.serialize(clickNotifModel));

        Constant.roomDatabase.syncNotifiesDao().insertSyncNotify(syncNotifiesModel);
    }

    /**
     * Maps type names to the codes "1" to "8", e.g. "chrome_tab" becomes "4". Unknown values,
     * including codes that are already numeric, pass through unchanged. A null type makes the
     * string switch throw NullPointerException, which handleNotificationClick catches.
     */
    private String mapTypeToCode(String legacy) {
        switch (legacy) {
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
                return legacy;
        }
    }

    /**
     * Each code is tested separately, but type holds one value, so at most one branch runs. An
     * unmatched code only clears the data.
     */
    public void handleNotificationClick(Context context) {
        try {
            // Normalize type to numeric code
            ParsIntentNotif.type = mapTypeToCode(ParsIntentNotif.type);
            if (ParsIntentNotif.type.equals("1")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_PAGE_INSTAGRAM", context);
                this.openInstagram(ParsIntentNotif.value, context);
            }

            // Codes 2 and 3 both open the value in "Chrome" mode and differ only in their
            // analytics tag.
            if (ParsIntentNotif.type.equals("2")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_POST_INSTAGRAM", context);
                OpenExternalUrl.openUrl(context, ParsIntentNotif.value, "Chrome");
            }

            if (ParsIntentNotif.type.equals("3")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_URL_Chrome", context);
                OpenExternalUrl.openUrl(context, ParsIntentNotif.value, "Chrome");
            }

            if (ParsIntentNotif.type.equals("4")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_URL_CHROME_TAB", context);
                OpenExternalUrl.openUrl(context, ParsIntentNotif.value, "ChromeTab");
            }

            if (ParsIntentNotif.type.equals("8")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_URL_WEBVIEW_FULL", context);
                OpenExternalUrl.openUrl(context, ParsIntentNotif.value, "WebViewFull");
            }

            if (ParsIntentNotif.type.equals("5")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_URL_WEBVIEW", context);
                OpenExternalUrl.openUrl(context, ParsIntentNotif.value, "WebView");
            }

            if (ParsIntentNotif.type.equals("6")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_ONCLICK", context);

                // A user who is not logged in and for whom countSayadChecks returns 0 is sent to
                // LoginActivity instead of the menu entry.
                if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context)==0) {
                    context.startActivity(new Intent(context, LoginActivity.class));

                } else {
                    // value must be a decimal menu key. Otherwise NumberFormatException reaches
                    // the catch, and the data is cleared without opening anything.
                    int key = Integer.parseInt(ParsIntentNotif.value);
                    ModelMain modelMain = OnClickMainController.findMenuByKey(key, context);
                    OnClickMainController.dispatchMenuClick(key, context, null, modelMain, 0);
                }


            }

            if (ParsIntentNotif.type.equals("7")) {
                saveClickNotification(ParsIntentNotif.objectType, ParsIntentNotif.sendDate, ParsIntentNotif.notificationId);
                FirebaseAnalytic.sendEvent("Notifcation_Click_ACTIVITY", context);
                // value must be a fully qualified class name; otherwise Class.forName throws and
                // the catch clears the data. The started Activity receives isNotif=true.
                Intent intent = new Intent(context, Class.forName(ParsIntentNotif.value));
                intent.putExtra("isNotif", true);
                context.startActivity(intent);
            }
            ParsIntentNotif.clearIntentData();
        } catch (Exception e) {
            ParsIntentNotif.clearIntentData();
        }
    }

    public void openInstagram(String instagramUsername, Context context) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + instagramUsername);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            context.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + instagramUsername)));

        }
    }
}

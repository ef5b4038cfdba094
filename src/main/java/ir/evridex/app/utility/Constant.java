package ir.evridex.app.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;

import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.AlarmRingtoneModel;
import ir.evridex.app.model.ReminderCheckModel;

/** Process-wide values: the Room database, sync codes, shared flags and a few held items. */
public class Constant {

    /** The Room database; myApp sets it at start from RoomDB.getDatabase. */
    public static RoomDB roomDatabase;

    // State of a row of the sync queue.
    public static final int SYNC_PENDING = 1; // new, to be sent
    public static final int SYNC_DELETED = 2; // deleted here, to be deleted on the server
    public static final int SYNC_CHANGED = 3; // changed, to be sent again
    public static final int SYNC_DONE = 4; // in step with the server

    // Kind of item a sync row stands for (the sync queue's Model column).
    public static final int MODEL_REMINDER = 1;
    public static final int MODEL_SAD = 2;
    public static final int MODEL_SAYAD_COLOR = 3;
    public static final int MODEL_SAYAD_INQUIRY = 4;
    public static final int MODEL_VAM_REMINDER = 5;
    public static final int MODEL_INSTALLMENT = 6;
    public static final int MODEL_ERROR_CRASH = 7;
    public static final int MODEL_INTEREST_LIVE_PRICE = 8;
    public static final int MODEL_INVESTMENT = 9;

    /** Set when a screen is left, so that the inquiry screen resumed next clears its inputs. */
    public static boolean isSyncPending = false;
    public static boolean shouldResetInputs = false;
    public static boolean isOfflineMode = false;
    public static boolean isRefreshing = false;
    /** While true, a VPN that is on gets a warning. */
    public static boolean isNetworkEnabled = true;
    public static boolean isFirstRun = false;
    public static boolean isOpen = false;

    /** The backup file chosen for export and the one chosen for import. */
    public static Uri exportUri = Uri.EMPTY;
    public static Uri emptyUri = Uri.EMPTY;

    /** The firebase token and the message built from it. */
    public static String searchText = "";
    public static String fcmTokenPrefix = "";
    public static String pendingMessage = "";
    public static String firebaseToken = "";
    public static String referralCode = "";
    /** The id of the Android version last picked in the education screen. */
    public static String defaultVersion = "";

    /** Reminders fired and not yet seen (ReminderShowActivity). */
    public static ArrayList<ReminderCheckModel> pendingItems = new ArrayList<>();
    /** The ringtone list, built once. */
    public static ArrayList<AlarmRingtoneModel> cachedItems = new ArrayList<>();
    /** The wallet account's info, with its preset charge amounts. */
    public static ResultVAccountInfoModel accountInfo;

    /** Opens the link in a custom tab, or in a browser where none can show it. */
    public static void openCustomTab(String url, Context context) {
        Uri uri = Uri.parse(url);
        try {
            CustomTabsIntent tab = new CustomTabsIntent.Builder().build();
            if (!(context instanceof Activity)) tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tab.launchUrl(context, uri);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

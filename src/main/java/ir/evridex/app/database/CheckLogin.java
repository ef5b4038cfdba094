/*
 * Static helpers that tie login state to local data. They read the saved mobile and access token,
 * count rows in the three local check tables, and wipe preferences, cache and sync state on
 * logout. Each database helper first stores dbHandler.getInstance(context) in the shared
 * myApp.databaseHandler field, then wraps its database with a table helper. hasSession falls back
 * to hasStoredData, so a user with saved records is treated as having a session even without a
 * token.
 */
package ir.evridex.app.database;

import android.content.Context;

import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.myApp;

import java.io.File;

public class CheckLogin {

    public static int countReminders(Context c){
        //call Instance of database method and create
        myApp.databaseHandler=dbHandler.getInstance(c);
        RemindercheckDBhelper reminderChecks= new RemindercheckDBhelper(myApp.databaseHandler.database);
        // Both reminder lists are fully loaded only to add their sizes. Any exception from loading
        // reaches the caller.
        return reminderChecks.getModeOneReminders().size()+reminderChecks.getModeTwoReminders().size();
    }

    public static int countSadChecks(Context c){
        myApp.databaseHandler=dbHandler.getInstance(c);
        SadCheckDBHelper sadCheckModel= new SadCheckDBHelper(myApp.databaseHandler.database);
        // Counts by loading every row. A row that loadRecords skips on a mapping error is not
        // counted.
        return  sadCheckModel.loadRecords().size();
    }

    public static int countSayadChecks(Context c) {
        //call Instance of database method and create
        myApp.databaseHandler=dbHandler.getInstance(c);
        CheckDBModel checkDBModels= new CheckDBModel(myApp.databaseHandler.database);
        return checkDBModels.loadChecks().size();
    }

    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            // deleteRecursively removes the cache directory itself after its contents. Any
            // exception is only logged.
            deleteRecursively(dir);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete removes a
     * directory only when it is empty. The method stops at the first failure and returns false,
     * leaving the remaining entries in place. A null path, or one that is neither file nor
     * directory, returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) return false;
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) return dir.delete();
        else return false;
    }
    public static boolean isLoggedIn(Context context) {
        String mobile = SharedPreferencesUtil.readStringSetting(context, "mobile");
        String accessToken = SharedPreferencesUtil.readStringSetting(context, "accessToken");
        // Both must hold: Validation accepts the mobile, and the token is non-null. An empty token
        // string still passes.
        return Validation.isValidMobile(mobile) && accessToken != null;
    }

    public static boolean hasSession(Context context) {
        String mobile = SharedPreferencesUtil.readStringSetting(context, "mobile");
        String accessToken = SharedPreferencesUtil.readStringSetting(context, "accessToken");
        // Same test as isLoggedIn. When it fails, any stored local record is enough to return
        // true.
        if (Validation.isValidMobile(mobile) && accessToken != null) return true;
        return hasStoredData(context);
    }

    /** True if any of the local tables holds records; false on any database error. */
    public static boolean hasStoredData(Context context) {
        try {
            // Unlike the count methods, any exception here, from getting the instance or from a
            // load, becomes false through the catch below.
            myApp.databaseHandler = dbHandler.getInstance(context);
            SadCheckDBHelper sad = new SadCheckDBHelper(myApp.databaseHandler.database);
            CheckDBModel sayad = new CheckDBModel(myApp.databaseHandler.database);
            RemindercheckDBhelper reminders = new RemindercheckDBhelper(myApp.databaseHandler.database);
            return sad.loadRecords().size() != 0
                    || sayad.loadChecks().size() != 0
                    || reminders.getModeOneReminders().size() + reminders.getModeTwoReminders().size() != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** 1 while hasSession holds, else 0. */
    public static int getLoginState(Context context) {
        return hasSession(context) ? 1 : 0;
    }

    /**
     * Overwrites each profile and token key with null or 0 rather than removing it, then clears
     * SharedPrefManager, empties the cache and resets sync state. Nulling "mobile" and
     * "accessToken" ends the token test in isLoggedIn. hasSession can still return true
     * afterwards, because no local table is cleared here.
     */
    public static void logout(Context context){

        SharedPreferencesUtil.saveString(context,"timestampExpire",null);
        SharedPreferencesUtil.saveString(context,"expiresIn",null);
        SharedPreferencesUtil.saveString(context,"accessToken",null);
        SharedPreferencesUtil.saveString(context,"refreshToken",null);
        SharedPreferencesUtil.saveString(context,"firstName",null);
        SharedPreferencesUtil.saveString(context,"lastName",null);
        SharedPreferencesUtil.saveInteger(context,"cityId",0);
        SharedPreferencesUtil.saveInteger(context,"userId",0);
        SharedPreferencesUtil.saveInteger(context,"provinceId",0);
        SharedPreferencesUtil.saveString(context,"mobile",null);
        SharedPreferencesUtil.saveInteger(context,"gender",0);
        SharedPreferencesUtil.saveString(context,"nationalCode",null);
        SharedPreferencesUtil.saveString(context,"email",null);
        SharedPrefManager.putBoolean("intro", false);
        // The saved password is replaced with an empty string, not null.
        PasswordManager.savePassword(context, "");
        SharedPreferencesUtil.saveString(context,"FingerPrintApp",null);
        SharedPreferencesUtil.saveString(context,"FirstSync",null);
        SharedPreferencesUtil.saveString(context,"needConfirmation",null);
        SharedPreferencesUtil.saveString(context,"birthDate",null);
        SharedPreferencesUtil.saveString(context,"myReferralCode",null);
        SharedPreferencesUtil.saveString(context,"ReferralInvitationText",null);
        SharedPreferencesUtil.saveString(context,"ReferralInvitationText",null);
        SharedPreferencesUtil.saveInteger(context,"meetMethodId",0);
        SharedPreferencesUtil.saveInteger(context,"jobId",0);
        SharedPreferencesUtil.saveInteger(context,"completeStep",0);
        SharedPreferencesUtil.saveString(context,"typeActivityTitle",null);
        SharedPrefManager.clear();
        // clearCache swallows its own errors, so a cache failure does not stop the sync reset that
        // follows.
        clearCache(context);
        new SyncAll(context).resetSyncState();
    }
}

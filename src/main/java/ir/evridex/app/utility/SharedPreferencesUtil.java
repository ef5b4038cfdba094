/*
 * Reads and writes typed settings kept in two stores: a Room preference table reached through
 * Constant.roomDatabase, and the SharedPreferences file named after the package. The read*Setting
 * methods consult Room first. They fall back to the matching plain read method when no row exists
 * or its text won't parse. The save methods insert the value into Room as a string. Every
 * Room-touching call reassigns the shared Constant.roomDatabase field. Clipboard and connectivity
 * helpers and a set of alias methods share the class.
 */
package ir.evridex.app.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.utility.SharedPreferences.PreferenceModel;

public class SharedPreferencesUtil {
    /**
     * Does nothing when the context or the clipboard service is null; the text is placed as a
     * plain-text clip labelled "copy".
     */
    public static void copyToClipboard(Context context, String text) {
        if (context != null) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("copy", text);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
        }
    }

    /**
     * Returns false for a null context, a missing key or any exception, so an unset flag can't be
     * told apart from a stored false.
     */
    public static Boolean readBoolean(Context context, String key) {
        if (context == null) return false;
        try {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            return preferences.getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 for a null context or a missing key, and -1 when the read throws. For example, a
     * key holding a String makes getInt throw ClassCastException.
     */
    public static Integer readInteger(Context context, String key) {
        if (context == null) return 0;
        try {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            return preferences.getInt(key, 0);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Follows readInteger for longs: 0 for a null context or an absent key, -1 when the read
     * throws.
     */
    public static Long readLong(Context context, String key) {
        if (context == null) return 0L;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        Constant.roomDatabase.getMainDao().getPreference(key);
        try {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            return preferences.getLong(key, 0);
        } catch (Exception e) {
            return (long) -1;
        }
    }

    /**
     * A null context and a missing key both yield null.
     */
    public static String readString(Context context, String key) {
        if (context == null) return null;
        try {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            return preferences.getString(key, null);
        } catch (Exception e) {
            return "-1";
        }
    }

    public static Boolean readBooleanSetting(Context context, String key) {
        if (context == null) return false;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // The Room lookup sits outside the try, so a database exception reaches the caller; only
        // the parse and the fallback are guarded.
        PreferenceModel preference = Constant.roomDatabase.getMainDao().getPreference(key);
        try {
            if (preference != null) {
                // Boolean.parseBoolean never throws and returns true only for "true" in any letter
                // case, so "yes", "1" or "null" all read back as false.
                return Boolean.valueOf(Boolean.parseBoolean(preference.getValue()));
            } else {
                return readBoolean(context, key);
            }
        } catch (Exception e) {
            return readBoolean(context, key);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for text like "null" or "12.5", and the catch
     * then answers from SharedPreferences. Example: a row "42" returns 42, while a row "null"
     * returns whatever readInteger finds.
     */
    public static Integer readIntegerSetting(Context context, String key) {
        if (context == null) return 0;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        PreferenceModel preference = Constant.roomDatabase.getMainDao().getPreference(key);
        try {
            if (preference != null) {
                return Integer.valueOf(Integer.parseInt(preference.getValue()));
            } else {
                return readInteger(context, key);
            }
        } catch (Exception e) {
            return readInteger(context, key);
        }
    }

    /**
     * Same flow with Long.parseLong, which also rejects text beyond the long range such as
     * "9223372036854775808" and so falls back to readLong.
     */
    public static Long readLongSetting(Context context, String key) {
        if (context == null) return 0L;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        PreferenceModel preference = Constant.roomDatabase.getMainDao().getPreference(key);
        try {
            if (preference != null) {
                return Long.valueOf(Long.parseLong(preference.getValue()));
            } else {
                return readLong(context, key);
            }
        } catch (Exception e) {
            return readLong(context, key);
        }
    }

    /**
     * The Room text is returned unparsed, so any row present, even one holding null, wins over
     * SharedPreferences.
     */
    public static String readStringSetting(Context context, String key) {
        if (context == null) return null;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        PreferenceModel preference = Constant.roomDatabase.getMainDao().getPreference(key);
        try {
            if (preference != null) {
                return preference.getValue();
            } else {
                return readString(context, key);
            }
        } catch (Exception e) {
            return readString(context, key);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        // Returns false for a null context, a missing connectivity service or no active network;
        // getActiveNetworkInfo is called twice, and both calls must report a connected network for
        // a true result.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static void saveBoolean(Context context, String key, Boolean value) {
        if (context == null) return;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // String concatenation turns the value into "true", "false" or, for a null Boolean,
        // "null", which readBooleanSetting later parses as false.
        PreferenceModel preference = new PreferenceModel(key, value + "");
        Constant.roomDatabase.getMainDao().insertPreference(preference);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, false)
                .apply();
    }

    public static void saveInteger(Context context, String key, Integer value) {
        if (context == null) return;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // A null Integer is stored as "null", which readIntegerSetting can't parse, so reads of
        // that key come from SharedPreferences instead.
        PreferenceModel preference = new PreferenceModel(key, value + "");
        Constant.roomDatabase.getMainDao().insertPreference(preference);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, -1).apply();
    }

    public static void saveLong(Context context, String key, Long value) {
        if (context == null) return;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        PreferenceModel preference = new PreferenceModel(key, value + "");
        Constant.roomDatabase.getMainDao().insertPreference(preference);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putLong(key, -1).apply();
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) return;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // Unlike the other save methods the value goes in without conversion, so a null String
        // reaches the PreferenceModel constructor as null.
        PreferenceModel preference = new PreferenceModel(key, value);
        Constant.roomDatabase.getMainDao().insertPreference(preference);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, null).apply();
    }

    // The forms other callers use for the same reads and writes.
    public static String getString(Context context, String key) { return readStringSetting(context, key); }
    public static void putString(Context context, String key, String value) { saveString(context, key, value); }
    /**
     * getInt and getInteger are the same call, and putInt and putInteger below both reach
     * saveInteger.
     */
    public static Integer getInt(Context context, String key) { return readIntegerSetting(context, key); }
    public static Integer getInteger(Context context, String key) { return readIntegerSetting(context, key); }
    public static void putInt(Context context, String key, Integer value) { saveInteger(context, key, value); }
    public static void putInteger(Context context, String key, Integer value) { saveInteger(context, key, value); }
    public static Boolean getBoolean(Context context, String key) { return readBooleanSetting(context, key); }
    public static void putBoolean(Context context, String key, Boolean value) { saveBoolean(context, key, value); }
    /**
     * Gives the same result as isNetworkAvailable.
     */
    public static boolean isOnline(Context context) { return isNetworkAvailable(context); }
}

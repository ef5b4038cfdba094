/*
 * Holds one SharedPreferences file and one editor in static fields shared by the whole process.
 * init must run before any other method, because every read and write dereferences those fields
 * and throws NullPointerException while they are null. All writes go through the single shared
 * editor and end with apply, which saves in the background.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    // no need to call this method twice, or create an object from this class!
    public static void init(Context context) {
        if (prefs == null) {
            // The application context is used because the static field outlives any activity
            // passed in.
            prefs = context.getApplicationContext()
                    .getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void remove(String key){
        editor.remove(key).apply();
    }

    public static void clear() {
        editor.clear().apply();
    }

    public static void put(String key, String value) { putString(key, value); }
    public static void put(String key, boolean value) { putBoolean(key, value); }
}

/*
 * Wraps one private SharedPreferences file as a process-wide singleton. init must run with any
 * Context before instance or getInstance is read; reading either one earlier throws from the !!.
 * Every write uses apply, which updates memory at once and writes to disk in the background.
 */
package ir.evridex.sad24compose.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The Compose module's view of the app's "my_shared_prefs" file, the same file the classic
 * app's SharedPrefManager writes ("Currency", "showedIntro").
 */
class SharedPrefManager private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun saveString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun saveBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun saveInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        @Volatile
        private var INSTANCE: SharedPrefManager? = null

        // The application context is stored, so the singleton keeps no Activity alive. Once an
        // instance exists, later calls do nothing.
        fun init(context: Context) {
            if (INSTANCE == null) {
                INSTANCE = SharedPrefManager(
                    context.applicationContext.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE)
                )
            }
        }

        val instance: SharedPrefManager
            // Without this JvmName the getter would compile to getInstance() and clash with the
            // function below. Java callers see it as requireInstance().
            @JvmName("requireInstance") get() = INSTANCE!!

        fun getInstance(): SharedPrefManager = instance
    }
}

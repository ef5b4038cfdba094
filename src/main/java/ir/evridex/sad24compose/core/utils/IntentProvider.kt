/*
 * Keeps the launching Intent and its extras in a process-wide singleton so that typed getters can
 * read them from anywhere. init must be called first; until then each getter returns its default,
 * or null.
 */
package ir.evridex.sad24compose.core.utils

import android.content.Intent
import android.os.Bundle

object IntentProvider {
    private var intentData: Bundle? = null
    private var appIntent: Intent? = null

    fun init(intent: Intent) {
        intentData = intent.extras
        appIntent = intent
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return intentData?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int = -1): Int {
        return intentData?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * This changes the stored Intent itself, so the class set here stays on it for later callers.
     */
    fun getIntent(packageName: String, className: String): Intent? {
        return appIntent?.apply {
            setClassName(packageName, className)
        }
    }

    /**
     * Returns -1 when there are no extras and 0 when the key is absent. When the stored value is
     * not an Int and the cast throws, it falls back to parsing a String value.
     */
    fun getSaleProcessObjectType(): Int {
        return try {
            intentData?.run { get("saleProcessObjectType") as Int? ?: 0 } ?: -1
        } catch (e: Exception) {
            intentData?.getString("saleProcessObjectType")?.toInt() ?: -1
        }
    }

    fun getString(key: String, default: String = ""): String {
        return intentData?.getString(key) ?: default
    }
}

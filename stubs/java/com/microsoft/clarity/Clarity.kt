// Stand-in for Microsoft Clarity (com.microsoft.clarity), an analytics service that records
// sessions for its servers. Nothing is recorded or sent here: it keeps the configuration and the
// custom user id, and logs them at the configured level.
package com.microsoft.clarity

import android.content.Context
import android.util.Log
import com.microsoft.clarity.models.LogLevel

object Clarity {
    private var config: ClarityConfig? = null
    private var customUserId: String? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        log("initialized for project ${config.projectId}")
        return true
    }

    /** Works only after initialize. */
    @JvmStatic
    fun setCustomUserId(customUserId: String?): Boolean {
        if (config == null || customUserId.isNullOrBlank()) return false
        this.customUserId = customUserId
        log("custom user id $customUserId")
        return true
    }

    private fun log(message: String) {
        if ((config?.logLevel ?: LogLevel.None) != LogLevel.None) Log.i("Clarity", message)
    }
}

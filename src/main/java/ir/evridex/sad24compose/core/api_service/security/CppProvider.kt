package ir.evridex.sad24compose.core.api_service.security

import android.content.Context
import androidx.annotation.Keep

@Keep
interface CppProvider {
    /**
     * Generate CPP/security code for the given timestamp
     */
    fun generateCode(context: Context, timestamp: String): String?

    /**
     * Check if CPP functionality is available
     */
    fun isAvailable(context: Context): Boolean
}

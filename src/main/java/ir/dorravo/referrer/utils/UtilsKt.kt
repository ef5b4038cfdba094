/*
 * Reports whether the package manager resolves a content provider for an authority, treating any
 * thrown exception as not found.
 */
package ir.dorravo.referrer.utils

import android.content.Context

internal fun resolveContentProvider(context: Context, authority: String): Boolean {
    return try {
        val resolveContentProvider = context.packageManager.resolveContentProvider(authority, 0)
        resolveContentProvider != null
    } catch (e: Exception) {
        false
    }
}

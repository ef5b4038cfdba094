/*
 * Reports whether the package manager resolves any content provider for the given authority;
 * lookup errors count as unavailable.
 */
package ir.dorravo.referrer.provider

import android.content.Context

internal fun isContentProviderAvailable(context: Context, authority: String): Boolean {
    try {
        val providerInfo = context.packageManager.resolveContentProvider(authority, 0)
        if (providerInfo != null) {
            return true
        }
    } catch (ignore: Exception) {
    }

    return false
}

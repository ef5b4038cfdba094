/*
 * Lets callers pass int flags on every API level. From Android 13 (TIRAMISU) the flags go through
 * the typed flag objects, and below it they go through the int overloads.
 * isPackageInstalledOnDevice tries a launch intent first, then a package-info lookup.
 */
package ir.dorravo.utils.common

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

internal fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Flags are widened to Long because the typed flag factories take a long.
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else getApplicationInfo(packageName, flags)
}

/**
 * flags defaults to 0, so no extra package details are requested.
 */
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else getPackageInfo(packageName, flags)
}

internal fun PackageManager.isPackageInstalledOnDevice(packageName: String): Boolean {
    // Check for a launch intent, if present, package is installed
    if (getLaunchIntentForPackage(packageName) != null) return true

    // If no launch intent is present, check for installed package
    return try {
        // Only whether this call throws matters; the returned PackageInfo is discarded.
        getPackageInfoCompat(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package and a denied query both count as not installed.
        false
    } catch (e: SecurityException) {
        false
    }
}

internal fun PackageManager.queryIntentActivitiesCompat(intent: Intent, flags: Int): MutableList<ResolveInfo> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else queryIntentActivities(intent, flags)
}

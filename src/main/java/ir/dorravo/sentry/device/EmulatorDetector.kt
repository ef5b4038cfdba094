/*
 * Guesses whether the app runs on an emulator and keeps a snapshot of device memory. isEmulator
 * tries the cheap checks first: two groups of Build property patterns, then, only if none matched,
 * existence probes on files that emulators leave behind. It returns at the first match. Memory
 * details come from ActivityManager through two lazy properties, so the system service is fetched
 * and read at most once per detector.
 */
package ir.dorravo.sentry.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import java.io.File
import java.util.Locale

/**
 * Helper class needs an instance of App context to access some system services
 */
internal class EmulatorDetector(
    private val context: Context,
    private val commonDeviceInfoHelper: CommonDeviceInfoHelper,
) {
    private val activityManager: ActivityManager?
        by lazy { context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? }
    /**
     * Computed on first access and cached, including a null result, so a failure is not retried.
     * If the ActivityManager is missing, getMemoryInfo is skipped and the snapshot holds the
     * fields of an unfilled MemoryInfo.
     */
    private val memoryInfo: MemorySnapshot? by lazy {
        try {
            val mi = ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(mi)
            mi.run {
                MemorySnapshot(totalMem, availMem, lowMemory)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getMemoryInfo(): MemorySnapshot? = memoryInfo

    fun isEmulator(): Boolean {
        // All six values must match together, so a device that matches only the fingerprint
        // pattern does not count here.
        val fingerprintNotNull = Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
                Build.FINGERPRINT.endsWith(":user/release-keys") &&
                Build.MANUFACTURER == "Google" &&
                Build.PRODUCT.startsWith("sdk_gphone_") &&
                Build.BRAND == "google" &&
                Build.MODEL.startsWith("sdk_gphone_")

        // Check system properties.
        if (fingerprintNotNull
            || Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.BOARD == "QC_Reference_Phone" && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.HOST == "Build2"
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || "google_sdk" == Build.PRODUCT
        ) {
            // Reached when any term above matches. Because && binds tighter than ||, the
            // QC_Reference_Phone board counts only when the manufacturer is not Xiaomi, in any
            // letter case.
            return true
        }

        // Check further build properties.
        if (Build.FINGERPRINT.startsWith("generic")
            || Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x")
            || Build.HARDWARE == "goldfish"
            || Build.HARDWARE == "vbox86"
            || "google_sdk" == Build.PRODUCT
            || Build.PRODUCT == "sdk"
            || Build.PRODUCT == "sdk_x86"
            || Build.PRODUCT == "vbox86p"
            || Build.BOARD.lowercase(Locale.getDefault()).contains("nox")
            || Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox")
            || Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox")
            || Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")
        ) {
            return true
        }

        // If none is detected yet, look for files known emulators leave behind.
        for (file in ops) {
            // An error while probing one path is swallowed, so the loop moves on to the next path.
            try {
                if (File(file).exists()) {
                    return true
                }
            } catch (ignore: Exception) {
            }
        }
        // No property pattern or file probe matched.
        return false
    }

    /**
     * Set during construction even though it is declared below isEmulator, so the loop always sees
     * the full array. Entries without a leading slash are resolved by File against the process's
     * working directory.
     */
    private val ops = arrayOf(
        "/dev/socket/genyd",
        "/dev/socket/baseband_genyd",
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "ueventd.android_x86.rc",
        "x86.prop",
        "ueventd.ttVM_x86.rc",
        "init.ttVM_x86.rc",
        "fstab.ttVM_x86",
        "fstab.vbox86",
        "init.vbox86.rc",
        "ueventd.vbox86.rc",
        "fstab.andy",
        "ueventd.andy.rc",
        "fstab.nox",
        "init.nox.rc",
        "ueventd.nox.rc",
        "/system/app/IME/IME.apk",
        "/system/app/AmazeFileManager/AmazeFileManager.apk",
        "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
        "/system/app/Launcher/lib/x86/libmaa.so"
    )
}

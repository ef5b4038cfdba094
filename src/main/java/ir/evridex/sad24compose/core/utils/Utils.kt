package ir.evridex.sad24compose.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import ir.evridex.sad24compose.common.BadgeModel
import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.date_picker.JalaliDate
import ir.evridex.sad24compose.core.db.AnalyticsRepository
import ir.evridex.sad24compose.core.db.PreferenceRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Utils {
    companion object {

        fun rialCurrency (): Boolean {
            // A missing value defaults to "Toman", and only the exact string "Rial" counts as
            // rial.
            val currency= SharedPrefManager.getInstance().getString("Currency")?:"Toman"


            val isRial = if(currency == "Rial"){
                true
            }else{
                false
            }

            return isRial
        }

        fun getCurrencyApiValue(): String{
            return if( rialCurrency()){
                "rial"
            } else {
                "toman"
            }

        }

        fun getCurrencyString(): String{
            val currency= SharedPrefManager.getInstance().getString("Currency")?:"Toman"
            return if(currency == "Rial"){
                "ریال"
            } else {
                "تومان"
            }
        }

         fun resetUserData(context :Context){
             val preferenceRepository = PreferenceRepository(context.applicationContext)

                // The writes are fire-and-forget, so this returns before they finish and an
                // immediate read may still see old values.
                CoroutineScope(Dispatchers.IO).launch {
                    preferenceRepository.insertPreference("timestampExpire", "")
                    preferenceRepository.insertPreference("expiresIn", "")
                    preferenceRepository.insertPreference("accessToken", "")
                    preferenceRepository.insertPreference("refreshToken", "")
                    preferenceRepository.insertPreference("firstName", "")
                    preferenceRepository.insertPreference("lastName", "")
                    preferenceRepository.insertPreference("mobile", "")
                    preferenceRepository.insertPreference("nationalCode", "")
                    preferenceRepository.insertPreference("email", "")
                    preferenceRepository.insertPreference("FingerPrintApp", "")
                    preferenceRepository.insertPreference("FirstSync", "")
                    preferenceRepository.insertPreference("needConfirmation", "")
                    preferenceRepository.insertPreference("birthDate", "")
                    preferenceRepository.insertPreference("myReferralCode", "")
                    preferenceRepository.insertPreference("ReferralInvitationText", "")
                    // Numeric preferences are reset to 0 rather than an empty string.
                    preferenceRepository.insertPreference("cityId", 0)
                    preferenceRepository.insertPreference("userId", 0)
                    preferenceRepository.insertPreference("provinceId", 0)
                    preferenceRepository.insertPreference("gender", 0)
                    preferenceRepository.insertPreference("password", "")

                }


        }

         suspend fun analytics(eventName: String, context: Context) {

            val analyticsRepository= AnalyticsRepository(context.applicationContext)
            // This local insert runs before the blank check and outside the try, so blank event
            // names are still recorded here and an exception from it reaches the caller.
            analyticsRepository.insertAnalyticsKey(entitiesRepository = 0, entitiesKey = eventName)
            try {
                if(eventName.isNotBlank()){
                    val preferenceRepository= PreferenceRepository(context.applicationContext)
                    // The cast throws if the stored value is not a String, and the catch below
                    // then drops the whole Firebase event.
                    val userId = preferenceRepository.getPreference("userId", context) as String?

                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val date = JalaliDate.now()
                    val jalaliTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

                    val params = Bundle().apply {
                        putString("Date", "تاریخ: $date")
                        putString("Time", "   ساعت: $jalaliTime")
                    }

                    firebaseAnalytics.setUserId(userId)
                    // The suffix is appended to every name, e.g. "login" is logged as
                    // "login_Sad24".
                    firebaseAnalytics.logEvent("${eventName}_Sad24", params)
                }

            }catch (_: Exception){
            }

        }

        /**
         * Maps action names to the numeric codes used by handleComposeAction. Unmatched keys pass
         * through unchanged, so a raw code such as "1" or "10" works directly; no name here maps
         * to "10".
         */
        private fun convertKeys(key: String) = when (key) {
            "instagram_page" -> "1"
            "instagram_post" -> "2"
            "chrome", "Chrome" -> "3"
            "chrome_tab" , "ChromeTab" -> "4"
            "webview", "WebView" -> "5"
            "key" -> "6"
            "activity", "Activity" -> "7"
            "webview_full", "WebViewFull" -> "8"
            else -> key
        }

         fun handleComposeAction(context: Context, navController: NavController, action: String, actionValue: String?) {
             // Any exception from an action becomes an error toast instead of a crash.
             val handleException: (() -> Unit) -> Unit = { block ->
                 try {
                     block()
                 } catch (e: Exception) {
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                 }
             }
            val entityName = convertKeys(action)
            // A null actionValue on a known code does nothing and shows no toast; only an unknown
            // code shows the error toast.
            when (entityName){
                "1" -> actionValue?.let { handleException{openInstagramPage(it, context)} }
                "2", "3" -> actionValue?.let { handleException{ openUrl(context, it, "chrome") } }
                "4" -> actionValue?.let { handleException {openUrl(context, it, "chrome_tab") }}
                "5" -> actionValue?.let { handleException {openUrl(context, it, "webview") }}
                "6" -> actionValue?.let {
                    handleException {
                        val intent = Intent().apply {
                            // Hands the key to MainActivity, and from_compose marks the launch as
                            // coming from this path.
                            setClassName(context.packageName, "ir.evridex.app.views.main.MainActivity")
                            putExtra("from_compose", true)
                            putExtra("key", it)
                        }
                        context.startActivity(intent)
                    }
                }
                "7" -> actionValue?.let {
                    handleException {
                        val intent = Intent().apply {
                            // actionValue must be a fully qualified class name inside this app's
                            // package.
                            setClassName(context.packageName, it)
                        }
                        context.startActivity(intent)
                    }
                }
                "8" -> actionValue?.let { handleException { openUrl(context, it, "webview_full") } }
                "10" -> actionValue?.let { handleException { navController.navigate(it) } }
                else ->{
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                }
            }


        }

        /**
         * For example, 125 gives "2 دقیقه و 5 ثانیه دیگر", 120 gives "2 دقیقه دیگر", and 45 gives
         * "45 ثانیه دیگر". Zero or negative input takes the seconds-only branch.
         */
        fun formatTime(seconds: Int): String {
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60

            return if (seconds >= 60) {
                // Show minutes and possibly seconds
                if (remainingSeconds == 0) {
                    "$minutes دقیقه دیگر"
                } else {
                    "$minutes دقیقه و $remainingSeconds ثانیه دیگر"
                }
            } else {
                // Only seconds
                "$seconds ثانیه دیگر"
            }
        }

        /**
         * Returns the first match, or null when no badge has the id.
         */
        fun getBadgeById(badges: List<BadgeModel>, badgeId: Int): BadgeModel? {
            return badges.find { it.badgeId == badgeId }
        }

        fun getColorById(badgeColorId: Int): ColorModel {
            return when (badgeColorId) {
                1 -> ColorModel(
                    containerColor = Color(0xFF00BDA6),
                    contentColor = Color(0xFFFFFFFF),
                )

                2 -> ColorModel(
                    containerColor = Color(0xFFFE971B),
                    contentColor = Color(0xFF000000),
                )

                3 -> ColorModel(
                    containerColor = Color(0xFF28A745),
                    contentColor = Color(0xFFFFFFFF),
                )

                4 -> ColorModel(
                    containerColor = Color(0xFFFCE40A),
                    contentColor = Color(0xFF000000),
                )

                5 -> ColorModel(
                    containerColor = Color(0xFFE60C47),
                    contentColor = Color(0xFFFFFFFF),
                )

                6 -> ColorModel(
                    containerColor = Color(0xFFE7E7E7),
                    contentColor = Color(0xFF333333),
                )

                else -> { // Default case
                    ColorModel(
                        containerColor = Color(0xFFE7E7E7),
                        contentColor = Color(0xFF333333),
                    )
                }
            }
        }

        /**
         * Deletes depth-first because a directory must be empty before delete succeeds. It stops
         * at the first failure and leaves already-deleted entries gone. A null or nonexistent path
         * returns false.
         */
        fun deleteDir(dir: File?): Boolean {
            if (dir != null && dir.isDirectory) {
                // list() returns null on an I/O error, which is reported as failure.
                val children = dir.list()
                if (children != null) {
                    for (i in children.indices) {
                        val success = deleteDir(File(dir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                } else {
                    return false
                }
                return dir.delete()
            } else if (dir != null && dir.isFile) {
                return dir.delete()
            } else {
                return false
            }
        }

        /**
         * A non-empty extra wins and is persisted, so a later launch without the extra reuses it.
         * An empty extra counts as missing.
         */
        fun getSafeExtra(activity: Activity , key: String, defaultValue: String): String {
            return try {
                val value = activity.intent?.getStringExtra(key)
                if (!value.isNullOrEmpty()) {
                    // Store in SharedPreferences
                    SharedPrefManager.getInstance().saveString(key, value)
                    value
                } else {
                    // Retrieve from SharedPreferences
                    SharedPrefManager.getInstance().getString(key, defaultValue) ?: defaultValue
                }
            } catch (e: Exception) {
                // In case of error, use the value from SharedPreferences
                SharedPrefManager.getInstance().getString(key, defaultValue) ?: defaultValue
            }
        }

    }
}

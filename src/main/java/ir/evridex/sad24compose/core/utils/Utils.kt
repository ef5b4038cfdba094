/*
 * Collects app-wide helpers: reading the stored currency choice, clearing saved user data, logging
 * analytics events, routing action codes to screens, browsers or activities, and String, List,
 * Long and Modifier extensions for formatting, validation and search. The "Currency" entry in
 * SharedPrefManager is shared state read by rialCurrency, getCurrencyString, toCurrencyFormatted
 * and toRial, so changing it changes every price label and conversion. handleComposeAction turns
 * an action name into a code with convertKeys, then hands the value to openInstagramPage, openUrl,
 * startActivity or NavController.navigate, and shows an error toast if the code is unknown or the
 * call throws.
 */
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
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri
import ir.evridex.sad24compose.common.theme.ThemeUtils
import kotlinx.coroutines.delay
import kotlin.math.roundToLong

class Utils {
    companion object {

        /**
         * Returns true only when the stored "Currency" is exactly "Rial"; a missing entry falls
         * back to "Toman", and any other string also gives false.
         */
        fun rialCurrency (): Boolean {
            val currency= SharedPrefManager.getInstance().getString("Currency")?:"Toman"


            val isRial = if(currency == "Rial"){
                true
            }else{
                false
            }

            return isRial
        }

        /**
         * Lowercase form of the same choice, built on rialCurrency so both always agree.
         */
        fun getCurrencyApiValue(): String{
            return if( rialCurrency()){
                "rial"
            } else {
                "toman"
            }

        }

        /**
         * Repeats the lookup in rialCurrency but returns the Persian unit word; any value other
         * than "Rial", including a missing one, gives the toman word.
         */
        fun getCurrencyString(): String{
            val currency= SharedPrefManager.getInstance().getString("Currency")?:"Toman"
            return if(currency == "Rial"){
                "ریال"
            } else {
                "تومان"
            }
        }

         /**
          * Overwrites each user and session key rather than removing it: text keys get an empty
          * string and numeric ids (cityId, userId, provinceId, gender) get 0. The writes run in a
          * new IO coroutine that is launched and not awaited, so this returns before they finish
          * and a read made right after may still see the old values.
          */
         fun resetUserData(context :Context){
             // Built on the application context, not the context passed in.
             val preferenceRepository = PreferenceRepository(context.applicationContext)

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
                    preferenceRepository.insertPreference("cityId", 0)
                    preferenceRepository.insertPreference("userId", 0)
                    preferenceRepository.insertPreference("provinceId", 0)
                    preferenceRepository.insertPreference("gender", 0)
                    preferenceRepository.insertPreference("password", "")

                }


        }

         /**
          * Records the event in the local AnalyticsRepository first (event 0), then, for a
          * non-blank name, sends it to Firebase with the stored userId as user id and the Jalali
          * date and HH:mm time as parameters. Exceptions inside the try are swallowed, but the
          * local insert sits outside it, so a failure there reaches the caller.
          */
         suspend fun analytics(eventName: String, context: Context) {

            val analyticsRepository= AnalyticsRepository(context.applicationContext)
            // Runs even for a blank name, which is then only stored locally.
            analyticsRepository.insertAnalyticsKey(event = 0, eventName = eventName)
            try {
                if(eventName.isNotBlank()){
                    val preferenceRepository= PreferenceRepository(context.applicationContext)
                    val userId = preferenceRepository.getPreference("userId", context)

                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val date = JalaliDate.now()
                    // Only the date comes from JalaliDate; the time is the current clock in the
                    // default locale.
                    val jalaliTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

                    val params = Bundle().apply {
                        putString("Date", "تاریخ: $date")
                        putString("Time", "   ساعت: $jalaliTime")
                    }

                    firebaseAnalytics.setUserId(userId)
                    // The name gets a fixed suffix, so "login" is logged as "login_Sad24".
                    firebaseAnalytics.logEvent("${eventName}_Sad24", params)
                }

            }catch (_: Exception){
            }

        }

        /**
         * Maps action aliases to numeric codes, e.g. both "Chrome" and "chrome" become "3".
         * Unknown keys pass through unchanged, which is how a raw code such as "10" reaches
         * handleComposeAction.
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

         /**
          * Dispatches on the code from convertKeys. For a known code with a null actionValue, the
          * let is skipped and nothing happens, with no toast; an unknown code always shows the
          * error toast.
          */
         fun handleComposeAction(context: Context, navController: NavController, action: String, actionValue: String?) {
             // Wraps each launch so that any Exception, such as ActivityNotFoundException, becomes
             // an error toast instead of a crash.
             val handleException: (() -> Unit) -> Unit = { block ->
                 try {
                     block()
                 } catch (e: Exception) {
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                 }
             }
            val entityName = convertKeys(action)
            when (entityName){
                "1" -> actionValue?.let { handleException{openInstagramPage(it, context)} }
                "2", "3" -> actionValue?.let { handleException{ openUrl(context, it, "chrome") } }
                "4" -> actionValue?.let { handleException {openUrl(context, it, "chrome_tab") }}
                "5" -> actionValue?.let { handleException {openUrl(context, it, "webview") }}
                "6" -> actionValue?.let {
                    handleException {
                        val intent = Intent().apply {
                            // Opens a fixed activity class inside this app's package, passing the
                            // value under the "key" extra together with a from_compose flag.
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
                            // The value is used as the full class name of an activity in this
                            // app's own package.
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
         * Example: 125 gives 2 minutes and 5 seconds; 120 gives the minutes-only text; 45 gives
         * the seconds-only text. Any value below 60, negatives included, takes the seconds branch.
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

        fun getBadgeById(badges: List<BadgeModel>, badgeId: Int): BadgeModel? {
            // Returns the first badge whose id matches, or null if none does.
            return badges.find { it.badgeId == badgeId }
        }

        fun getColorById(badgeColorId: Int): ColorModel {
            // Ids 1 to 6 map to fixed background and text pairs; any other id gets the same pair
            // as id 6.
            return when (badgeColorId) {
                1 -> ColorModel(
                    background = Color(0xFF00BDA6),
                    textColor = Color(0xFFFFFFFF),
                )

                2 -> ColorModel(
                    background = Color(0xFFFE971B),
                    textColor = Color(0xFF000000),
                )

                3 -> ColorModel(
                    background = Color(0xFF28A745),
                    textColor = Color(0xFFFFFFFF),
                )

                4 -> ColorModel(
                    background = Color(0xFFFCE40A),
                    textColor = Color(0xFF000000),
                )

                5 -> ColorModel(
                    background = Color(0xFFE60C47),
                    textColor = Color(0xFFFFFFFF),
                )

                6 -> ColorModel(
                    background = Color(0xFFE7E7E7),
                    textColor = Color(0xFF333333),
                )

                else -> { // Default case
                    ColorModel(
                        background = Color(0xFFE7E7E7),
                        textColor = Color(0xFF333333),
                    )
                }
            }
        }

        /**
         * Deletes depth-first, children before their directory, since File.delete cannot remove a
         * non-empty directory. It stops at the first failure and returns false, leaving the
         * remaining entries in place. A null or nonexistent path, or a directory whose list()
         * returns null, also gives false.
         */
        fun deleteDir(dir: File?): Boolean {
            if (dir != null && dir.isDirectory) {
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
         * A non-empty intent extra wins and is saved under the same key, so a later launch without
         * the extra returns the last value seen. If the extra is missing or empty, or reading it
         * throws, the saved value is used, then defaultValue.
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

/**
 * A list of five or fewer is returned as the same instance. Otherwise five indices are taken at
 * steps of (size-1)/4, truncated; e.g. size 10 gives step 2.25 and indices 0, 2, 4, 6, 9. The
 * first and last elements are always included, because dividing by 4 and multiplying back is exact
 * in a double.
 */
fun <T> List<T>.pickFiveEqually(): List<T> {
    if (isEmpty()) return emptyList()

    if (size <= 5) return this


    val result = mutableListOf<T>()
    val step = (size - 1).toDouble() / 4
    for (i in 0 until 5) {
        val index = (i * step).toInt()
        result.add(this[index])
    }
    return result
}


// Modifier extension for fade-in effect when element enters screen
fun Modifier.fadeInOnEnter(
    durationMillis: Int = 300,
    delayMillis: Int = 0
): Modifier = composed {
    // Kept with remember so recomposition does not reset it; LaunchedEffect(Unit) runs once each
    // time the element enters composition, so the fade plays once per entry.
    val isVisible = remember { mutableStateOf(false) }
    
    // Becomes visible once, after the given delay
    LaunchedEffect(Unit) {
        delay(delayMillis.toLong())
        isVisible.value = true
    }
    
    // Animates alpha from 0 to 1 over durationMillis once the flag flips after delayMillis.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = durationMillis),
        label = "fadeInOnEnter"
    )
    
    this.graphicsLayer(alpha = alpha)
}

fun Long.roundUpToThousand(): Long {
    val thousand = 1000L
    // Rounds up to a multiple of 1000 by adding 999 and then dividing with truncation: 1001
    // becomes 2000, 1000 stays 1000, and 0 stays 0.
    return ((this + (thousand - 1)) / thousand) * thousand
}

/**
 * Walks down the ContextWrapper chain through baseContext until it finds an Activity; returns null
 * when the chain ends without one.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Folds Arabic yeh and kaf into their Persian forms, folds alef variants into plain alef, and
 * removes zero-width joiners, the diacritic range and every plain space, then lowercases. As a
 * result, spellings that differ only in these characters or in spacing compare equal.
 */
fun String.normalizeForSearch(): String {
    return this
        .trim()
        .replace("ي", "ی")
        .replace("ك", "ک")
        .replace("آ", "ا")
        .replace("أ", "ا")   // الف با همزه
        .replace("إ", "ا")
        .replace("\u200C", "") // nim-fasele
        .replace("\u200D", "") // zero-width joiner
        .replace(Regex("[\\u064B-\\u065F]"), "") // حذف اعراب و تشدید و ...
        .replace(" ", "") // فاصله‌ها
        .lowercase() // برای انگلیسی احتمالی (اختیاری)
}


/**
 * Tries the Instagram app through the "_u" profile path first. If that app is missing,
 * ActivityNotFoundException sends the plain profile URL to any handler, and a failure there
 * propagates to the caller.
 */
fun openInstagramPage(page: String?, context: Context) {
    val uri = Uri.parse("http://instagram.com/_u/$page")
    val likeIng = Intent(Intent.ACTION_VIEW, uri)
    likeIng.setPackage("com.instagram.android")
    try {
        context.startActivity(likeIng)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://instagram.com/$page")
            )
        )
    }
}

/**
 * Turns both the Arabic thousands separator (U+066C) and the Arabic decimal separator (U+066B)
 * into commas.
 */
fun String.cleanString(): String{
    return this
        .replace("\u066c", ",")
        .replace("\u066b",",")
}

/**
 * Requires exactly ten digits, not all the same. The first nine digits are weighted 10 down to 2,
 * and with r = sum % 11 the last digit must equal r when r < 2, otherwise 11 - r. Example:
 * "0499370899" sums to 266, r = 2, and the last digit 9 equals 11 - 2, so it is valid.
 */
fun String.isValidNationalCode(): Boolean {
    if (!Regex("^\\d{10}$").matches(this)) return false

    val digits = this.map { it.toString().toInt() }
    // A code made of one repeated digit is not valid
    if ((0..9).all { i -> digits[i] == digits[0] }) return false
    val check = digits[9]
    // Weighted checksum of the first nine digits
    val sum = (0..8).sumOf { i -> digits[i] * (10 - i) }
    val r = sum % 11
    return when {
        r < 2 -> check == r
        else -> check == (11 - r)
    }
}

fun String.isValidPhone(): Boolean {
    // Accepts exactly eleven digits starting with "09".
    return Regex("^09\\d{9}$").matches(this)
}

/**
 * Supports four modes, and any other mode does nothing. "webview" starts only from an Activity
 * context; "webview_full" starts from any context; both do nothing if IntentProvider returns null.
 * "chrome" pins the Chrome package and falls back to any ACTION_VIEW handler; NEW_TASK lets either
 * start from a non-Activity context.
 */
fun openUrl(context: Context, url: String, mode: String) {
    when (mode) {
        "webview" -> {
            if (context is Activity) {
                val packageName = context.packageName
                val className = "ir.evridex.app.webViewExternalLink.ExternalLinkWebViewActivity"
                val intent = IntentProvider.getIntent(packageName,className)
                intent?.putExtra("url", url)
                intent?.putExtra("fullScreen", false)
                if (intent != null) context.startActivity(intent)
            }
        }

        "webview_full" -> {
            val packageName = context.packageName
            val className = "ir.evridex.app.webViewExternalLink.ExternalLinkWebViewActivity"
            val intent = IntentProvider.getIntent(packageName,className)
            intent?.putExtra("url", url)
            intent?.putExtra("fullScreen", true)
            if (intent != null) context.startActivity(intent)
        }


        "chrome_tab" -> {
            val builder = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
            val customTabsIntent = builder.build()
            // Opens a custom tab that shows the page title and hides the URL bar on scroll.
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }

        "chrome" -> {
            try {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    setPackage("com.android.chrome")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // fallback
                val fallback = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(fallback)
            }
        }
    }
}

fun String.toPersianError(): String {
    // Checks run in order and the first match wins, so "network timeout" gets the timeout text.
    // Any message containing "seconds" gets the too-many-requests text, and unmatched text is
    // returned unchanged.
    return when {
        contains("timeout", ignoreCase = true) ->
            "خطای زمان‌بندی (Timeout) رخ داده است. لطفاً دوباره تلاش کنید."

        contains("network", ignoreCase = true) ->
            "دستگاه مورد نظر به اینترنت متصل نمی‌باشد. لطفا مجدد تلاش نمایید"

        contains("unable to resolve host", ignoreCase = true) ->
            "دستگاه مورد نظر به اینترنت متصل نمی‌باشد. لطفا مجدد تلاش نمایید"

        contains("seconds", ignoreCase = true) ->
            "درخواست‌های زیادی ارسال شد. لطفاً چند لحظه بعد دوباره تلاش کنید."

        else -> this // اگر ارور ناشناخته بود، دست‌نخورده بمونه
    }
}

fun String.toPriceFormatted(): String {
    if (this.isEmpty()) return ""

    // Strips commas and regroups, so "1234567" becomes "1,234,567". Non-integer input such as
    // "12.5" is returned unchanged. Separators and digits follow the default locale.
    return this.replace(",", "").toLongOrNull()?.let { number ->
        String.format("%,d", number)
    } ?: this
}

fun String.toMoneyFormat(): String {
    // Parses as a double and truncates, so "1234.9" becomes "1,234". Commas are not stripped
    // first, so "1,000" fails to parse and comes back unchanged.
    return this.toDoubleOrNull()?.let {number ->
        String.format("%,d", number.toLong())
    } ?: this
}

fun Number.toMoneyFormat(): String {
    return String.format("%,d", this.toLong())
}

fun String.toEnglishNumber(): String {
    val persianDigits = charArrayOf('۰','۱','۲','۳','۴','۵','۶','۷','۸','۹')
    val englishDigits = charArrayOf('0','1','2','3','4','5','6','7','8','9')
    var output = this
    for (i in persianDigits.indices) {
        // Each pass replaces one Persian digit and reapplies cleanString, so Arabic separators
        // also become commas.
        output = output.replace(persianDigits[i], englishDigits[i]).cleanString()
    }
    return output
}

/**
 * Trims, strips commas and maps Persian digits to ASCII, then parses as a double rounded to a
 * Long; unparseable input becomes 0. The value is converted between the price's unit and the
 * stored currency. Example: "-200000" priced in Toman with Rial selected gives -2000000, shown as
 * "2,000,000- ریال".
 */
fun String.toCurrencyFormatted(priceCurrency: String? = "Toman", withUnit: Boolean? = true, isDollar: Boolean? = false, isDouble: Boolean? = false): String {
    val persianDigits = listOf(
        '\u06f0',
        '\u06f1',
        '\u06f2',
        '\u06f3',
        '\u06f4',
        '\u06f5',
        '\u06f6',
        '\u06f7',
        '\u06f8',
        '\u06f9'
    )

    var cleaned = this.trim().replace(",", "")
    for ((index, d) in persianDigits.withIndex()) {
        cleaned = cleaned.replace(d, index.toString()[0])
    }

    // roundToLong rounds halves upward, so "12.5" becomes 13.
    var value = cleaned.toDoubleOrNull()?.roundToLong() ?: 0L

    val currentCurrency = SharedPrefManager.getInstance().getString("Currency") ?: "Toman"

    if (priceCurrency == "Toman" && currentCurrency == "Rial") {
        // A Toman price shown in Rial is multiplied by 10; a Rial price shown in Toman is divided
        // by 10 with truncation, so 15 rial becomes 1.
        value *= 10
    } else if (priceCurrency == "Rial" && currentCurrency == "Toman") {
        value /= 10
    }

    val processedPrice = String.format("%,d", value)

    // The dollar path skips the currency conversion and formats the cleaned text directly.
    if (isDollar == true) {
        return if (isDouble == true) {
            "$cleaned دلار"
        } else {
            val number = cleaned.toLong()
            val processedPrice = String.format("%,d", number)
            "$processedPrice دلار"
        }
    }

    return  if (withUnit == true) {
        if (currentCurrency == "Toman") {
            // Checks the original text, so a hyphen anywhere moves the minus after the number,
            // before the unit word.
            if ("-" in this) {
                val price = processedPrice.replace("-", "")
                "${price}- تومان"
            }
            else "$processedPrice تومان"
        } else if (currentCurrency == "Rial") {
            if ("-" in this) {
                val price = processedPrice.replace("-", "")
                "${price}- ریال"
            }
            else "$processedPrice ریال"
        } else {
            processedPrice // اگر شرایط بالا برآورده نشد
        }
    } else {
        // Without a unit, every branch returns the same grouped number.
        when (currentCurrency) {
            "Toman" -> processedPrice
            "Rial" -> processedPrice
            else -> processedPrice
        }
    }
}

/**
 * Parses the same way as toCurrencyFormatted and multiplies by 10 only when the stored currency is
 * "Rial"; a missing entry leaves the value unchanged. Example: "1,500" with Rial selected returns
 * "15000".
 */
fun String.toRial(): String {
    val persianDigits = listOf(
        '\u06f0',
        '\u06f1',
        '\u06f2',
        '\u06f3',
        '\u06f4',
        '\u06f5',
        '\u06f6',
        '\u06f7',
        '\u06f8',
        '\u06f9'
    )

    var cleaned = this.trim().replace(",", "")
    for ((index, d) in persianDigits.withIndex()) {
        cleaned = cleaned.replace(d, index.toString()[0])
    }

    var value = cleaned.toDoubleOrNull()?.roundToLong() ?: 0L
    val currentCurrency = SharedPrefManager.getInstance().getString("Currency")

    if (currentCurrency == "Rial") {
        value *= 10
    }

    return value.toString()
}

/**
 * Previews a negative amount with its unit to show the trailing-minus layout.
 */
@Preview(showBackground = true)
@Composable
fun PreviewFormatted() {
    Text(
        text = "-200000".toCurrencyFormatted(withUnit = true),
        style = ThemeUtils.typography.regular
    )
}

package ir.evridex.sad24compose

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.evridex.sad24compose.core.api_service.security.CppWrapper
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.features.main.ComposeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The Compose module's jobs, started as the home menu starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ComposeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Signs a user in through the server's own sign-in calls and stores what the app keeps. */
    @Before
    fun signIn() {
        val base = StubServer.baseUrl()
        val http = OkHttpClient()
        fun call(path: String, form: Map<String, String>? = null) = http.newCall(
            Request.Builder().url(base + path).apply {
                if (form != null) post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
            }.build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        fun code() = CppWrapper().generateCode(context, call("v12/auth/fsdfwdxhgqgklcfr")["result"].asString)!!
        // A new user for each test, so that one test's purchases do not show in another.
        val mobile = "0912" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')
        call("v12/auth/send-mobile-code", mapOf("code" to code(), "mobile" to mobile))
        val tokens = call(
            "v12/auth/mobile-verify",
            mapOf("code" to code(), "mobile" to mobile, "verifyCode" to StubServer.smsCode(mobile))
        )["result"].asJsonObject
        runBlocking {
            val prefs = PreferenceRepository(context)
            prefs.insertPreference("BaseUrl", base)
            prefs.saveToken("accessToken", tokens["accessToken"].asString)
            prefs.saveToken("refreshToken", tokens["refreshToken"].asString)
            prefs.insertPreference("mobile", mobile)
        }
    }

    private fun launch(key: String, text: String = "عنوان منو"): ActivityScenario<ComposeActivity> =
        ActivityScenario.launch(
            Intent(context, ComposeActivity::class.java)
                .putExtra("Help", "راهنما").putExtra("Text", text).putExtra("key", key)
        )

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun subscriptionIsBoughtWithAVerifiedDiscountAndListed() {
        val today = java.time.LocalDate.now().toString()
        launch("70").use {
            waitFor("سوالات متداول")
            compose.onAllNodesWithText(today).assertCountEquals(0)
        }
        launch("69").use { screen ->
            waitFor("خرید اشتراک سرمایه‌گذاری")
            compose.onNodeWithText("خرید اشتراک سرمایه‌گذاری").performClick()
            waitFor("اشتراک یک‌ماهه")
            compose.onNode(hasSetTextAction()).performTextInput("OFF20")
            compose.onNodeWithText("ثبت کد").performClick()
            waitFor("160,000")
            compose.onNodeWithText("پرداخت").performClick()
            compose.waitUntil(10_000) { var done = false; screen.onActivity { done = it.isFinishing }; done }
        }
        launch("70").use { waitFor(today) }
    }

    @Test
    fun introGiftStartsTheSevenDayTrial() {
        SharedPrefManager.init(context)
        SharedPrefManager.instance.saveBoolean("showedIntro", false)
        launch("68").use {
            repeat(2) {
                waitFor("بعدی")
                compose.onNodeWithText("بعدی").performClick()
                compose.waitForIdle()
            }
            waitFor("فعال‌سازی هدیه 7 روزه")
            compose.onNodeWithText("فعال‌سازی هدیه 7 روزه").performClick()
            waitFor("\u067e\u06cc\u0634\u200c\u0628\u06cc\u0646\u06cc \u0642\u06cc\u0645\u062a \u062f\u0644\u0627\u0631")
        }
        launch("70").use { waitFor(java.time.LocalDate.now().plusDays(7).toString()) }
    }

    @Test
    fun expiredTokenIsRefreshedAndAFailedRefreshAsksToSignInAgain() {
        StubServer.expireTokens()
        launch("69").use { waitFor("خرید اشتراک سرمایه‌گذاری") }
        StubServer.expireTokens()
        runBlocking { PreferenceRepository(context).saveToken("refreshToken", "unknown") }
        launch("69").use { screen ->
            waitFor("لطفا مجدد وارد شوید")
            compose.onNodeWithText("ورود").performClick()
            var next: String? = null
            compose.waitUntil(10_000) {
                screen.onActivity { next = next ?: shadowOf(it).nextStartedActivity?.component?.className }
                next != null
            }
            assertEquals("ir.evridex.app.activity.login.LoginActivity", next)
        }
    }

    @Test
    fun eachHomeMenuKeyOpensItsScreen() {
        // The classic app stores whether the intro is still to be shown.
        SharedPrefManager.init(context)
        SharedPrefManager.instance.saveBoolean("showedIntro", false)
        launch("68").use { waitFor("پیش‌بینی دلار با دقت بیش از ۹۰٪") }
        launch("69").use { waitFor("خرید اشتراک سرمایه‌گذاری") }
        launch("70").use { waitFor("سوالات متداول") }
        launch("71").use { waitFor("تاریخچه استعلام") }
        launch("72", "پیشخوان آزمایشی").use { waitFor("پیشخوان آزمایشی"); waitFor("جستجو") }
    }

    @Test
    fun longerPredictionRangeStaysLockedWithoutASubscription() {
        SharedPrefManager.init(context)
        SharedPrefManager.instance.saveBoolean("showedIntro", true)
        val lock = "بازه\u200cهای زمانی طولانی تر"
        launch("68").use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("سه ماه").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(lock, substring = true).assertCountEquals(0)
            compose.onNodeWithText("سه ماه").performClick()
            waitFor(lock)
        }
    }

    @Test
    fun hubServiceIsFoundBySearch() {
        launch("72", "پیشخوان").use {
            waitFor("استعلام بیمه شخص ثالث")
            compose.onNodeWithText("جستجو").performClick()
            compose.onNode(hasSetTextAction()).performTextInput("بیمه")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("استعلام خلافی خودرو").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("استعلام بیمه شخص ثالث").assertExists()
        }
    }
}

/*
 * Drives ComposeActivity under Robolectric on a fixed 360x800 dp screen and checks its Compose
 * tree through an empty compose rule, while a plain OkHttpClient talks to StubServer directly to
 * set up and check server state. Before each test, signIn registers a new mobile number, resets
 * the cached Room instances and writes the returned tokens and server address into both the
 * Compose and the classic preference stores. Tests then follow one pattern: launch a screen by
 * menu key, waitFor a text, click, and read the next intent the activity started through started.
 * Activities started from the screen are not run: their intents are only read from the Robolectric
 * shadow. Wallet balances and stored comments are read back from the server once the screen has
 * closed.
 */
package ir.evridex.sad24compose

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.evridex.app.database.room.SharedRoomFileTest
import ir.evridex.app.utility.CallBackInterface
import ir.evridex.app.utility.SharedPreferencesUtil
import ir.evridex.app.utility.Update
import ir.evridex.app.views.main.Home
import ir.evridex.app.views.messageBox.models.notifiesConfig.NotifiesConfigModel
import ir.evridex.app.views.messageBox.repositories.GetNotifiesConfigRepository
import ir.evridex.sad24compose.core.api_service.security.CppWrapper
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.features.main.ComposeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The Compose module's jobs, started as the home menu starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ComposeActivityTest {
    /**
     * The rule holds no content of its own and attaches to whatever activity ActivityScenario
     * launches, so each launch in a test gets its own composition under the same rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One application context serves the intents, both preference stores and CppWrapper for the
     * whole test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A fresh client with none of the app's interceptors, used to set up and check server state
     * outside the UI.
     */
    private val http = OkHttpClient()
    /**
     * Set in signIn before any test body runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    /**
     * The number registered for this test; StubServer.smsCode and StubServer.grantTrial are keyed
     * by it.
     */
    private lateinit var mobile: String

    /**
     * Sends a GET when form is null and a form-encoded POST otherwise, so an empty map still makes
     * a POST with an empty body, as balance() relies on. The whole body must parse as a JSON
     * object, or the call throws; use closes the response.
     */
    private fun call(path: String, form: Map<String, String>? = null, auth: Boolean = false): JsonObject = http.newCall(
        Request.Builder().url(StubServer.baseUrl() + path).apply {
            // The bearer header reads token, so authorised calls need signIn to have run first.
            if (auth) header("Authorization", "Bearer $token")
            if (form != null) post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Signs a user in through the server's own sign-in calls and stores what the app keeps. */
    @Before
    fun signIn() {
        // Each call asks the server for a new challenge and turns it into a code through
        // CppWrapper, so each auth request carries its own code rather than a reused one.
        fun code() = CppWrapper().generateCode(context, call("v12/auth/fsdfwdxhgqgklcfr")["result"].asString)!!
        // What the classic part stores, the Compose part reads: both open the one file afresh on this test's files.
        SharedRoomFileTest.forget(ir.evridex.app.database.room.RoomDB::class.java, "instance")
        // The field name passed differs in case between the two RoomDB classes, and each must
        // match its own class's field.
        SharedRoomFileTest.forget(ir.evridex.sad24compose.core.db.RoomDB::class.java, "INSTANCE")
        // A new user for each test, so that one test's purchases do not show in another.
        mobile = "0912" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')
        // The code has to be sent before mobile-verify, which reads it back from
        // StubServer.smsCode, so these two calls must stay in this order.
        call("v12/auth/send-mobile-code", mapOf("code" to code(), "mobile" to mobile))
        val tokens = call(
            "v12/auth/mobile-verify",
            mapOf("code" to code(), "mobile" to mobile, "verifyCode" to StubServer.smsCode(mobile))
        )["result"].asJsonObject
        // The access token both stores receive and that call sends when auth is true.
        token = tokens["accessToken"].asString
        // runBlocking lets these writes finish before any screen is launched, so the first launch
        // already reads the server address and the tokens.
        runBlocking {
            val prefs = PreferenceRepository(context)
            prefs.insertPreference("BaseUrl", StubServer.baseUrl())
            prefs.saveToken("accessToken", token)
            prefs.saveToken("refreshToken", tokens["refreshToken"].asString)
            prefs.insertPreference("mobile", mobile)
        }
        // The classic app's client (the wallet top-up of Home.topUp) reads its own store and non-release switch.
        SharedPreferencesUtil.saveString(context, "BaseUrl", StubServer.baseUrl())
        SharedPreferencesUtil.saveString(context, "accessToken", token)
        Update.updateEnabled = false
        // The intro counts as seen; the tests of the intro unset it.
        SharedPrefManager.init(context)
        // init must run before instance is touched, here and in every test that reads or writes
        // SharedPrefManager.
        SharedPrefManager.instance.saveBoolean("showedIntro", true)
    }

    /**
     * The "key" extra chooses which screen ComposeActivity opens (68 to 72, as
     * eachHomeMenuKeyOpensItsScreen shows); text is the title, which the key 72 tests pass and
     * find on screen. Callers close each scenario with use, so a screen is destroyed before the
     * next launch.
     */
    private fun launch(key: String, text: String = "عنوان منو"): ActivityScenario<ComposeActivity> =
        ActivityScenario.launch(
            Intent(context, ComposeActivity::class.java)
                .putExtra("Help", "راهنما").putExtra("Text", text).putExtra("key", key)
        )

    /**
     * Matches by substring, so a text that is part of a longer label also counts; after ten
     * seconds waitUntil throws ComposeTimeoutException.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * In the merged tree a clickable node carries its children's text, so this finds the button
     * around a label; the first match is taken. Scrolling is tried first and its failure ignored,
     * since a node outside any scrollable container rejects performScrollTo.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst()
        .apply { runCatching { performScrollTo() } }.performClick()

    /**
     * Returns the first intent the activity passed to startActivity; a second call returns the one
     * after it.
     */
    private fun started(screen: ActivityScenario<ComposeActivity>): Intent {
        var next: Intent? = null
        compose.waitUntil(10_000) {
            // nextStartedActivity removes the intent from the shadow's queue, so the first one
            // found is kept and a later poll returning null cannot overwrite it.
            screen.onActivity { next = next ?: shadowOf(it).nextStartedActivity }
            next != null
        }
        return next!!
    }

    /** On the subscription screen: buys the one-month plan, which an empty wallet tops up first. */
    private fun openPlanTopUp() {
        // Callers must be on the key 69 screen; because the wallet is empty, paying for the plan
        // ends on the top-up sheet awaited last.
        waitFor("خرید اشتراک سرمایه‌گذاری")
        compose.onNodeWithText("خرید اشتراک سرمایه‌گذاری").performClick()
        waitFor("اشتراک یک‌ماهه")
        compose.onNodeWithText("پرداخت").performClick()
        waitFor("افزایش موجودی اعتبار من")
    }

    /**
     * Reads the wallet straight from the server; the empty form makes this call a POST.
     */
    private fun balance() = call("v5/account/get-vaccount-balance", mapOf(), auth = true)["result"].asLong

    @Test
    fun subscriptionIsBoughtWithAVerifiedDiscountAndListed() {
        val today = java.time.LocalDate.now().toString()
        // Example: the plan costs 200,000 and OFF20 takes 20% off, leaving 160,000, exactly this
        // balance, so the payment comes from the wallet without a top-up.
        Home.topUp(context, 160000)
        launch("70").use {
            waitFor("سوالات متداول")
            // Today's date is not yet listed, so finding it after the purchase shows the
            // subscription was added.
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
            // The screen finishes itself after the payment; isFinishing is read on the main thread
            // through onActivity.
            compose.waitUntil(10_000) { var done = false; screen.onActivity { done = it.isFinishing }; done }
        }
        launch("70").use { waitFor(today) }
    }

    @Test
    fun subscriptionBoughtAtTheGatewayIsGrantedOnceItIsPaid() {
        val today = java.time.LocalDate.now().toString()
        var payUrl: String? = null
        // The start stores the server's config, the top-up limits among it.
        Home.storeConfig(context)
        launch("69").use { screen ->
            // The empty wallet's top-up sheet: the price is paid in at the gateway.
            openPlanTopUp()
            // This limit comes from the config Home.storeConfig saved above; without it the
            // awaited text would not match.
            waitFor("حداکثر مبلغ شارژ 2,000,000 تومان")
            // The amount goes into the last editable field on screen.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("200000")
            // onLast, since more than one clickable node may carry this label once the sheet is
            // open.
            compose.onAllNodes(hasText("پرداخت") and hasClickAction()).onLast().performClick()
            // The gateway URL the screen opens carries the invoice id after "invoice=", which
            // StubServer.pay takes below.
            payUrl = started(screen).dataString
        }
        launch("70").use {
            waitFor("سوالات متداول")
            // Nothing is listed for today while the invoice is still unpaid.
            compose.onAllNodesWithText(today).assertCountEquals(0)
        }
        // Once the invoice is paid on the server, the next launch must list the subscription
        // without any further step in the app.
        StubServer.pay(payUrl!!.substringAfter("invoice="))
        launch("70").use { waitFor(today) }
    }

    @Test
    fun presetTopUpInRialIsChargedInFull() {
        Home.storeConfig(context)
        // With "Rial" amounts show ten times their toman value, so the 500,000 toman preset reads
        // 5,000,000.
        SharedPrefManager.instance.saveString("Currency", "Rial")
        try {
            launch("69").use { screen ->
                openPlanTopUp()
                // The 500,000 toman preset, shown in rial.
                click("5,000,000")
                compose.onAllNodes(hasText("پرداخت") and hasClickAction()).onLast().performClick()
                StubServer.pay(started(screen).dataString!!.substringAfter("invoice="))
            }
        } finally {
            // Reset in finally so a failure here does not leave later tests showing rial.
            SharedPrefManager.instance.saveString("Currency", null)
        }
        // The whole 500,000 came in and bought the 200,000 plan.
        assertEquals(300000, balance())
    }

    @Test
    fun subscriptionHistoryOpensForAUserWithoutSubscriptions() {
        launch("70").use { screen ->
            waitFor("اشتراک سرمایه")
            click("تاریخچه اشتراک")
            // The history is a classic-app activity; only its class name is checked, since
            // Robolectric does not start it.
            assertEquals("ir.evridex.app.views.transaction.TransactionActivity", started(screen).component?.className)
        }
    }

    @Test
    fun introGiftStartsTheSevenDayTrialOnlyOnceGranted() {
        SharedPrefManager.instance.saveBoolean("showedIntro", false)
        launch("68").use {
            // Two taps pass two intro pages; waitForIdle lets each page change settle so the same
            // label on the old page is not tapped twice.
            repeat(2) {
                waitFor("بعدی")
                compose.onNodeWithText("بعدی").performClick()
                compose.waitForIdle()
            }
            waitFor("فعال‌سازی هدیه 7 روزه")
            compose.onNodeWithText("فعال‌سازی هدیه 7 روزه").performClick()
            // Not granted to this user: the server's refusal is shown.
            waitFor("هدیه ۷ روزه برای شما فعال نشده است")
            // Closes the sheet that shows the refusal, so the gift button can be tapped again.
            compose.onNodeWithContentDescription("arrow down").performClick()
            // Granting on the server now lets the same button succeed on the second tap without
            // relaunching the screen.
            StubServer.grantTrial(mobile)
            compose.onNodeWithText("فعال‌سازی هدیه 7 روزه").performClick()
            waitFor("\u067e\u06cc\u0634\u200c\u0628\u06cc\u0646\u06cc \u0642\u06cc\u0645\u062a \u062f\u0644\u0627\u0631")
        }
        // The trial ends seven days from today, and that end date is listed on the key 70 screen.
        launch("70").use { waitFor(java.time.LocalDate.now().plusDays(7).toString()) }
    }

    @Test
    fun expiredTokenIsRefreshedAndAFailedRefreshAsksToSignInAgain() {
        // With the access token expired the screen still loads, so the stored refresh token was
        // used to get a new one.
        StubServer.expireTokens()
        launch("69").use { waitFor("خرید اشتراک سرمایه‌گذاری") }
        StubServer.expireTokens()
        // An unknown refresh token makes the refresh fail, so after the second expiry the screen
        // asks the user to sign in again and opens the classic login activity.
        runBlocking { PreferenceRepository(context).saveToken("refreshToken", "unknown") }
        launch("69").use { screen ->
            waitFor("لطفا مجدد وارد شوید")
            compose.onNodeWithText("ورود").performClick()
            assertEquals("ir.evridex.app.activity.login.LoginActivity", started(screen).component?.className)
        }
    }

    @Test
    fun eachHomeMenuKeyOpensItsScreen() {
        // The classic app stores whether the intro is still to be shown.
        SharedPrefManager.instance.saveBoolean("showedIntro", false)
        // With the intro unset, key 68 shows the intro first, so its first page's text is awaited.
        launch("68").use { waitFor("پیش‌بینی دلار با دقت بیش از ۹۰٪") }
        launch("69").use { waitFor("خرید اشتراک سرمایه‌گذاری") }
        launch("70").use { waitFor("سوالات متداول") }
        launch("71").use { waitFor("تاریخچه استعلام") }
        // The key 72 title is passed in and found on screen, showing the text extra becomes the
        // title.
        launch("72", "پیشخوان آزمایشی").use { waitFor("پیشخوان آزمایشی"); waitFor("جستجو") }
    }

    @Test
    fun longerPredictionRangeStaysLockedWithoutASubscription() {
        val lock = "بازه\u200cهای زمانی طولانی تر"
        launch("68").use {
            // Waits on the range label itself, by exact text, before checking the lock.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("سه ماه").fetchSemanticsNodes().isNotEmpty() }
            // The lock message is absent before the tap, so it can only come from choosing the
            // three-month range.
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
            // Typing filters the list: a service whose name lacks the query has to disappear, and
            // the matching one has to remain.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("استعلام خلافی خودرو").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("استعلام بیمه شخص ثالث").assertExists()
        }
    }

    @Test
    fun hubLoadThatFailsShowsItsErrorAndIsRetried() {
        // The app's server here answers the hub menu only while `down` is false, and fails every other call.
        val menu = call("v12/config/counter-menu", auth = true).toString()
        // Read by the dispatcher on MockWebServer's thread each time a request arrives.
        var down = true
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.endsWith("v12/config/counter-menu") && !down) MockResponse().setBody(menu)
                else MockResponse().setResponseCode(500)
        }
        server.start()
        // Only the Compose store's BaseUrl points at this server, so every call the screen makes
        // goes here and all but the menu fail.
        runBlocking { PreferenceRepository(context).insertPreference("BaseUrl", server.url("/").toString()) }
        try {
            launch("72", "پیشخوان").use {
                waitFor("تلاش مجدد")
                down = false
                click("تلاش مجدد")
                waitFor("استعلام بیمه شخص ثالث")
                // Opening search loads the menu again, so with down set it fails and shows the
                // retry button a second time.
                down = true
                compose.onNodeWithText("جستجو").performClick()
                waitFor("تلاش مجدد")
                down = false
                click("تلاش مجدد")
                waitFor("استعلام بیمه شخص ثالث")
            }
        } finally {
            // The BaseUrl left pointing at the closed server is rewritten by signIn before the
            // next test.
            server.shutdown()
        }
    }

    @Test
    fun hubServiceOpensItsPageInACustomTab() {
        launch("72", "پیشخوان").use { screen ->
            waitFor("استعلام بیمه شخص ثالث")
            click("استعلام بیمه شخص ثالث")
            val page = started(screen)
            // The custom tab reaches the test as a view intent for the service's page URL, since
            // no browser runs.
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("http://127.0.0.1/hub/2", page.dataString)
        }
    }

    @Test
    fun voucherInquiryIsConfirmedByOtpAndPaidFromTheWallet() {
        // Example: 15,000 paid in pays the 15,000 inquiry, leaving 0 as asserted at the end.
        Home.topUp(context, 15000)
        launch("71", "استعلام کالابرگ").use { screen ->
            waitFor("استعلام کالابرگ")
            // A number other than the signed-in one; its code is read from StubServer.smsCode.
            compose.onNode(hasSetTextAction()).performTextInput("09351234567")
            click("دریافت کد تایید")
            waitFor("کد تایید به شماره 09351234567")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(StubServer.smsCode("09351234567"))
            click("تایید کد")
            waitFor("پرداخت (موجودی : 15,000")
            click("پرداخت (موجودی")
            val result = started(screen)
            assertEquals("ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity", result.component?.className)
            // The classic result activity receives the service id and a transaction id; 0 is the
            // default if ServiceId is missing, so it cannot pass by accident.
            assertEquals(185, result.getIntExtra("ServiceId", 0))
            assertTrue(result.getStringExtra("TransactionId")!!.isNotEmpty())
        }
        assertEquals(0, balance())
    }

    @Test
    fun voucherInquiryAsksForAValidMobileAndAFullCode() {
        launch("71").use {
            // Checks run in order: an empty number, a short one, then a valid one.
            waitFor("دریافت کد تایید")
            click("دریافت کد تایید")
            waitFor("شماره موبایل نمیتواند خالی باشد")
            compose.onNode(hasSetTextAction()).performTextInput("0935123")
            click("دریافت کد تایید")
            waitFor("شماره موبایل صحیح نیست")
            // performTextInput appends, so 0935123 plus 4567 gives 09351234567, eleven digits,
            // which is accepted.
            compose.onNode(hasSetTextAction()).performTextInput("4567")
            click("دریافت کد تایید")
            waitFor("کد تایید به شماره")
            // Two digits where four are needed.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("12")
            click("تایید کد")
            waitFor("کد تایید باید 4 رقم باشد")
        }
    }

    @Test
    fun commentIsSentAndShownAsPending() {
        // With hasNickName false the sheet asks for a display name as well as the comment.
        SharedPrefManager.instance.saveBoolean("hasNickName", false)
        // nanoTime makes the text unique, so comments from earlier tests cannot match.
        val comment = "پیش‌بینی خوبی بود " + System.nanoTime()
        launch("68").use {
            waitFor("نظرات")
            click("نظرات")
            waitFor("نظر خود را با ما به اشتراک بگذارید!")
            click("نظر خود را با ما به اشتراک بگذارید!")
            waitFor("نام نمایشی")
            // The first field takes the name and the last takes the comment text.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields.onFirst().performTextInput("مریم")
            fields.onLast().performTextInput(comment)
            click("ثبت نظر")
            // The sheet closes once the server took the comment, which then waits for approval.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            waitFor(comment)
        }
        // Fetches up to 50 comments; the new one must be among them with the name typed in.
        val sent = call("v11/ai/comments?page=1&limit=50", auth = true)["result"].asJsonObject["items"].asJsonArray
        assertTrue(sent.any { it.asJsonObject["Comment"].asString == comment && it.asJsonObject["NickName"].asString == "مریم" })
    }

    @Test
    fun commentNeedsANameAndText() {
        SharedPrefManager.instance.saveBoolean("hasNickName", false)
        launch("68").use {
            waitFor("نظرات")
            click("نظرات")
            waitFor("نظر خود را با ما به اشتراک بگذارید!")
            click("نظر خود را با ما به اشتراک بگذارید!")
            waitFor("نام نمایشی")
            // Checks run in order: an empty name, a one-letter name, then an empty comment text.
            click("ثبت نظر")
            waitFor("نام نمیتواند خالی باشد")
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("م")
            click("ثبت نظر")
            waitFor("نام نمیتواند کمتر از 2 حرف باشد")
            // Appended to the one letter already there, the name passes the two-letter minimum, so
            // the next error concerns the comment text.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("ریم")
            click("ثبت نظر")
            waitFor("متن نظر نمیتواند خالی باشد")
        }
    }

    @Test
    fun postedCommentsAreListed() {
        val comment = "نظر کاربر دیگر " + System.nanoTime()
        // Posted through the API before launch, so the list must load it from the server.
        call("v11/ai/add-comment", mapOf("NickName" to "رضا", "Comment" to comment), auth = true)
        launch("68").use {
            waitFor("نظرات")
            click("نظرات")
            waitFor("مشاهده بیشتر")
            click("مشاهده بیشتر")
            // The "more" button disappears once every page is loaded; only then is the posted
            // comment sought.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("مشاهده بیشتر").fetchSemanticsNodes().isEmpty() }
            waitFor(comment)
            waitFor("رضا")
        }
    }

    @Test
    fun customerClubWheelStopsAtItsWinner() {
        launch("72", "پیشخوان").use {
            waitFor("باشگاه مشتریان")
            click("باشگاه مشتریان")
            waitFor("با گردونه من بگردون")
            click("با گردونه من بگردون")
            // The club's wheel names its second segment as the winner.
            waitFor("آواکادو و خیار")
        }
    }

    @Test
    fun creditInquiryIsPaidFromTheWallet() {
        Home.topUp(context, 20000)
        launch("72", "پیشخوان").use { screen ->
            waitFor("اعتبارسنجی")
            click("اعتبارسنجی")
            waitFor("درخواست اعتبارسنجی جدید")
            click("درخواست اعتبارسنجی جدید")
            waitFor("درخواست اعتبار سنجی")
            click("درخواست اعتبار سنجی")
            waitFor("کدملی نمیتواند خالی باشد")
            // Rejected; the replacement below differs only in its last digit and is accepted.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("0012345678")
            click("درخواست اعتبار سنجی")
            waitFor("کدملی صحیح نیست")
            // performTextReplacement replaces the field's text, unlike performTextInput, which
            // appends.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("0012345679")
            click("درخواست اعتبار سنجی")
            waitFor("شماره موبایل نمیتواند خالی باشد")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("09121112233")
            click("درخواست اعتبار سنجی")
            waitFor("هزینه استعلام اعتبارسنجی")
            // The cost shows unformatted here, while the payment button formats the same 20,000.
            compose.onNodeWithText("20000").assertExists()
            waitFor("پرداخت (موجودی : 20,000")
            click("پرداخت (موجودی")
            val result = started(screen)
            assertEquals("ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity", result.component?.className)
            assertEquals(121, result.getIntExtra("ServiceId", 0))
        }
        // 20,000 paid in pays the 20,000 inquiry, leaving 0.
        assertEquals(0, balance())
    }

    @Test
    fun profitIsCalculatedFromTheAmountDuringTheTrial() {
        // The trial is granted and started through the API, so the calculator opens without any
        // tap in the app.
        StubServer.grantTrial(mobile)
        call("v11/package/start-free", mapOf(), auth = true)
        launch("68").use {
            waitFor("محاسبه سود")
            click("محاسبه سود")
            waitFor("محاسبه سود احتمالی")
            // An empty amount is not sent: the field shows its error.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("")
            click("محاسبه سود احتمالی")
            waitFor("مبلغ نمیتواند خالی باشد")
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("3000000")
            // Example: 5% of 3,000,000 is 150,000; the figure is absent before the tap, so it
            // comes from the calculation.
            compose.onAllNodesWithText("150,000", substring = true).assertCountEquals(0)
            click("محاسبه سود احتمالی")
            // The stand-in's prediction is a 5% rise.
            waitFor("150,000")
        }
    }

    @Test
    fun marketTabShowsTheRatesAndSentiment() {
        launch("68").use {
            waitFor("بازار")
            click("بازار")
            waitFor("دلار آزاد")
            waitFor("بازار آزاد")
            // Exactly one node carries this text.
            compose.onAllNodesWithText("فروش").assertCountEquals(1)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun serverDialogOfAScreenOpensItsTargetAndShowsOnce() {
        // The home fetches the server's dialogs (the hub's opens the customer club, once).
        GetNotifiesConfigRepository().load(context, false, false, "[]", object : CallBackInterface<NotifiesConfigModel> {
            override fun onSuccess(response: NotifiesConfigModel) {}
            override fun onFailure(throwable: Throwable) {}
        })
        Home.waitFor { SharedPreferencesUtil.readStringSetting(context, "notifiesConfig") != null }
        launch("72", "پیشخوان").use {
            waitFor("درخواست پشتیبانی")
            // The buttons lie over the banner: pressed by touch, they need its image to have bounds.
            val button = compose.onNode(hasText("درخواست پشتیبانی") and hasClickAction())
            // Waits until the button has a height, since a click on a zero-size node lands
            // nowhere.
            compose.waitUntil(10_000) { button.fetchSemanticsNode().size.height > 0 }
            button.performClick()
            waitFor("با گردونه من بگردون")
        }
        launch("72", "پیشخوان").use {
            waitFor("استعلام بیمه شخص ثالث")
            // Advancing the clock gives a delayed dialog time to appear before its absence is
            // checked.
            compose.mainClock.advanceTimeBy(1_000)
            // The dialog was shown on the first launch, so the second must not show it.
            compose.onAllNodesWithText("درخواست پشتیبانی").assertCountEquals(0)
        }
    }

    @Test
    fun analysisStaysLockedWithoutASubscription() {
        launch("68").use { waitFor("تحلیل دلار و جمع بندی پیشنهادی هوش مصنوعی نیازمند اشتراک پلاس است.") }
    }
}

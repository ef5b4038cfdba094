/*
 * Checks pieces of the Compose module under Robolectric apart from any full screen: a dynamic HTTP
 * call's error body, Jalali date arithmetic, search-text folding, and the lock rules of the
 * calculation and sentiment components. Components are hosted by show, which registers a bare
 * ComponentActivity with Robolectric's package manager, launches it and sets the given content.
 * calculation builds a Calculation whose lock decisions depend on accessDay and the days of its
 * one selected tab, with every other argument fixed.
 */
package ir.evridex.sad24compose

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.evridex.sad24compose.common.date_picker.JalaliDate
import ir.evridex.sad24compose.common.global_service.GlobalDynamicApi
import ir.evridex.sad24compose.common.global_service.GlobalOkHttpProvider
import ir.evridex.sad24compose.common.global_service.models.DynamicRequest
import ir.evridex.sad24compose.common.global_service.models.HttpMethod
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.core.utils.normalizeForSearch
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Calculation
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.HelpModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Tab
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.SentimentSlider
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.CalculationComponent
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeRulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * SharedPrefManager.init runs first for components that read it; the activity is registered so
     * ActivityScenario can resolve it, and the call does nothing if it is already there.
     */
    private fun show(content: @Composable () -> Unit): ActivityScenario<ComponentActivity> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        SharedPrefManager.init(context)
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        return ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
    }

    private fun calculation(accessDay: Int, tabDays: Int): Calculation {
        val help = HelpModel("راهنما", "توضیح", "")
        return Calculation(
            "محاسبه", accessDay, "عنوان محاسبه", "", "", listOf(Tab("بازه", tabDays, selected = true)),
            0, 1000L, "1403/1/1", 0, help, help, help, emptyList(), emptyList()
        )
    }

    @Test
    fun gatewayErrorPageOfADynamicCallReachesTheCaller() {
        val server = MockWebServer()
        // A 502 with an HTML body: execute returns the body text to the caller rather than
        // throwing, as the assertion shows.
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"))
        server.start()
        try {
            val body = runBlocking {
                GlobalDynamicApi(GlobalOkHttpProvider.provide())
                    .execute(DynamicRequest(server.url("/voucher/request").toString(), HttpMethod.GET))
            }
            assertEquals("<html>Bad Gateway</html>", body)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun jalaliDatesConvertAndCountAcrossLeapYears() {
        // 1403/1/1 fell on 20 March 2024; 1403 is a leap year, so Esfand runs to the 30th on 20
        // March 2025 and 1404/1/1 is 21 March 2025.
        assertEquals(JalaliDate(1403, 1, 1), JalaliDate.fromGregorian(2024, 3, 20))
        assertEquals(JalaliDate(1403, 12, 30), JalaliDate.fromGregorian(2025, 3, 20))
        assertEquals(JalaliDate(1404, 1, 1), JalaliDate.fromGregorian(2025, 3, 21))
        assertEquals(JalaliDate(1402, 10, 11), JalaliDate.fromGregorian(2024, 1, 1))
        assertEquals(30, JalaliDate(1403, 12, 1).daysInMonth)
        // Esfand of 1404, a common year, has 29 days.
        assertEquals(29, JalaliDate(1404, 12, 1).daysInMonth)
        assertEquals(JalaliDate(1404, 1, 1), JalaliDate(1403, 12, 30).plusDays(1))
        // 366 days between the two new years, because 1403 is a leap year.
        assertEquals(366, JalaliDate(1404, 1, 1).getDifferenceInDays(JalaliDate(1403, 1, 1)))
        assertTrue(JalaliDate(1403, 6, 31).isBefore(JalaliDate(1403, 7, 1)))
        // toString zero-pads month and day.
        assertEquals("1403/07/01", JalaliDate(1403, 7, 1).toString())
    }

    @Test
    fun searchTextFoldsArabicFormsSpacesAndJoiners() {
        val persian = "کارت بانکی".normalizeForSearch()
        // Spaces are dropped altogether.
        assertEquals("کارتبانکی", persian)
        // Arabic kaf and yeh fold to their Persian forms, and the joiner and the surrounding
        // spaces are removed, so this matches the plain Persian text.
        assertEquals(persian, " كارت\u200cبانكي ".normalizeForSearch())
        // Alef with madda folds to plain alef, and Arabic yeh to Persian yeh.
        assertEquals("ابی", "آبي".normalizeForSearch())
    }

    @Test
    fun calculationStaysLockedWithoutAccessDays() {
        show { CalculationComponent(rememberNavController(), calculation(accessDay = 0, tabDays = 30)) }.use {
            // With zero access days the lock message appears twice and the calculate button is
            // absent.
            compose.onAllNodesWithText("برای مشاهده و محاسبه سود احتمالی به اشتراک پلاس نیاز دارید.").assertCountEquals(2)
            compose.onNodeWithText("محاسبه سود احتمالی").assertDoesNotExist()
        }
    }

    @Test
    fun calculationOpensOnlyForRangesWithinAccessDays() {
        // A 30-day range within 30 access days opens the calculator; the 90-day range below
        // exceeds them and shows the longer-range message twice instead.
        show { CalculationComponent(rememberNavController(), calculation(accessDay = 30, tabDays = 30)) }.use {
            compose.onNodeWithText("محاسبه سود احتمالی").assertExists()
        }
        show { CalculationComponent(rememberNavController(), calculation(accessDay = 30, tabDays = 90)) }.use {
            compose.onNodeWithText("محاسبه سود احتمالی").assertDoesNotExist()
            compose.onAllNodesWithText("پیش\u200cبینی و محاسبه سود برای بازه\u200cهای زمانی طولانی\u200cتر، نیازمند اشتراک پلاس است.").assertCountEquals(2)
        }
    }

    @Test
    fun sentimentLabelsStandUnderTheirOwnEnds() {
        show { SentimentSlider() }.use {
            // The default start label sits under the start value (0, on the left), the end label under 100.
            val start = compose.onNodeWithText("اشباع فروش").fetchSemanticsNode().boundsInRoot
            val end = compose.onNodeWithText("اشباع خرید").fetchSemanticsNode().boundsInRoot
            // The start label ends at or before the point where the end label begins, so the two
            // labels do not overlap and the start label lies to the left.
            assertTrue(start.right <= end.left)
        }
    }
}

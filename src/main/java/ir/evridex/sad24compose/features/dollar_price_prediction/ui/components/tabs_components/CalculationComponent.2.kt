/*
 * Holds the state and actions for a profit-calculation screen that predicts the dollar price,
 * using either the given Calculation or a default one built from string resources. Remembered
 * Compose state keeps the amount, the selected tab, the selected date, the error texts and the
 * visibility flags across recompositions. The local functions all read this state and check it
 * against calculate.accessDay. A tab's value is compared with accessDay and, if the tab is
 * allowed, added as days to the base date. Submitting checks isSubmitEnabled, then validates the
 * amount, then sends a normalized price and date to CalculateProfitViewModel and sets
 * isProfitLoaded.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.navigation.NavController
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.date_picker.JalaliDate
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.core.utils.toEnglishNumber
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CalculateProfitModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Calculation
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Tab
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.CalculateProfitViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalculationComponent(
    modifier: Modifier = Modifier,
    calculation : Calculation?,
    navController: NavController,
    history: HistoryBean?,
    amount: String?,
    isValid: Boolean,
    date: JalaliDate?){

    // In inspection (preview) mode the function returns before any resource lookup or view-model
    // creation, so it renders nothing there.
    if(LocalInspectionMode.current){
        return
    }

    val context = LocalContext.current
    val resources = LocalResources.current
    val scope = rememberCoroutineScope()

    // A null calculation gets a default with accessDay = 0 and selectedIndex = 0, so with no real
    // data every tab and every gated action shows the warning toast; its six tabs carry the values
    // 1 to 6.
    val calculate =
            calculation ?:
            Calculation(
                selectedIndex = 0,
                headerTitle = resources.getString(R.string.desc_price_prediction),
                tabTitle = resources.getString(R.string.profitAnalysis),
                wantSentenceHint = resources.getString(R.string.wantSentenceHint),
                dateHint = resources.getString(R.string.dateHintNumerical),
                priceHint = resources.getString(R.string.amountHint),
                historyPrice = resources.getString(R.string.history_price),
                profitResult = resources.getString(R.string.profitResult),
                historyDate = resources.getString(R.string.history_date),
                buttonText = resources.getString(R.string.calculate),
                profitResultDesc = resources.getString(R.string.profitResultDesc),
                dataTable = getDateTable(resources.getString(R.string.desc_price),resources.getString(R.string.desc_date),resources.getString(R.string.desc_dollar)),
                tabs = listOf(
                    Tab(resources.getString(R.string.desc_half_month), 1),
                    Tab(resources.getString(R.string.desc_one_month), 2),
                    Tab(resources.getString(R.string.desc_three_month), 3),
                    Tab(resources.getString(R.string.desc_six_month), 4),
                    Tab(resources.getString(R.string.desc_nin_month), 5),
                    Tab(resources.getString(R.string.desc_one_year), 6),
                ),
                accessDay = 0,
                headerTitle2 = resources.getString(R.string.desc_price_prediction2),
            )

    val dateTable = calculate.dataTable

    // The initial values are read only on the first composition; a later change to the calculation
    // or amount parameter does not reset these states.
    val selectedTabIndex = remember { mutableIntStateOf(calculate.selectedIndex) }

    // The base date is the date parameter, or PersianDate().persianDate when it is null;
    // applyTabDate and openDatePickerOrShowToast use the same fallback.
    val selectedDate = remember { mutableStateOf(date ?: PersianDate().persianDate) }

    val isDateSet  = remember{ mutableStateOf(false) }

    val amount = remember { mutableStateOf(amount ?: "") }

    // This text is computed once from selectedDate, so after that only applyTabDate keeps it in
    // step, and onSubmit sends this text, not selectedDate.
    val dateSelected = remember { mutableStateOf("${selectedDate.value.year}/${selectedDate.value.month}/${selectedDate.value.day}")}

    val adsList = remember { mutableStateOf(listOf<AdsModel>()) }

    val isTop = remember { mutableStateOf(true) }

    // It starts false and nothing here sets it to true, so onSubmit stops at its first check
    // unless other code changes this state.
    val isSubmitEnabled = remember { mutableStateOf(false) }

    val isDetailsVisible = remember { mutableStateOf(false) }

    val isResultVisible = remember { mutableStateOf(false) }

    val amountError = remember { mutableStateOf<String?>(null) }

    val dateError = remember { mutableStateOf<String?>(null) }

    val showCustomCalendar = remember { mutableStateOf(false) }

    val profitModel = remember { mutableStateOf(CalculateProfitModel()) }
    val isProfitLoaded = remember { mutableStateOf(false) }

    // remember keeps one view-model instance for this composition instead of creating a new one on
    // each recomposition.
    val viewModelCalculateProfit = remember { CalculateProfitViewModel.create(context) }

    // Without any access days every tab is locked
    fun isTabLocked(value: Int): Boolean {
        // A tab is locked when accessDay is zero or negative, or when its value is greater than
        // accessDay.
        if (calculate.accessDay <= 0) {
            return true
        }
        // With accessDay = 3, a tab of value 3 is open and a tab of value 4 is locked.
        return value > calculate.accessDay
    }

    fun isSelectedTabLocked(): Boolean {
        val tabs = calculate.tabs
        // An index outside the tabs list falls back to the plain accessDay check, so an
        // out-of-range index is treated as locked only when there is no access at all.
        return if (selectedTabIndex.intValue in tabs.indices) {
            isTabLocked(tabs[selectedTabIndex.intValue].value)
        } else {
            calculate.accessDay <= 0
        }
    }

    fun lockDescription(): String {
        if (calculate.accessDay <= 0) {
            return "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0627\u062d\u062a\u0645\u0627\u0644\u06cc \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0644\u0627\u0633 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f."
        }
        return "\u067e\u06cc\u0634\u200c\u0628\u06cc\u0646\u06cc \u0648 \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u0632\u0645\u0627\u0646\u06cc \u0637\u0648\u0644\u0627\u0646\u06cc\u200c\u062a\u0631\u060c \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0644\u0627\u0633 \u0627\u0633\u062a."
    }

    fun showAccessDeniedToast(days: Int? = null) {
        // The branches are tried in order: no access at all, then a day count above accessDay,
        // then the general message for any other case, including a null day count.
        val message = when {
            calculate.accessDay <= 0 ->
                "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0627\u062d\u062a\u0645\u0627\u0644\u06cc \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0644\u0627\u0633 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f."
            days != null && days > calculate.accessDay ->
                "\u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u0632\u0645\u0627\u0646\u06cc \u0637\u0648\u0644\u0627\u0646\u06cc\u200c\u062a\u0631\u060c \u0645\u062e\u0635\u0648\u0635 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u067e\u0644\u0627\u0633 \u0627\u0633\u062a."
            else ->
                "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0644\u0627\u0633 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f."
        }

        SystemToast.show(
            context = context,
            message = message,
            type = AppToastType.Warning
        )
    }

    // The date picker opens only after three checks pass in order: accessDay is positive, the
    // selected tab is unlocked, and the selected date lies no more than accessDay days from the
    // base date.
    fun openDatePickerOrShowToast() {
        if (calculate.accessDay <= 0) {
            showAccessDeniedToast()
            return
        }

        // accessDay is positive at this point, so isSelectedTabLocked returns true only for an
        // index inside the list, and the direct tabs lookup below cannot go out of range.
        if (isSelectedTabLocked()) {
            showAccessDeniedToast(calculate.tabs[selectedTabIndex.intValue].value)
            return
        }

        // getDifferenceInDays measures from the selected date to the base date; if the result is
        // more than accessDay, the toast is given that number.
        val differenceInDays = selectedDate.value.getDifferenceInDays(date ?: PersianDate().persianDate)
        if (differenceInDays > calculate.accessDay) {
            showAccessDeniedToast(differenceInDays)
            return
        }

        // Setting isDateSet to true is the only result of a passed check.
        isDateSet.value = true
    }

    // The new date is counted from the base date each time, not from the last selected date, so
    // choosing tab value 2 after value 3 gives base + 2 days.
    fun applyTabDate(days: Int) {
        val newDate = (date ?: PersianDate().persianDate).plusDays(days)
        selectedDate.value = newDate
        dateSelected.value = "${newDate.year}/${newDate.month}/${newDate.day}"
    }

    fun onTabSelected(index: Int) {
        // The index is stored before the lock check, so a locked tab still becomes the selected
        // one, but the date stays the same.
        selectedTabIndex.intValue = index
        // The index is not range-checked here, so callers must pass a valid index into
        // calculate.tabs.
        val value = calculate.tabs[index].value
        if (isTabLocked(value)) {
            showAccessDeniedToast(value)
            return
        }
        applyTabDate(value)
    }

    fun onSubmit() {
        if (!isSubmitEnabled.value) {
            // getOrNull makes an out-of-range index give a null day count, which the toast maps to
            // its first or last message.
            showAccessDeniedToast(calculate.tabs.getOrNull(selectedTabIndex.intValue)?.value)
            return
        }

        when {
            amount.value.isEmpty() -> {
                amountError.value = "\u0645\u0628\u0644\u063a \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f"
                return
            }
            // After commas and dots are removed the digits must parse to at least 1000: "12,500"
            // becomes 12500 and passes, "999" fails, and text that does not parse gives null and
            // fails.
            toEnglishNumber(amount.value)
                .replace(",", "")
                .replace(".", "")
                .toLongOrNull().let { it == null || it < 1000 } -> {
                amountError.value = "\u0645\u0628\u0644\u063a \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u06a9\u0648\u0686\u06a9 \u062a\u0631 \u0627\u0632 " +
                    "1000".toCurrencyFormatted(withUnit = true) +
                    " \u0628\u0627\u0634\u062f"
                return
            }
        }

        // The same normalization as the check is applied to the price, and the date separator
        // changes from "/" to "-", so year/month/day is sent as year-month-day.
        viewModelCalculateProfit.calculateProfit(
            price = toEnglishNumber(amount.value).replace(",", "").replace(".", ""),
            selectDate = toEnglishNumber(dateSelected.value).replace("/", "-")
        )
        // The flag is set right after the call is made; it does not wait for a result from the
        // view model.
        isProfitLoaded.value = true
    }

}

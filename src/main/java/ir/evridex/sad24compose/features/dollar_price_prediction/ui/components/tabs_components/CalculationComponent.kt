/*
 * Builds the profit-calculation tab of the dollar price prediction feature as Compose UI.
 * CalculationComponent keeps all screen state locally: the typed amount, the target date and its
 * text, the selected duration tab, and whether the user may calculate. That last flag is
 * recomputed from the chosen date, the tab and calculation.accessDay. Picking a tab or a picker
 * date keeps the other in sync through applyTabDate and findMatchingTabIndex. The button sends the
 * amount and date text to CalculateProfitViewModel, and its result replaces the Calculation
 * defaults in the description, profit, ReturnInvestment and ReturnInvestmentTrend sections, with
 * shimmers shown while loading. Cached ads are read once from preferences and drawn at two places.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import android.content.Context
import ir.evridex.sad24compose.core.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.BlurOverlay
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.ShimmerWrapper
import ir.evridex.sad24compose.common.date_picker.JalaliDate
import ir.evridex.sad24compose.common.date_picker.JalaliDatePicker
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CalculateProfitModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Calculation
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ReturnCapitalTrend
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.AlertComponent
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.DescriptionShimmer
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.ReturnShimmer
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet.HelpBottomSheet
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.CalculateProfitViewModel
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryScrollableTabRow
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Tab
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.style.TextDirection
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.HelpModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ReturnInvestment

/**
 * Every value shown falls back to the Calculation passed in until a calculation finishes; once
 * calculatedData is present, it takes over the description, potential profit, return list and
 * trend. State lives in remember slots, so only selectedTabIndex survives recreation.
 */
@Composable
fun CalculationComponent(
    navController: NavController,
    calculation: Calculation,
) {
    // Feeds the preferences repository, the view model factory and the ad click handler.
    val context = LocalContext.current
    // Starts from calculation.defaultPrice run through toCurrencyFormatted without a unit. After
    // that it holds exactly what the user typed, and calculateProfit receives that raw text.
    var amountText by remember {
        mutableStateOf(
            calculation.defaultPrice.toString().toCurrencyFormatted(withUnit = false)
        )
    }
    var amountError by remember { mutableStateOf<String?>(null) }
    var dateError by remember { mutableStateOf<String?>(null) }
    // Uses rememberSaveable, unlike the other state, so the chosen tab survives configuration
    // changes. It starts at the first tab flagged selected, or at 0 when none is, because
    // indexOfFirst returns -1. Example: tabs flagged false, true, false start at index 1.
    var selectedTabIndex by rememberSaveable {
        mutableIntStateOf(
            calculation.tabs.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
        )
    }
    // The scope is bound to this composition, so ad analytics launched on it are cancelled when
    // the component leaves composition.
    val scope = rememberCoroutineScope()

    // The Jalali date the forecast targets; it starts at today and is moved by tab clicks and by
    // the picker.
    var selectedDate by remember { mutableStateOf(JalaliDate.now()) }
    var showDatePicker by remember { mutableStateOf(false) }

    // The text shown in the date field and sent to calculateProfit. It begins as
    // calculation.defaultDate and is rewritten whenever selectedDate is changed by a tab or the
    // picker.
    var dateState by remember {
        mutableStateOf(
            calculation.defaultDate
        )
    }
    // Captured once, so every day difference, tab date and maximum date is measured from the same
    // day for the component's lifetime.
    val today = remember { JalaliDate.now() }
    // Upper bound for the picker, recomputed only when accessDay changes. Example: accessDay 30
    // gives today plus 30 days, while accessDay 0 or below gives null, so the picker gets no
    // maximum.
    val maxSelectableDate: JalaliDate? = remember(calculation.accessDay) {
        if (calculation.accessDay > 0) today.plusDays(calculation.accessDay) else null
    }

    // Remembered so that one repository serves the component's whole life rather than one per
    // recomposition.
    val repo = remember { PreferenceRepository(context.applicationContext) }

    // Null until the ads JSON is read. It stays null if reading or parsing throws, and then no ad
    // images are drawn.
    var adsModel by remember { mutableStateOf<List<AdsModel>?>(null) }

    // Initial value, reset whenever accessDay or selectedIndex changes. It is true only if
    // accessDay is positive and the value of the tab at calculation.selectedIndex does not exceed
    // it; an out-of-range index counts as 0. Example: accessDay 90 with a tab value of 30 gives
    // true. The effect further down overwrites it from the live date and tab.
    var canCalculate by remember(calculation.accessDay, calculation.selectedIndex) {
        mutableStateOf(
            (calculation.tabs.getOrNull(
                calculation.selectedIndex
            )?.value ?: 0).let { selectedMonths ->
                calculation.accessDay > 0 && selectedMonths <= calculation.accessDay
            }
        )
    }

    // One visibility flag per help sheet: capital amount, forecast date and potential profit; each
    // sheet's onDismiss resets its own flag.
    var showAmountCapitalInfo by remember { mutableStateOf(false) }
    var showFallbackBottomSheet by remember { mutableStateOf(false) }
    var showPotentialProfitHelp by remember { mutableStateOf(false) }

    // Mirrors the view model's loading flag; while it is true, each result section is swapped for
    // its shimmer.
    var calculating by remember { mutableStateOf(false) }
    // The latest finished result; null means the defaults from calculation are shown.
    var calculatedData by remember { mutableStateOf<CalculateProfitModel?>(null) }
    // Set only by the button when the amount is empty, and cleared on the next press that has
    // text.
    var showAmountError by remember { mutableStateOf(false) }

    // Load the cached ads list
    LaunchedEffect(Unit) {
        // Any exception from reading the "ListAds" preference or deserializing it is swallowed,
        // which leaves adsModel null.
        try {
            val json = repo.getPreference(
                "ListAds",
                context.applicationContext
            )
            adsModel = JsonHelper.deserializeList(json, AdsModel::class.java)
        } catch (ignored: Exception) {
        }
    }

    // Recomputes canCalculate whenever the date, the tab or accessDay changes. The date must pass
    // hasAccess and the selected tab must not be locked. Example: with accessDay 30 and a tab
    // valued 60, the tab is locked, so the result is false whatever the date check says.
    LaunchedEffect(selectedDate, selectedTabIndex, calculation.accessDay) {
        canCalculate = hasAccess(
            selectedDate,
            today,
            calculation.accessDay
        ) && !isSelectedTabLocked(calculation, selectedTabIndex)
    }

    // The factory lambda is invoked only when the view model store has no instance yet, so
    // recompositions reuse the same CalculateProfitViewModel.
    val viewModel: CalculateProfitViewModel = viewModel(
        factory = GenericViewModelFactory {
            CalculateProfitViewModel.create(context)
        }
    )

    // Keyed on isLoading, so this runs at first composition and again on each flip. While loading,
    // it only raises calculating, and the old result stays underneath the shimmers. When loading
    // ends, it copies uiState.data into calculatedData.
    LaunchedEffect(viewModel.uiState.isLoading) {
        calculating = viewModel.uiState.isLoading
        if (viewModel.uiState.isLoading.not()) {
            calculatedData = viewModel.uiState.data
        }
    }

    // Runs once on entry. When the saved tab index is valid, it moves the date and the date text
    // to that tab's offset, so they agree with a tab restored by rememberSaveable. With an
    // out-of-range index, the date text keeps calculation.defaultDate.
    LaunchedEffect(Unit) {
        // Drops any result copied in by the loading effect, so a fresh entry starts from
        // calculation's defaults.
        calculatedData = null
        selectedTabIndex
            .takeIf { it in calculation.tabs.indices }
            ?.let { idx ->
                val tab = calculation.tabs[idx]
                applyTabDate(today, { selectedDate = it }, { dateState = it }, tab.value)
            }
    }

    Column(horizontalAlignment = Alignment.Start) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            Text(
                "محاسبه بازدهی سرمایه",
                style = ThemeUtils.typography.bold.copy(fontSize = 18.sp)
            )
            Spacer(Modifier.height(12.dp))

            /** Description (blurred if needed) */
            if (!calculating) {
                // Chooses the overlay message by whether any access days exist; the same function
                // feeds the return-on-investment overlay.
                val lockDescription = calculation.lockDescription()

                // Receives canCalculate. The text inside is the calculated result's title when
                // there is one, and calculation.title otherwise.
                BlurOverlay(
                    navController = navController,
                    heightOverlay = lockDescription,
                    isRefreshing = canCalculate,
                    minHeight = 180.dp
                ) {
                    val description = calculatedData?.result?.title ?: calculation.title
                    Text(
                        text = description,
                        style = ThemeUtils.typography.regular,
                    )
                }
            }

            // Exactly one of the description block and this shimmer renders for any value of
            // calculating.
            if (calculating) {
                DescriptionShimmer()
            }

            Spacer(Modifier.height(24.dp))

            // Declared beside its section but shown only while showAmountCapitalInfo is true.
            AppBottomSheet(
                show = showAmountCapitalInfo,
                title = calculation.amountCapital.title,
                onDismiss = { showAmountCapitalInfo = false },
                content = { onClose ->
                    HelpBottomSheet(
                        description = calculation.amountCapital.description,
                        detail = calculation.amountCapital.longDescription,
                        onBackClick = onClose
                    )
                }
            )

            /** Amount */
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text("میزان سرمایه", style = ThemeUtils.typography.medium)

                    // Tapping the question icon opens the capital help sheet declared above.
                    Icon(
                        painter = painterResource(R.drawable.ic_question_circle),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            showAmountCapitalInfo = true
                        },
                        tint = Color.Unspecified
                    )
                }

                Spacer(Modifier.height(10.dp))

                // Accepts only ASCII digits, Persian digits, and ASCII or Arabic commas. The star
                // also lets the empty string through, so the field can be cleared completely.
                val currencyRegex = Regex("^[0-9,۰-۹،]*$")

                // The empty-amount message takes precedence over amountError. The phone keyboard
                // type brings up a digit pad suited to the allowed characters.
                AppTextInput(
                    value = amountText,
                    onValueChange = { newValue ->
                        amountText = newValue
                    },
                    label = "مبلغ سرمایه خود را وارد کنید",
                    enabled = true,
                    singleLine = true,
                    errorText = if (showAmountError) "مبلغ نمیتواند خالی باشد" else amountError,
                    maxLength = 15,
                    focusColor = ThemeUtils.colors.predictPricePrimary,
                    textAlign = TextAlign.Right,
                    regex = currencyRegex, // Pass the allowed characters to the TextField
                    options = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Default
                    ),
                    onClearError = {
                        amountError = null
                    }
                )
            }
            Spacer(Modifier.height(16.dp))

            // Forecast-date help sheet, shown while showFallbackBottomSheet is true.
            AppBottomSheet(
                show = showFallbackBottomSheet,
                title = calculation.forecastToDate.title,
                onDismiss = { showFallbackBottomSheet = false },
                content = { onClose ->
                    HelpBottomSheet(
                        description = calculation.forecastToDate.description,
                        detail = calculation.forecastToDate.longDescription,
                        onBackClick = onClose
                    )
                }
            )

            /** Forecast date */
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text("پیش\u200cبینی تا تاریخ", style = ThemeUtils.typography.medium)

                    Icon(
                        painter = painterResource(R.drawable.ic_question_circle),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            showFallbackBottomSheet = true
                        },
                        tint = Color.Unspecified
                    )
                }

                Spacer(Modifier.height(10.dp))

                // The field below is disabled and ignores edits, so the date changes only through
                // the picker, opened by the field or the icon, or through the tabs.
                Box {
                    AppTextInput(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            showDatePicker = true
                        },
                        value = dateState,
                        onValueChange = {},
                        label = "تاریخ را انتخاب کنید",
                        readOnly = false,
                        enabled = false,
                        errorText = dateError,
                        onClearError = {
                            dateError = null
                        }
                    )

                    // Drawn over the field's end as a second, ripple-free tap target for the same
                    // picker.
                    Icon(
                        painter = painterResource(R.drawable.ic_date_picker),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                showDatePicker = true
                            },
                        tint = Color.Unspecified
                    )
                }
            }

            // The picker opens on selectedDate, pulled back to maxSelectableDate when that bound
            // is earlier. With no bound, the date is compared with itself and left unchanged.
            AppBottomSheet(
                show = showDatePicker,
                title = "انتخاب تاریخ",
                onDismiss = { showDatePicker = false },
                content = { onClose ->
                    JalaliDatePicker(
                        selectedDate.coerceAtMost(maxSelectableDate ?: selectedDate),
                        { newDate ->
                            selectedDate = newDate
                            // Uses the same unpadded year/month/day text as applyTabDate, so the
                            // field looks alike whether a tab or the picker set it.
                            dateState = "${newDate.year}/${newDate.month}/${newDate.day}"
                            // Highlights the tab whose value equals the new day difference. With
                            // no match the index becomes -1: TabsComponent then highlights no tab,
                            // and isSelectedTabLocked treats it as unlocked unless accessDay is
                            // zero or below.
                            selectedTabIndex = findMatchingTabIndex(newDate, today, calculation.tabs)
                            // The sheet closes only after the state is updated; the cancel lambda
                            // below closes it without changing anything.
                            onClose()
                        },
                        { onClose() },
                        maxDate = maxSelectableDate
                    )
                }
            )

            Spacer(Modifier.height(12.dp))

            // A tab click sets the index and moves the date to today plus that tab's value. For
            // example, a value of 30 gives a date 30 days ahead, and the change reruns the
            // canCalculate effect.
            TabsComponent(calculation.tabs, selectedTabIndex) { index ->
                selectedTabIndex = index
                applyTabDate(today, { selectedDate = it }, { dateState = it }, calculation.tabs[index].value)
            }

            Spacer(Modifier.height(24.dp))

            // Potential-profit help sheet, opened from the icon in the profit row.
            AppBottomSheet(
                show = showPotentialProfitHelp,
                title = calculation.potentialProfitHelp.title,
                onDismiss = { showPotentialProfitHelp = false },
                content = { onClose ->
                    HelpBottomSheet(
                        description = calculation.potentialProfitHelp.description,
                        detail = calculation.potentialProfitHelp.longDescription,
                        onBackClick = onClose
                    )
                }
            )

            /** Potential profit */
            if (!calculating) {
                // Shows calculation.potentialProfit until a result exists, and the result's
                // potentialProfit after that.
                BlurOverlay(
                    navController = navController,
                    isRefreshing = canCalculate,
                    visibility = false
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text("سود احتمالی", style = ThemeUtils.typography.regular)

                            Icon(
                                painter = painterResource(R.drawable.ic_question_circle),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    showPotentialProfitHelp = true
                                },
                                tint = Color.Unspecified
                            )
                        }

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // Negative values are shown in red, others in green
                            if (calculatedData == null) {
                                // The sign is read from the string form: a minus anywhere makes it
                                // red. Example: -1500 shows red, while 0 and 1500 show green.
                                Text(
                                    calculation.potentialProfit.toString().toCurrencyFormatted(withUnit = true),
                                    modifier = Modifier.basicMarquee(),
                                    style = ThemeUtils.typography.bold.copy(
                                        color = if (calculation.potentialProfit.toString().contains("-")) Color.Red else Color(0xFF28A745),
                                        fontSize = 16.sp
                                    )
                                )
                            } else {
                                // Same formatting and colour check as the default branch; only the
                                // source number differs.
                                Text(
                                    calculatedData?.result?.potentialProfit.toString().toCurrencyFormatted(withUnit = true),
                                    modifier = Modifier.basicMarquee(),
                                    style = ThemeUtils.typography.bold.copy(
                                        color = if (calculatedData?.result?.potentialProfit.toString().contains("-")) Color.Red else Color(0xFF28A745),
                                        fontSize = 16.sp
                                    )
                                )
                            }

                            // The icon tint uses the same minus check as the amount beside it, so
                            // the two always share a colour.
                            if (calculatedData == null) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_possibility),
                                    contentDescription = null,
                                    modifier = Modifier.clickable { },
                                    tint = if (calculation.potentialProfit.toString().contains("-")) Color.Red else Color(0xFF28A745)
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_possibility),
                                    contentDescription = null,
                                    modifier = Modifier.clickable { },
                                    tint = if (calculatedData?.result?.potentialProfit.toString().contains("-")) Color.Red else Color(0xFF28A745)
                                )
                            }
                        }
                    }
                }
            }

            // A fixed 20dp placeholder stands in for the profit row while loading.
            if (calculating) {
                ShimmerWrapper(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    isVisible = true,
                    shape = RoundedCornerShape(12.dp)
                ) {}
            }

            // Without access, the spacer and the button are both left out, so nothing lets the
            // user start a calculation.
            if (canCalculate) {
                Spacer(Modifier.height(24.dp))
            }

            if (canCalculate) {
                // isLoading comes straight from the view model rather than from the local
                // calculating copy.
                PrimaryButton(
                    text = "محاسبه سود احتمالی",
                    isLoading = viewModel.uiState.isLoading,
                    onClick = {
                        if (amountText.isEmpty()) {
                            // Only emptiness is checked; any other text, even text made only of
                            // commas, is sent as it stands.
                            showAmountError = true
                        } else {
                            showAmountError = false
                            amountError = null
                            // The amount goes in its formatted text form, and the date goes as the
                            // year/month/day string held in dateState rather than as a JalaliDate.
                            viewModel.calculateProfit(amountText, dateState)
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ThemeUtils.colors.predictPricePrimary,
                        contentColor = ThemeUtils.colors.predictPricePrimary
                    )
                )
            }
        }

        // Draws every cached ad whose adsLocation equals 9 at this spot, in list order; ads with
        // location 10 are drawn near the bottom.
        adsModel?.forEach { ad ->
            if (ad.adsLocation == 9) {
                Spacer(Modifier.height(24.dp))
                // The image fills the width and keeps its aspect through FillWidth. A tap hands
                // the ad to onAdsClick without a ripple.
                AsyncImage(
                    model = ad.urlImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onAdsClick(context, navController, ad, scope)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        // A thick divider in the background colour acts as a gap between sections.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            thickness = 8.dp,
            color = ThemeUtils.colors.background
        )

        /** Return on investment */
        if (!calculating) {
            // Uses the same lock message as the description. The rows come from the result's
            // returnInvestment or, failing that, from calculation's defaults.
            BlurOverlay(
                navController = navController,
                heightOverlay = calculation.lockDescription(),
                isRefreshing = canCalculate,
                horizontalPadding = 16.dp
            ) {
                ReturnInvestment(calculatedData?.result?.returnInvestment ?: calculation.returnInvestment)
            }
        }

        if (calculating) {
            ReturnShimmer()
        }

        // The divider, the trend and the alert appear only when calculation is allowed.
        if (canCalculate) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                thickness = 8.dp,
                color = ThemeUtils.colors.background
            )
        }

        // The trend needs both no loading and access, while its shimmer below shows during loading
        // whatever the access.
        if (!calculating && canCalculate) {
            ReturnInvestmentTrend(calculatedData?.result?.returnCapitalTrend ?: calculation.returnCapitalTrend)
        }

        if (calculating) {
            ReturnShimmer()
        }

        Spacer(Modifier.height(24.dp))

        if (canCalculate) {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                AlertComponent(
                    Color(0xFFFFFCEF),
                    R.drawable.ic_danger_circle,
                    calculation.alertTitle,
                    calculation.alertText
                )
            }
        }

        // Same image handling as above, for ads whose adsLocation equals 10.
        adsModel?.forEach { ad ->
            if (ad.adsLocation == 10) {
                Spacer(Modifier.height(24.dp))
                AsyncImage(
                    model = ad.urlImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onAdsClick(context, navController, ad, scope)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

/**
 * Draws a scrollable tab row with no indicator or divider; selection shows only through animated
 * background, outline and text colours. Selection is controlled by the caller: a click reports the
 * index, and the look changes only when a new selectedTabIndex comes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabsComponent(
    tabs: List<Tab>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // The row needs a non-negative index, so -1 from findMatchingTabIndex is clamped to 0 for the
    // row. isSelected below still uses the raw value, so no tab looks selected.
    val safeSelectedTab = if (selectedTabIndex < 0) 0 else selectedTabIndex

    PrimaryScrollableTabRow(
        edgePadding = 0.dp,
        selectedTabIndex = safeSelectedTab,
        containerColor = Color.Transparent,
        indicator = {},
        divider = {}
    ) {
        // Each tab calls animateColorAsState three times in order, so its animations are kept by
        // position in the list.
        tabs.forEachIndexed { index, tab ->
            val isSelected = selectedTabIndex >= 0 && selectedTabIndex == index

            val tabBackgroundColor by animateColorAsState(
                if (isSelected) Color(0xfff3f6f4) else Color(0xfff6f8fb)
            )
            val tabOutlineColor by animateColorAsState(
                if (isSelected) ThemeUtils.colors.predictPricePrimary else Color.Transparent
            )
            val textColor by animateColorAsState(
                if (isSelected) Color(0xff154c28) else Color.Gray
            )
            // Fully qualified because the domain model named Tab is also imported in this file.
            androidx.compose.material3.Tab(
                selected = isSelected,
                onClick = { onTabSelected(index) },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .background(tabBackgroundColor, RoundedCornerShape(8.dp))
                    .border(
                        width = if (isSelected) 1.dp else 0.dp,
                        color = tabOutlineColor,
                        shape = RoundedCornerShape(8.dp)
                    )
            ) {
                // The label receives the animated text colour, so it fades together with the
                // background and outline.
                tab.label(isSelected, textColor)
            }
        }
    }
}

/**
 * Returns the index of the first tab whose value equals selectedDate.getDifferenceInDays(today),
 * or -1 when none matches. Tabs that share a value resolve to the earliest one.
 */
private fun findMatchingTabIndex(
    selectedDate: JalaliDate,
    today: JalaliDate,
    tabs: List<Tab>
): Int {
    val differenceInDays = selectedDate.getDifferenceInDays(today)
    return tabs.indexOfFirst { it.value == differenceInDays }
}

/**
 * Returns maxDate only when it falls strictly before the receiver; equal dates return the
 * receiver.
 */
private fun JalaliDate.coerceAtMost(maxDate: JalaliDate): JalaliDate {
    return if (maxDate.isBefore(this)) maxDate else this
}

/**
 * True only when accessDay is positive and the difference does not exceed it. Example: with
 * accessDay 30, a difference of 30 gives true and 31 gives false; accessDay 0 gives false for any
 * date.
 */
private fun hasAccess(selectedDate: JalaliDate, today: JalaliDate, accessDay: Int): Boolean =
    accessDay > 0 && selectedDate.getDifferenceInDays(today) <= accessDay

// Draws the return-on-investment panel: the sheet with help text and the list of
// investment rows.
@Composable
fun ReturnInvestment(data: List<ReturnInvestment>?) {
    // The sheet flag and the chosen help item are shared by all rows: a tap stores the item first,
    // then opens the sheet with its text.
    val showHelpBottomSheet = remember { mutableStateOf(false) }
    val selectedHelpItem = remember { mutableStateOf<HelpModel?>(null) }

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Missing fields become empty strings through orEmpty, so the sheet can be composed before
        // any row has been tapped.
        AppBottomSheet(
            show = showHelpBottomSheet.value,
            title = selectedHelpItem.value?.title.orEmpty(),
            onDismiss = { showHelpBottomSheet.value = false },
            content = {
                HelpBottomSheet(
                    description = selectedHelpItem.value?.description.orEmpty(),
                    detail = selectedHelpItem.value?.longDescription.orEmpty(),
                ) {
                    // it is the close callback handed to content; the flag is also reset here so
                    // the state matches the closed sheet.
                    it()
                    showHelpBottomSheet.value = false
                }
            })

        Text("بازدهی سرمایه", style = ThemeUtils.typography.medium)

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp), color = Color(0xFFF7F7F7)
        )

        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Null data leaves only the heading and the divider.
            data?.forEachIndexed { index, item ->
                val percentValue = item.percent.toDoubleOrNull() ?: 0.0
                // percent is parsed as a Double, and unparsable text counts as 0.0. Only values
                // above zero count as rising, so zero gets the down chart and red.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = item.title, style = ThemeUtils.typography.regular)
                            // The help icon appears only for items that carry a helpModel.
                            if (item.helpModel != null) {
                                val interactionSource = remember { MutableInteractionSource() }

                                Icon(
                                    painter = painterResource(id = R.drawable.ic_question_circle),
                                    contentDescription = null,
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null
                                    ) {
                                        selectedHelpItem.value = item.helpModel
                                        showHelpBottomSheet.value = true
                                    },
                                    tint = Color.Unspecified
                                )
                            }
                        }
                        Text(
                            text = item.price.toCurrencyFormatted(withUnit = true),
                            style = ThemeUtils.typography.bold.copy(fontSize = 16.sp)
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = if (percentValue > 0) R.drawable.ic_up_chart else R.drawable.ic_down_chart),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                                // The minus is stripped because the chart icon and the colour
                                // already show the direction. Example: a percent of -2.5 shows as
                                // (2.5%) in red beside the down chart.
                                Text(
                                    "(${item.percent.replace("-", "")}%)",
                                    style = ThemeUtils.typography.regular.copy(
                                        color = Color(
                                            if (percentValue > 0) 0xFF5BC85F else 0xFFE60C47
                                        ),
                                        textDirection = TextDirection.Ltr
                                    )
                                )
                            }
                            Text(
                                text = item.date,
                                style = ThemeUtils.typography.regular.copy(Color(0xFFA6A6A6))
                            )
                        }
                    }
                    // The chart image is fixed at 120dp wide and cropped; if loading fails,
                    // error_vector is shown.
                    AsyncImage(
                        model = item.chart,
                        contentDescription = "تصویر نمونه",
                        modifier = Modifier.width(120.dp),
                        error = painterResource(R.drawable.error_vector),
                        contentScale = ContentScale.Crop
                    )
                }

                // Dashed separators go only between rows, never after the last one.
                if (index != data.lastIndex) {
                    DashedDivider(
                        color = Color(0xFFE7E7E7),
                        dashLength = 2.dp
                    )
                }
            }
        }
    }
}

/**
 * Renders the trend table under a heading and a three-column header; a null list leaves only the
 * heading and the header.
 */
@Composable
fun ReturnInvestmentTrend(list: List<ReturnCapitalTrend>?) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "\u0631\u0648\u0646\u062f \u0628\u0627\u0632\u062f\u0647\u06cc \u0633\u0631\u0645\u0627\u06cc\u0647", style = ThemeUtils.typography.medium
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 12.dp),
            color = Color(0xFFF5F5F5)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The header and every data row use SpaceBetween with three children, which places
            // date, price and change at the start, middle and end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "\u062a\u0627\u0631\u06cc\u062e",
                    style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                )
                Text(
                    text = "\u0642\u06cc\u0645\u062a \u067e\u06cc\u0634\u200c\u0628\u06cc\u0646\u06cc",
                    style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                )
                Text(
                    text = "\u062a\u063a\u06cc\u06cc\u0631",
                    style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                )
            }

            DashedDivider(color = Color(0xFFE0E0E0), thickness = 2.dp)
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Same parsing as ReturnInvestment: unparsable percent text becomes 0.0, and only
                // a positive value counts as up.
                list?.forEachIndexed { index, item ->
                    val change = item.percent.toDoubleOrNull() ?: 0.0
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.date, style = ThemeUtils.typography.regular
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                text = item.price.toCurrencyFormatted(withUnit = true),
                                style = ThemeUtils.typography.regular
                            )

                            Icon(
                                painter = painterResource(
                                    if (change > 0) R.drawable.ic_up_chart
                                    else R.drawable.ic_down_chart
                                ),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )

                        }

                        // Unlike ReturnInvestment, the percent keeps its sign here. Example: -1.2
                        // shows as -1.2% in red.
                        Text(
                            text = item.percent + "%",
                            style = ThemeUtils.typography.regular.copy(
                                color = Color(
                                    if (change > 0) 0xFF5BC85F else 0xFFE60C47
                                ), textDirection = TextDirection.Ltr
                            )
                        )

                    }
                    // Separators go only between trend rows.
                    if (index != list.lastIndex) {
                        DashedDivider(color = Color(0xFFE0E0E0), thickness = 2.dp)
                    }
                }
            }


        }
    }

}

/** Moves the date to today plus a tab's days and shows it as year/month/day. */
private fun applyTabDate(today: JalaliDate, setDate: (JalaliDate) -> Unit, setText: (String) -> Unit, days: Int) {
    // The tab value is passed straight to plusDays as a day count, with no check against
    // accessDay.
    val newDate = today.plusDays(days)
    setDate(newDate)
    // No zero padding is added, so month 7 and day 5 render as year/7/5.
    setText("${newDate.year}/${newDate.month}/${newDate.day}")
}

// Without any access days every tab is locked
private fun isTabLocked(calculation: Calculation, value: Int): Boolean {
    if (calculation.accessDay <= 0) {
        return true
    }
    // Otherwise a tab is locked only when its value is above accessDay; an equal value is allowed.
    // Example: accessDay 30 leaves a tab valued 30 open and locks a tab valued 60.
    return value > calculation.accessDay
}

/**
 * For an index outside tabs, such as -1 after a picker date matching no tab, locking falls back to
 * whether accessDay is zero or below.
 */
private fun isSelectedTabLocked(calculation: Calculation, selectedTabIndex: Int): Boolean {
    val tabs = calculation.tabs
    return if (selectedTabIndex in tabs.indices) {
        isTabLocked(calculation, tabs[selectedTabIndex].value)
    } else {
        calculation.accessDay <= 0
    }
}

/**
 * Picks one of two fixed messages: the first when accessDay is zero or negative, the second
 * otherwise. Both callers pass the result to BlurOverlay as heightOverlay.
 */
private fun Calculation.lockDescription(): String {
    if (accessDay <= 0) {
        return "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0627\u062d\u062a\u0645\u0627\u0644\u06cc \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0644\u0627\u0633 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f."
    }
    return "\u067e\u06cc\u0634\u200c\u0628\u06cc\u0646\u06cc \u0648 \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u0632\u0645\u0627\u0646\u06cc \u0637\u0648\u0644\u0627\u0646\u06cc\u200c\u062a\u0631\u060c \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u067e\u0644\u0627\u0633 \u0627\u0633\u062a."
}

/** Opens an ad's target, then records the ad's location event on the given scope. */
private fun onAdsClick(context: Context, navController: NavController, ad: AdsModel, scope: CoroutineScope) {
    // The navigation or link action runs synchronously first; launch returns at once, so the
    // analytics work never holds it up.
    Utils.handleComposeAction(context, navController, ad.modelOpenAds, ad.urlAds)
    scope.launch { CalculationAdsAnalyticsOne(ad, context) }
}

/**
 * Selected tabs get the medium weight and the others regular; the colour comes from the animated
 * value in TabsComponent.
 */
@Composable
private fun Tab.label(selected: Boolean, color: Color) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        style = (if (selected) ThemeUtils.typography.medium else ThemeUtils.typography.regular).copy(color = color)
    )
}

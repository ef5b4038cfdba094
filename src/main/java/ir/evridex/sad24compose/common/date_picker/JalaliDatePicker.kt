/*
 * A Compose date picker for the Jalali calendar, with three wheels for year, month and day and
 * buttons to cancel or confirm. The selection lives in three int states tied to selectedDate. The
 * bounds minDate and effectiveMax decide which years, months and days each wheel lists, and
 * LaunchedEffects pull the month and day back into range when those bounds move. Wheel indexes
 * turn back into calendar values by adding the list's start offset plus one. Only the confirm
 * button passes a date to onDateSelected.
 */
package ir.evridex.sad24compose.common.date_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SecondaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun JalaliDatePicker(
    selectedDate: JalaliDate,
    onDateSelected: (JalaliDate) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    fromToday: Boolean = false,
    yearOffset: Int? = null,
    maxDate: JalaliDate? = null
) {
    // These states are keyed on selectedDate, so a new incoming date rebuilds them and resets all
    // three wheels.
    val currentYear = remember(selectedDate) { mutableIntStateOf(selectedDate.year) }
    val currentMonth = remember(selectedDate) { mutableIntStateOf(selectedDate.month) }
    val currentDay = remember(selectedDate) { mutableIntStateOf(selectedDate.day) }

    val today = JalaliDate.now()

    val minDate = if (fromToday) today else JalaliDate(1380, 1, 1)
    // The upper bound is maxDate if given, otherwise today moved forward by yearOffset years
    // (today 1403/5/10 with offset 2 gives 1405/5/10), otherwise 1450/12/29.
    val effectiveMax = maxDate ?: yearOffset?.let { JalaliDate(today.year + it, today.month, today.day) }
    ?: JalaliDate(1450, 12, 29)

    // With the default bounds this lists 1380 through 1450, 71 years.
    val years = remember(minDate, effectiveMax) {
        (minDate.year..effectiveMax.year).toList()
    }

    // rawStartMonth is a zero-based slice start and rawEndMonth an exclusive slice end. For
    // example, fromToday in 1403/5 gives subList(4, 12), which lists months 5 to 12.
    val rawEndMonth = if (currentYear.intValue == effectiveMax.year) effectiveMax.month else 12
    val rawStartMonth = if (fromToday && currentYear.intValue == minDate.year) minDate.month - 1 else 0

    val allowedMonths =
        remember(currentYear.intValue) {
            JalaliConstants.MONTHS.subList(
                rawStartMonth, rawEndMonth
            )
        }

    // When the year moves onto the max year, a month past its end is clamped. With max 1405/5,
    // month 9 becomes 5.
    LaunchedEffect(rawEndMonth) {
        if (currentMonth.intValue > rawEndMonth) {
            currentMonth.intValue = rawEndMonth
        }
    }

    // The last day is the max date's day only inside the max month. Otherwise it is the month
    // length from daysInMonth.
    val rawEndDay = if (currentYear.intValue == effectiveMax.year && currentMonth.intValue == effectiveMax.month) {
        effectiveMax.day
    } else {
        JalaliDate(currentYear.intValue, currentMonth.intValue, 1).daysInMonth
    }

    // rawStartDay is a zero-based offset, so minDate.day 10 gives 9 and the day list starts at 10.
    val rawStartDay = if (currentYear.intValue == minDate.year && currentMonth.intValue == minDate.month) {
        minDate.day - 1
    } else {
        0
    }

    // With start offset 9 and a 31-day month, this yields the labels "10" to "31", 22 entries.
    val daysInMonth =
        remember(currentYear.intValue, currentMonth.intValue) { (rawStartDay + 1..rawEndDay).map { it.toString() } }

    // The first branch takes last() of minDate.day..rawEndDay, which is rawEndDay itself. last()
    // throws if minDate.day exceeds rawEndDay.
    val validMaxDay =
        remember(currentYear.intValue, currentMonth.intValue) {
            if (fromToday && currentYear.intValue == minDate.year && currentMonth.intValue == minDate.month) {
                (minDate.day..rawEndDay).last()
            } else {
                rawEndDay
            }
        }

    // Clamp the selected day when the chosen month has fewer days
    LaunchedEffect(validMaxDay) {
        // For example, day 31 becomes 30 after switching to a 30-day month.
        if (currentDay.intValue > validMaxDay) {
            println("Correcting day from ${currentDay.intValue} to $validMaxDay")
            currentDay.intValue = validMaxDay
        }
    }

    LaunchedEffect(rawStartDay) {
        // Lifts the day to the first listed day, so with offset 9 a day below 10 becomes 10.
        if (currentDay.intValue < rawStartDay + 1) {
            currentDay.intValue = rawStartDay + 1
        }
    }

    // Forcing left-to-right keeps the wheels in year, month, day order even under a right-to-left
    // layout.
    Directionality(LayoutDirection.Ltr) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val yearLabels = years.map { it.toString() }
                // indexOf returns -1 when the year isn't listed, so the wheel starts at the first
                // year instead. Any index outside the list leaves the year unchanged.
                WheelPicker(
                    items = yearLabels,
                    initialIndex = years.indexOf(currentYear.intValue).coerceAtLeast(0),
                    onValueChange = { index ->
                        currentYear.intValue = if (index in years.indices) years[index] else currentYear.intValue
                    },
                    modifier = Modifier.weight(1f),
                )

                // With rawStartMonth 4, index 0 maps to month 5, and the start index reverses that
                // mapping.
                WheelPicker(
                    items = allowedMonths,
                    initialIndex = (currentMonth.intValue - 1 - rawStartMonth).coerceIn(0, allowedMonths.lastIndex),
                    onValueChange = { index ->
                        currentMonth.intValue = rawStartMonth + 1 + index
                    },
                    modifier = Modifier.weight(1f),
                )

                // Same mapping for days: with offset 9, index 0 is day 10.
                WheelPicker(
                    items = daysInMonth,
                    initialIndex = (currentDay.intValue - 1 - rawStartDay).coerceIn(0, daysInMonth.lastIndex),
                    onValueChange = { index ->
                        currentDay.intValue = rawStartDay + 1 + index
                    },
                    modifier = Modifier.weight(1f),
                )
            }
            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {

                // Cancel only calls onClose, so wheel changes are never reported.
                SecondaryButton(
                    text = "انصراف",
                    onClick = { onClose() },
                    style = ThemeUtils.typography.regular.copy(color = ThemeUtils.colors.predictPricePrimary),
                    textColor = ThemeUtils.colors.predictPricePrimary,
                    modifier = Modifier.weight(0.5f),
                )

                var colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeUtils.colors.predictPricePrimary,
                    contentColor = ThemeUtils.colors.predictPricePrimary,
                )

                // Confirm builds the date from the three current states and does not call onClose
                // itself.
                PrimaryButton(
                    text = "تایید",
                    onClick = {
                        onDateSelected(JalaliDate(currentYear.intValue, currentMonth.intValue, currentDay.intValue))
                    },
                    colors = colors,
                    modifier = Modifier.weight(1f),
                )

            }
        }
    }

}

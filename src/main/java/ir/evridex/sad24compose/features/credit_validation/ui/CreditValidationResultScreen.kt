/*
 * Draws a vertical progress stepper for a credit check request. CreditStepper holds a fixed list
 * of three StepData entries and renders each one through the private StepItem, which pairs a
 * status marker and an optional connector line with a title and a description. Preview places the
 * stepper under a toolbar and a status heading inside a right-to-left layout, so the markers sit
 * at the start edge on the right. Steps share no state: which marker appears and whether a
 * connector follows depend only on each step's flag and its position in the list.
 */
package ir.evridex.sad24compose.features.credit_validation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun CreditStepper() {
    // The list is rebuilt on every recomposition, and its order is the display order.
    // stepperHeight is the full connector height in dp below that step's marker.
    val data = listOf(
        StepData(
            isLoading = false,
            title = "برقراری ارتباط با سامانه اعتبارسنجی",
            description = "اطلاعات هویتی با موفقیت به سامانه اعتبارسنجی ارسال شد.",
            stepperHeight = 42
        ),
        StepData(
            isLoading = false,
            title = "تأیید هویت انجام شد",
            description = "گزارش شما در حال تولید است. این فرآیند ممکن است بین 3 تا 5 دقیقه طول بکشد.",
            stepperHeight = 70
        ),
        StepData(
            isLoading = true,
            title = "در حال تولید دوباره (تلاش مجدد)",
            description = "اشکال موقت در ارتباط با سرور. سیستم به صورت خودکار در حال تلاش مجدد است.",
            stepperHeight = 70
        )
    )

    // Zero spacing keeps each connector running straight into the next marker, so the gap between
    // steps is the taller of each row's marker column and text column.
    Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
        // Only steps before the last get a connector. With three entries, indices 0 and 1 draw one
        // and index 2 does not, so the last step's stepperHeight of 70 is never read.
        data.forEachIndexed { index, step ->
            StepItem(
                isLoading = step.isLoading,
                title = step.title,
                description = step.description,
                stepperHeight = step.stepperHeight,
                showConnector = index < data.lastIndex
            )
        }
    }
}

@Composable
fun CreditValidationResultScreen() {

}

@Preview(showSystemUi = true)
@Composable
fun Preview() {
    // The context is used only to construct a NavController for the toolbar.
    val context = LocalContext.current
    var error by remember { mutableStateOf<String?>(null) }
    var errorMessage by remember { mutableStateOf("") }
    // Forcing right-to-left makes Alignment.Start and the first child of each StepItem row resolve
    // to the right edge, which matches the Persian strings.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarComponent(
                navController = NavController(context),
                title = "درحال پیگیری درخواست",
                color = ThemeUtils.colors.primary
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(8.dp))
                Text("وضعیت درخواست", style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070)))
                Spacer(Modifier.height(24.dp))
                CreditStepper()
            }
        }
    }
}

/**
 * Lays out one step as a row: a marker column 24dp wide, then the text column. stepperHeight only
 * matters when showConnector is true.
 */
@Composable
private fun StepItem(
    isLoading: Boolean,
    title: String,
    description: String,
    stepperHeight: Int,
    showConnector: Boolean
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Indicator + connector
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The two checks are complementary, so exactly one marker is drawn: a filled check
            // circle when the step is done, or a spinner while it loads.
            if (isLoading.not()) {
                // The border is drawn at the full 24dp, then the 2dp padding insets the inner fill
                // to a 20dp circle. This leaves a thin gap between the outline and the fill.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .border(
                            width = 1.dp, // Line thickness
                            color = ThemeUtils.colors.primary, // Line color
                            shape = CircleShape
                        )
                        .size(24.dp) // Container diameter
                        .padding(2.dp), // Gap between border and fill (adjust as needed)
                ) {
                    // Stage 2: The Inner Fill
                    Box(
                        modifier = Modifier
                            .background(color = ThemeUtils.colors.primary, shape = CircleShape)
                            .fillMaxSize(), // Fills the parent (which is inset by the padding)
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                }
            }
            if (isLoading) {
                // The spinner uses the same 24dp size as the check marker, so the connector and
                // the text start at the same offset in both states.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ThemeUtils.colors.primary,
                    strokeWidth = 3.dp,
                    trackColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor
                )
            }

            if (showConnector) {
                // The 8dp vertical padding sits inside the given height, so the visible line is
                // stepperHeight minus 16dp. For example, 42 gives 26dp and 70 gives 54dp, with 8dp
                // of clearance from the marker above and from the next step's marker below.
                VerticalDivider(
                    modifier = Modifier
                        .height(stepperHeight.dp)
                        .padding(vertical = 8.dp),
                    thickness = 2.dp, color = ThemeUtils.colors.primary
                )
            }
        }

        // The text column starts at the marker's top edge, so the title lines up with the marker
        // and the smaller grey description follows 4dp below it.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, style = ThemeUtils.typography.medium)
            Text(
                description,
                style = ThemeUtils.typography.regular.copy(
                    fontSize = 12.sp,
                    color = Color(0xFF777777)
                )
            )
        }
    }
}

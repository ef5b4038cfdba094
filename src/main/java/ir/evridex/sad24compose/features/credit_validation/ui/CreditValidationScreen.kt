/*
 * Builds the credit validation screen: a toolbar above a padded column that holds a button for
 * starting a new inquiry, a list heading and two list entries. The NavController passed in is the
 * only state in use. The toolbar receives it, and the add button's lambda calls navigate on it.
 * Both entries are fixed literals with empty handlers, so the screen shows the same content every
 * time and ignores taps on the entries.
 */
package ir.evridex.sad24compose.features.credit_validation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.credit_validation.ui.components.AddNewCreditValidation
import ir.evridex.sad24compose.features.credit_validation.ui.components.CreditValidationItem

@Composable
fun CreditValidationScreen(navController: NavController) {
    // The outer column paints the theme background behind everything, and the toolbar sits outside
    // the 16dp padding applied to the inner column.
    Column(
        modifier = Modifier.background(ThemeUtils.colors.background),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        ToolbarComponent(
            navController,
            "اعتبار سنجی",
            "",
            ThemeUtils.colors.primary,
        )
        // The 16dp padding plus the 16dp spacer below gives 32dp between the toolbar and the add
        // button.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The route string has to match a destination in the NavController's graph, or
            // navigate throws.
            AddNewCreditValidation(clickable = { navController.navigate("credit_inquiry_screen") })
            Spacer(modifier = Modifier.height(32.dp))
            Text(text = "لیست اعتبارسنجی ها", style = ThemeUtils.typography.bold)
            Spacer(modifier = Modifier.height(16.dp))
            // The two entries differ only in status, 2 here and 3 below, and their click and
            // re-inquiry lambdas do nothing.
            CreditValidationItem(
                onClick = {},
                reInquiry = {},
                title = "استعلام برای کد ملی 0012345678",
                trackingCode = "3845234233",
                date = "1404/07/24 17:10",
                status = 2

            )
            Spacer(modifier = Modifier.height(16.dp))
            CreditValidationItem(
                onClick = {},
                reInquiry = {},
                title = "استعلام برای کد ملی 0012345678",
                trackingCode = "3845234233",
                date = "1404/07/24 17:10",
                status = 3
            )
        }
    }
}

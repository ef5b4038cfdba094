/*
 * Compose screen for entering a four-digit verification code that was sent to a phone number read
 * from shared preferences. Local state holds the typed code and an optional error message, and
 * both are remembered across recompositions. The text input writes into the code state, and
 * clearing its error sets the error state back to null. A toolbar bound to the NavController sits
 * above a centered column with titles, the code input, a countdown label, a resend row and a
 * confirm button.
 */
package ir.evridex.sad24compose.features.credit_validation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.SharedPrefManager

@Composable
fun CreditValidationOTPScreen(navController: NavController) {
    // Starts empty; remember keeps the typed digits across recompositions, and the input's
    // maxLength of 4 caps how many it holds.
    val code = remember { mutableStateOf("") }
    // Null means no error is shown under the input; onClearError resets it to null.
    val error = remember { mutableStateOf<String?>(null) }
    // Read in the composable body without remember, so the preference lookup runs again on every
    // recomposition.
    val phone = SharedPrefManager.getInstance().getString("credit_validation_phone")
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarComponent(navController, "شماره موبایل", color = ThemeUtils.colors.primary)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            Text("کد تایید شماره موبایل", style = ThemeUtils.typography.medium.copy(fontSize = 16.sp))
            Spacer(Modifier.height(12.dp))
            Text("کد تایید به شماره $phone ارسال شد", style = ThemeUtils.typography.regular)
            Spacer(Modifier.height(32.dp))
            // The number keyboard with left-to-right, centered text keeps the digits in typed
            // order even inside a right-to-left layout.
            AppTextInput(
                value = code.value,
                onValueChange = { code.value = it },
                label = "- - - -",
                maxLength = 4,
                singleLine = true,
                alignment = Alignment.Center,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr,
                options = KeyboardOptions(keyboardType = KeyboardType.Number),
                errorText = error.value,
                onClearError = { error.value = null }
            )
            Spacer(Modifier.height(32.dp))
            // A fixed string; no timer state in this composable updates it.
            Text("01:18", style = ThemeUtils.typography.regular.copy(fontSize = 16.sp))
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                Text("کد دریافت نشد؟", style = ThemeUtils.typography.regular)
                Text("ارسال مجدد", style = ThemeUtils.typography.medium.copy(color = Color(0xFFFD850D)))
            }
            Spacer(Modifier.height(32.dp))
            PrimaryButton(
                text = "تایید و ادامه",
                onClick = {}
            )
        }

    }
}

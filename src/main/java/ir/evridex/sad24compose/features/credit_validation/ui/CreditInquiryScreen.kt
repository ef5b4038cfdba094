/*
 * Shows an identity form that takes a national code and a mobile number and starts a
 * credit-validation inquiry for service 121. Both fields live in local Compose state and are
 * prefilled from IntentProvider when the screen first composes. On a tap, the button checks the
 * two fields in a fixed order and shows at most one error. Only input that passes every check
 * leads to saving the phone in SharedPrefManager and calling getServiceInfo on
 * ServiceInfoViewModel. ServiceBottomSheetHandler gets that same view model and the current field
 * values, and the button's loading flag is read from the view model's uiState.
 */
package ir.evridex.sad24compose.features.credit_validation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.service_info.components.ServiceBottomSheetHandler
import ir.evridex.sad24compose.common.service_info.viewmodel.ServiceInfoViewModel
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.core.utils.isValidNationalCode
import ir.evridex.sad24compose.core.utils.isValidPhone

@Composable
fun CreditInquiryScreen(
    navController: NavController
) {

    val context = LocalContext.current
    // The factory runs only when the current ViewModelStoreOwner has no ServiceInfoViewModel yet,
    // so recomposition reuses one instance, and ServiceBottomSheetHandler below gets the same
    // object the button calls.
    val viewModel: ServiceInfoViewModel =
        viewModel(
            factory = GenericViewModelFactory { ServiceInfoViewModel.create(context) }
        )

    // A null value means no error is shown. Only the button's checks set these, and each field
    // clears its own through onClearError.
    var nationalCodeError by remember { mutableStateOf<String?>(null) }
    var phoneError by remember { mutableStateOf<String?>(null) }

    // These are held with plain remember, not rememberSaveable. When the activity is recreated
    // they start empty again, and the LaunchedEffect below refills them.
    var nationalCode by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }

    // The effect is keyed on Unit, so it runs once each time the screen enters composition, not on
    // every recomposition. Text typed after that is not overwritten, but the stored values replace
    // anything already in the fields when the effect runs.
    LaunchedEffect(Unit) {
        nationalCode = IntentProvider.getString("NationalCode")
        phone = IntentProvider.getString("Mobile")
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarComponent(navController, "احراز هویت", "", ThemeUtils.colors.primary)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("کد ملی", style = ThemeUtils.typography.regular)
            Spacer(Modifier.height(10.dp))
            // The field takes at most 10 characters. The number keyboard only changes the input
            // method and does not restrict what is typed, so the checks on submit decide whether
            // the value is accepted.
            AppTextInput(
                value = nationalCode,
                onValueChange = { nationalCode = it },
                label = "کد ملی خود را وارد کنید",
                errorText = nationalCodeError,
                maxLength =  10,
                singleLine = true,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                onClearError = { nationalCodeError = null }
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text("شماره موبایل", style = ThemeUtils.typography.regular)
            Spacer(Modifier.height(10.dp))
            // The field takes at most 11 characters. It uses the same centered left-to-right
            // layout as the national code field, so digits read the same way in a right-to-left
            // interface.
            AppTextInput(
                value = phone,
                onValueChange = { phone = it },
                label = "شماره موبایل خود را وارد کنید",
                errorText = phoneError,
                maxLength =  11,
                singleLine = true,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                onClearError = { phoneError = null }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This notice has only an icon and text, with no state or actions, and it tells the
            // user that both numbers must belong to the same person.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(0xFFFFFCEF),
                        shape = RoundedCornerShape(CornerSize(12.dp))
                    )
                    .padding(20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                    )
                    Spacer(Modifier.width(8.dp))

                    Text(
                        "شماره موبایل و کد ملی باید متعلق به یک نفر باشد.",
                        style = ThemeUtils.typography.regular,
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // The serviceId here matches the one passed to getServiceInfo in the button. Phone and
            // national code are passed again on every recomposition, so the handler always gets
            // the latest field values.
            ServiceBottomSheetHandler(
                viewModel = viewModel,
                serviceTitle = "هزینه استعلام اعتبارسنجی",
                serviceId = 121,
                phoneNumber = phone,
                nationalCode = nationalCode,
            )
            // Only the loading flag is taken from the view model state, and the button uses it to
            // show progress.
            val uiState = viewModel.uiState.isLoading
            PrimaryButton(
                text = "درخواست اعتبار سنجی",
                isLoading = uiState,
                onClick = {
                    if (nationalCode.isEmpty()) {
                        // The checks run in order: national code empty, national code invalid,
                        // phone empty, phone invalid. Each failure returns from the lambda, so
                        // only the first problem is shown. For example, with an empty code and a
                        // 5-digit phone, only the empty-code error appears, and the phone is
                        // checked on a later tap. Only when all four checks pass does the code
                        // save the phone under credit_validation_phone, reset loading, and request
                        // service 121.
                        nationalCodeError = "کدملی نمیتواند خالی باشد"
                        return@PrimaryButton
                    }
                    if (!nationalCode.isValidNationalCode()) {
                        // The code is non-empty here, but isValidNationalCode rejected it.
                        nationalCodeError = "کدملی صحیح نیست"
                        return@PrimaryButton
                    }
                    if (phone.isEmpty()) {
                        // This is reached only after the national code has passed both of its
                        // checks.
                        phoneError = "شماره موبایل نمیتواند خالی باشد"
                        return@PrimaryButton
                    }
                    if (!phone.isValidPhone()) {
                        // The phone is non-empty here, but isValidPhone rejected it, so nothing is
                        // saved or requested.
                        phoneError = "شماره موبایل صحیح نیست"
                        return@PrimaryButton
                    }
                    SharedPrefManager.getInstance().saveString("credit_validation_phone", phone)
                    viewModel.resetLoading()
                    viewModel.getServiceInfo(serviceId = 121)
                }
            )
        }
    }
}

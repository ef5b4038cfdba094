/*
 * Builds the plan purchase sheet from two view models made through GenericViewModelFactory, one
 * checking discount codes and one paying. Remembered state holds the chosen plan, the typed code,
 * its error, whether the code was accepted and the accepted discount. LaunchedEffects copy the
 * view models' results into that state. The payable price comes from the accepted discount, or
 * else from the selected plan. It drives the shown amount and the wallet check on the pay button.
 * The wallet top-up sheet gets the same state holders.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.service_info.viewmodel.PaySubscriptionViewModel
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.subscription.domain.models.ResultVerify
import ir.evridex.sad24compose.features.subscription.domain.models.SubscriptionPlanModel
import ir.evridex.sad24compose.features.subscription.viewmodel.VerifyDiscountViewModel

/**
 * The purchase sheet of the subscription screen: pick a plan, optionally verify a discount code,
 * then buy it from the wallet; when the wallet holds less than the price, the wallet top-up sheet
 * opens instead. onPaymentCompleted runs once the server confirms the purchase.
 */
@Composable
fun SubscriptionBottomSheet(
    data: SubscriptionPlanModel,
    onPaymentCompleted: () -> Unit
) {
    val context = LocalContext.current
    // viewModel scopes each instance to the current ViewModelStoreOwner, so the factory lambda
    // runs only when no instance exists yet.
    val verifyViewModel: VerifyDiscountViewModel =
        viewModel(factory = GenericViewModelFactory { VerifyDiscountViewModel.create(context) })
    val payViewModel: PaySubscriptionViewModel =
        viewModel(factory = GenericViewModelFactory { PaySubscriptionViewModel.create(context) })

    val plans = data.result.servicesInfo
    // The first plan whose serviceId, as text, equals selectedServiceId is chosen, or else the
    // first plan; first() throws on an empty servicesInfo, and without keys this choice is kept
    // even if data changes.
    val selectedItem = remember {
        mutableStateOf(plans.firstOrNull { it.serviceId.toString() == data.result.selectedServiceId } ?: plans.first())
    }
    val code = remember { mutableStateOf("") }
    val errorCode = remember { mutableStateOf<String?>(null) }
    // True once a code is accepted: the code field turns read-only and the pay call sends the
    // code.
    val submittedCode = remember { mutableStateOf(false) }
    val discount = remember { mutableStateOf<ResultVerify?>(null) }
    val showChargeWallet = remember { mutableStateOf(false) }

    val verifyState = verifyViewModel.uiState
    // Restarts whenever uiState is a different object; a result with error set shows its msg under
    // the field, any other result is stored as the discount and locks the code, and a request
    // error with no result shows that error.
    LaunchedEffect(verifyState) {
        val verified = verifyState.data?.result
        if (verified != null) {
            if (verified.error) {
                errorCode.value = verified.msg
            } else {
                discount.value = verified
                submittedCode.value = true
            }
        } else if (verifyState.error != null) {
            errorCode.value = verifyState.error
        }
    }

    val payState = payViewModel.uiState
    // Keyed on data alone, so loading changes don't re-run it, and onPaymentCompleted fires each
    // time a new non-null result arrives.
    LaunchedEffect(payState.data) {
        if (payState.data != null) onPaymentCompleted()
    }

    // Example: a plan priced 500000 with an accepted discount whose finalPrice is 400000 gives
    // 400000; with no discount the plan's price is used.
    val price = discount.value?.finalPrice ?: selectedItem.value.price

    Column {
        // Picking a plan drops any accepted discount, unlocks the code field and clears its error,
        // so no finalPrice carries over to another plan.
        plans.forEach { item ->
            SubscriptionRadioItem(
                item = item,
                selected = item == selectedItem.value,
                onClick = {
                    selectedItem.value = item
                    discount.value = null
                    submittedCode.value = false
                    errorCode.value = null
                }
            )
        }
        // The trailing actions get the state holders themselves, so they write the code, error,
        // lock and discount directly.
        AppTextInput(
            value = code.value,
            onValueChange = { code.value = it },
            label = "کد تخفیف",
            errorText = errorCode.value,
            singleLine = true,
            readOnly = submittedCode.value,
            trailingIcon = {
                SubscriptionDiscountActions(verifyViewModel, errorCode, submittedCode, code, selectedItem, discount)()
            }
        )
        Spacer(Modifier.height(12.dp))
        Text("مبلغ قابل پرداخت: ${price.toString().toCurrencyFormatted()}", style = ThemeUtils.typography.regular)
        payState.error?.let { Text(it, style = ThemeUtils.typography.regular) }
        Spacer(Modifier.height(12.dp))
        PrimaryButton(
            text = "پرداخت",
            isLoading = payState.isLoading,
            colors = ButtonDefaults.buttonColors(containerColor = ThemeUtils.colors.predictPricePrimary),
            onClick = {
                if (data.result.wallet < price) {
                    // A wallet below the price opens the top-up sheet instead of paying; a wallet
                    // equal to the price pays.
                    showChargeWallet.value = true
                } else {
                    payViewModel.resetLoading()
                    // A typed code that was never accepted goes out as an empty string, so only a
                    // verified code is applied.
                    payViewModel.paySubscription(
                        discountCode = if (submittedCode.value) code.value else "",
                        serviceId = selectedItem.value.serviceId
                    )
                }
            }
        )
    }

    // Placed outside the Column and shown while showChargeWallet is true; dismissing sets it back
    // to false, and the content gets the same plan, code and discount holders and
    // onPaymentCompleted.
    AppBottomSheet(
        show = showChargeWallet.value,
        title = "افزایش موجودی اعتبار من",
        onDismiss = { showChargeWallet.value = false }
    ) { onClose ->
        SubscriptionWalletContent(data, onPaymentCompleted, selectedItem, code, discount, showChargeWallet)(this, onClose)
    }
}

/*
 * Shows a service invoice in a sheet and starts payment either from the wallet or through the bank
 * gateway. The chosen method lives in remembered state: it starts as wallet, can be changed by
 * PayMethodSelector, and is forced to bank when the price is above both the wallet balance and
 * minPrice. The sale process object type is loaded once, and the pay button sends it to one of two
 * view models along with a JSON payload. When the wallet view model returns data, the sheet
 * reports success and closes itself.
 */
package ir.evridex.sad24compose.common.service_info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SecondaryButton
import ir.evridex.sad24compose.common.service_info.models.ServiceInfoModel
import ir.evridex.sad24compose.common.service_info.viewmodel.PayByBankViewModel
import ir.evridex.sad24compose.common.service_info.viewmodel.PayByWalletViewModel
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.credit_validation.domain.models.CreditValidationDataClass

/**
 * The phone and nationalCode values are only used to build the serialized
 * CreditValidationDataClass payload, and serviceId is passed unchanged to whichever pay call runs.
 */
@Composable
fun FactorBottomSheet(
    serviceInfoModel: ServiceInfoModel,
    phone: String,
    nationalCode: String,
    serviceId: Int,
    onClose: () -> Unit,
    onSuccess : (type : String, transactionId : String, referenceId : String) -> Unit
) {
    val context = LocalContext.current

    // Only the literal "wallet" picks the wallet path, so any other value, including one set by
    // PayMethodSelector, takes the bank branch.
    var paymentMethod by remember { mutableStateOf("wallet") }
    // Stays 0 until the first effect below finishes, so a very early click sends 0.
    var saleProcessObjectType by remember { mutableIntStateOf(0) }

    // viewModel() returns the existing instance for the current ViewModelStoreOwner, so the
    // factory only runs when none is stored yet.
    val payByWalletViewModel: PayByWalletViewModel = viewModel(
        factory = GenericViewModelFactory { PayByWalletViewModel.create(context) }
    )

    val modelViewBank: PayByBankViewModel = viewModel(
        factory = GenericViewModelFactory { PayByBankViewModel.create(context) }
    )

    // The Unit key makes this run once each time the sheet enters composition.
    LaunchedEffect(Unit) {
        saleProcessObjectType = IntentProvider.getSaleProcessObjectType()
    }

    // Keyed on the uiState object, so it runs again whenever a new state instance is published. On
    // data it passes the serviceId as the referenceId argument, and a null id becomes the string
    // "null" through toString.
    LaunchedEffect(payByWalletViewModel.uiState) {
        payByWalletViewModel.uiState.let {
            if (it.data != null) {
                onSuccess("Wallet", it.data?.result?.transactionId.toString(), it.data?.result?.serviceId.toString())
                onClose()
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description and Color.Unspecified keep the drawable's own colors and
        // leave it unlabeled for accessibility.
        Icon(painterResource(id = R.drawable.ic_factor), null, tint = Color.Unspecified)

        Spacer(Modifier.height(20.dp))

        Text(
            serviceInfoModel.result.help,
            style = ThemeUtils.typography.regular
        )

        Spacer(Modifier.height(16.dp))

        // فاکتور
        if (serviceInfoModel.result.factor.isNotEmpty()) {
            // The invoice card is drawn only when the factor list has at least one row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0xFFF7F7F7),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    serviceInfoModel.result.factor.forEachIndexed { index, item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = item.title,
                                style = ThemeUtils.typography.regular,
                            )
                            Text(
                                text = item.value,
                                style = ThemeUtils.typography.regular,
                            )

                        }

                        // Dividers go only between rows; for three items, they follow index 0 and
                        // index 1 but not index 2.
                        if (index < serviceInfoModel.result.factor.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp, bottom = 4.dp),
                                color = Color(0xFFDADADA),
                            )
                        }
                    }
                }
            }
        }

        // روش پرداخت
        if (serviceInfoModel.result.payList.bankStatus.toInt() == 0) {
            // The selector appears only when bankStatus converts to 0; otherwise the method stays
            // as set above or below.
            Spacer(Modifier.height(16.dp))
            PayMethodSelector(serviceInfoModel.result.payList) { paymentMethod = it }
        }

        Spacer(Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            /**
             * In this state, the user must be able to pay only through the bank gateway.
             * (because he hasn't enough money in wallet)
            */
             if (serviceInfoModel.result.price > serviceInfoModel.result.wallet && serviceInfoModel.result.price > serviceInfoModel.result.minPrice)
                 // This check runs on every composition. For example, price 50000, wallet 20000
                 // and minPrice 10000 force bank, while minPrice 60000 leaves the current choice
                 // alone.
                 paymentMethod = "bank"

            // Only the wallet label shows the balance, formatted as currency.
            val text = if (paymentMethod == "wallet")
                "پرداخت (موجودی : ${serviceInfoModel.result.wallet.toString().toCurrencyFormatted()})"
            else "پرداخت"

            // The spinner shows while either view model is loading. On click, both loading flags
            // are reset first, then payMethod 1 goes to the wallet call and 2 to the bank call.
            PrimaryButton(
                modifier = Modifier.weight(0.8f),
                text = text,
                isLoading = payByWalletViewModel.uiState.isLoading || modelViewBank.uiState.isLoading,
                fillWidth = false,
                onClick = {
                    payByWalletViewModel.resetLoading()
                    modelViewBank.resetLoading()

                    val creditValidationDataClass = JsonHelper.serialize(CreditValidationDataClass(phone, nationalCode))

                    if (paymentMethod == "wallet")
                        payByWalletViewModel.payByWallet(
                            payMethod = 1,
                            serviceId = serviceId,
                            data = creditValidationDataClass,
                            saleProcessObjectType = saleProcessObjectType
                        )
                    else modelViewBank.payByBank(
                        payMethod = 2,
                        serviceId = serviceId,
                        data = creditValidationDataClass,
                        saleProcessObjectType = saleProcessObjectType
                    )
                })

            // After this fixed gap, the weights 0.8 and 0.4 split the remaining width 2:1 between
            // the buttons.
            Spacer(Modifier.width(16.dp))

            // Going back closes the sheet directly, without touching either view model.
            SecondaryButton(
                modifier = Modifier.weight(0.4f),
                text = "بازگشت",
                fillMaxWidth = false,
                onClick = onClose
            )
        }
    }
}

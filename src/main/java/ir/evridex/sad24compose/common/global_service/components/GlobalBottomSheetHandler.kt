package ir.evridex.sad24compose.common.global_service.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.service_info.components.WalletBottomSheet
import ir.evridex.sad24compose.common.service_info.models.VaccountInfo
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ServicesInfo

@Composable
fun GlobalBottomSheetHandler(
    title: String,
    serviceInfo: ServicesInfo?,
    vAccountInfo: VaccountInfo?,
    factorText: String,
    wallet: Long,
    price: Long,
    isLoading: Boolean,
    isPaid: Boolean,
    onPay: () -> Unit,
    onFinished: () -> Unit
) {

    // Both start false, so neither sheet is open until the effect above has picked one.
    val showFactor = remember { mutableStateOf(false) }
    val showWallet = remember { mutableStateOf(false) }

    // Show the invoice when the balance covers the price, otherwise ask to top up the wallet
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the choice is made once on first composition and later changes to
        // wallet or price never switch sheets. A balance exactly equal to the price opens the
        // invoice.
        if (wallet >= price) {
            showFactor.value = true
        } else {
            showWallet.value = true
        }
    }

    // Closing from inside closes the sheet before calling onFinished.
    AppBottomSheet(
        isOpen = showFactor.value,
        title = title,
        onClose = onFinished
    ) { onClose ->
        GlobalFactorBottomSheet(
            factor = serviceInfo?.factor.orEmpty(),
            price = price,
            vAccountText = factorText,
            vaccountBalance = wallet,
            isLoading = isLoading,
            purchaseResult = isPaid,
            onPay = onPay,
            onClose = {
                onClose()
                onFinished()
            }
        )
    }

    AppBottomSheet(
        isOpen = showWallet.value,
        title = "افزایش موجودی اعتبار من",
        onClose = onFinished
    ) { onClose ->
        vAccountInfo?.let {
            // When vAccountInfo is null this sheet opens with no content.
            WalletBottomSheet(
                paymentAmount = wallet,
                vAccInfo = it,
                onFinished = {
                    onClose()
                    onFinished()
                }
            )
        }
    }
}

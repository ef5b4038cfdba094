/*
 * Picks one of two bottom sheets and shows it through AppBottomSheet: an invoice when the wallet
 * balance covers the price, otherwise a wallet top-up sheet. Dismissing either sheet, or closing
 * it from inside, ends in onFinished.
 */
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

    // Both flags are remembered, so the choice survives recomposition; the effect below sets only
    // one of them.
    val showFactor = remember { mutableStateOf(false) }
    val showWallet = remember { mutableStateOf(false) }

    // Show the invoice when the balance covers the price, otherwise ask to top up the wallet
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so this check runs once, and later changes to wallet or
        // price do not switch sheets. With a wallet of 5000 and a price of 5000, the invoice
        // shows; with a price of 5001, the top-up sheet shows.
        if (wallet >= price) {
            showFactor.value = true
        } else {
            showWallet.value = true
        }
    }

    // The inner close runs the sheet's own onClose before onFinished.
    AppBottomSheet(
        show = showFactor.value,
        title = title,
        onDismiss = onFinished
    ) { onClose ->
        GlobalFactorBottomSheet(
            factorList = serviceInfo?.factor.orEmpty(),
            historyLink = price,
            text = factorText,
            balance = wallet,
            payEnabled = !isLoading,
            isPaid = isPaid,
            onPay = onPay,
            onClose = {
                onClose()
                onFinished()
            }
        )
    }

    AppBottomSheet(
        show = showWallet.value,
        title = "افزایش موجودی اعتبار من",
        onDismiss = onFinished
    ) { onClose ->
        vAccountInfo?.let {
            // When vAccountInfo is null, the top-up sheet still opens, but with no content.
            WalletBottomSheet(
                balance = wallet,
                vaccountInfo = it,
                onDismiss = {
                    onClose()
                    onFinished()
                }
            )
        }
    }
}

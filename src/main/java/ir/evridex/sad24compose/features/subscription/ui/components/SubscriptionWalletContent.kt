/*
 * Adapts the wallet payment bottom sheet to a composable slot that receives a ColumnScope and a
 * close callback. It fills the sheet from the loaded plan's wallet data, the selected service and
 * any verified discount.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ir.evridex.sad24compose.common.service_info.components.WalletBottomSheet
import ir.evridex.sad24compose.features.subscription.domain.models.ResultVerify
import ir.evridex.sad24compose.features.subscription.domain.models.ServiceItem
import ir.evridex.sad24compose.features.subscription.domain.models.SubscriptionPlanModel

/**
 * Implements a composable function type taking the sheet's scope and its close callback, so an
 * instance can be passed directly as sheet content.
 */
internal class SubscriptionWalletContent(
    private val subscriptionPlan: SubscriptionPlanModel,
    private val onPaid: () -> Unit,
    private val selectedItem: MutableState<ServiceItem>,
    private val code: MutableState<String>,
    private val discount: MutableState<ResultVerify?>,
    private val showChargeWallet: MutableState<Boolean>
) : @Composable (ColumnScope, (() -> Unit)) -> Unit {
    @Composable
    override fun invoke(
        appBottomSheet: ColumnScope, onClose: (() -> Unit)
    ) {
        // The cost is the discount's finalPrice when present, else the service's price; for
        // example, a null discount and a price of 50000 give "50000". On dismiss, the sheet
        // closes, the charge flag clears, and then onPaid runs.
        WalletBottomSheet(
            balance = subscriptionPlan.result.wallet,
            vaccountInfo = subscriptionPlan.result.vaccountInfo,
            chargeId = selectedItem.value.serviceId,
            serviceCost = discount.value?.finalPrice?.toString()
                ?: selectedItem.value.price.toString(),
            onDismiss = {
                onClose()
                showChargeWallet.value = false
                onPaid()
            }
        )
    }
}

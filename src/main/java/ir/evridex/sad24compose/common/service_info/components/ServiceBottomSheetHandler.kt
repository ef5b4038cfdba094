/*
 * Picks which bottom sheet to show from the view model's current sheet type: a wallet top-up sheet
 * or a factor sheet for the service, each closing through resetBottomSheet on the view model. When
 * the factor sheet succeeds, it starts an inquiry result activity by class name, passing the
 * payment type, transaction id and service id as extras.
 */
package ir.evridex.sad24compose.common.service_info.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.service_info.ServiceSheetType
import ir.evridex.sad24compose.common.service_info.viewmodel.ServiceInfoViewModel
import ir.evridex.sad24compose.core.utils.IntentProvider

@Composable
fun ServiceBottomSheetHandler(
    viewModel: ServiceInfoViewModel,
    serviceTitle: String,
    serviceId: Int,
    phoneNumber: String? = "",
    nationalCode: String? = ""
) {
    val context = LocalContext.current

    // collectAsState recomposes this function whenever bottomSheetType emits, so changing the type
    // in the view model opens or swaps the sheet.
    val sheetType by viewModel.bottomSheetType.collectAsState()
    // The data is read directly, not collected. Both sheets need it to be loaded first: WALLET
    // force-unwraps vaccountInfo, and FACTOR force-unwraps data itself.
    val data = viewModel.uiState.data

    when (sheetType) {
        ServiceSheetType.WALLET -> {
            // show is always true here, because the when branch decides whether a sheet appears at
            // all.
            AppBottomSheet(
                show = true,
                title = "افزایش موجودی اعتبار من",
                onDismiss = {
                    viewModel.resetBottomSheet()
                },
                content = {
                    WalletBottomSheet(
                        balance = data?.result?.wallet ?: 0,
                        vaccountInfo = data?.result?.vaccountInfo!!,
                        onDismiss = it
                    )
                }
            )
        }

        // A null phone number or national code is passed to the factor sheet as an empty string.
        ServiceSheetType.FACTOR -> {
            AppBottomSheet(
                show = true,
                title = serviceTitle,
                onDismiss = {
                    viewModel.resetBottomSheet()
                },
                content = {
                    FactorBottomSheet(
                        serviceInfoModel = data!!,
                        phone = phoneNumber ?: "",
                        nationalCode = nationalCode ?: "",
                        onClose = it,
                        serviceId = serviceId,
                        onSuccess = { payType, transactionId, serviceId ->
                            val intent = IntentProvider.getIntent(
                                context.packageName,
                                "ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity"
                            )
                            intent?.putExtra("ModelResponse", payType)
                            intent?.putExtra("TransactionId", transactionId)
                            intent?.putExtra("ServiceId", serviceId.toInt())
                            if (intent != null) context.startActivity(intent)
                        }
                    )
                }
            )
        }

        // PAYMENT draws no sheet from this function.
        ServiceSheetType.PAYMENT -> {

        }

        ServiceSheetType.NONE -> {

        }

    }
}

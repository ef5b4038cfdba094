/*
 * Renders a screen that takes a mobile number, asks for a one-time code, confirms it and then pays
 * for the service, opening a result activity on success. The endpoint, HTTP method, headers,
 * parameter name, timer and payment URL all come from a GlobalServiceModel that is deserialized
 * from the product info the info view model loads. Each network step hands off to the next through
 * a LaunchedEffect keyed on the previous step's response data: OTP request, then sendRequestData,
 * then the OTP sheet; the OTP result opens the invoice sheet; then the buy request, then
 * requestBuy, then the result activity. The number entered is saved in shared preferences and read
 * back when the purchase is submitted.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SecondaryButton
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.global_service.GlobalDynamicApi
import ir.evridex.sad24compose.common.global_service.GlobalOkHttpProvider
import ir.evridex.sad24compose.common.global_service.GlobalServiceViewModel
import ir.evridex.sad24compose.common.global_service.components.GlobalBottomSheetHandler
import ir.evridex.sad24compose.common.global_service.models.DynamicRequest
import ir.evridex.sad24compose.common.global_service.models.GlobalServiceModel
import ir.evridex.sad24compose.common.global_service.models.HttpMethod
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.AnalyticsRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.core.utils.isValidPhone
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ResultOTP
import ir.evridex.sad24compose.features.product_voucher_inquiry.ui.components.ConfirmOtpBottomSheet
import ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel.BuyViewModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel.ProductVoucherViewModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel.SendRequestDataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * navController is used only by the toolbar.
 */
@Composable
fun ProductVoucherScreen(
    navController: NavController
) {
    val context = LocalContext.current
    // The factory's creator runs only when the view model store has no instance of this type yet,
    // so later recompositions reuse the same view model.
    val viewModelInfo: ProductVoucherViewModel = viewModel(
        factory = GenericViewModelFactory(
            creator = {
                ProductVoucherViewModel.create(context)
            }
        )
    )
    val viewModelSendRequestData: SendRequestDataViewModel = viewModel(
        factory = GenericViewModelFactory(
            creator = {
                SendRequestDataViewModel.create(context)
            }
        )
    )
    val viewModelBuy: BuyViewModel = viewModel(factory = GenericViewModelFactory(creator = {
        BuyViewModel.create(context)
    }))
    // A new GlobalDynamicApi is built on every recomposition, but remember keeps the
    // GlobalServiceViewModel from the first one, so only that first api instance is ever used.
    val requestApi = GlobalDynamicApi(GlobalOkHttpProvider.provide())
    val viewModelRequest = remember {
        GlobalServiceViewModel(requestApi)
    }
    // A second GlobalServiceViewModel keeps the purchase call's uiState and loading flag apart
    // from the OTP request's. Both are held with remember rather than viewModel(), so they live
    // only as long as this composition.
    val requestBuyApi = GlobalDynamicApi(GlobalOkHttpProvider.provide())
    val viewModelRequestBuy = remember {
        GlobalServiceViewModel(requestBuyApi)
    }
    // Keyed on Unit, so the product info is fetched once each time the screen enters composition;
    // the result arrives through the productInfo flow below.
    LaunchedEffect(Unit) {
        viewModelInfo.getProductVoucherInfo()
    }
    // Deserialization runs again on each recomposition. Everything below reads productInfo through
    // safe calls because it may be null.
    val productInfoPreference by viewModelInfo.productInfo.collectAsState();
    val productInfo = JsonHelper.deserialize(
        productInfoPreference?.paramValue.toString(),
        GlobalServiceModel::class.java
    )
    val errorMessage = remember { mutableStateOf<String?>(null) }
    var phoneNumber = remember { mutableStateOf("") }
    var help = remember { mutableStateOf("") }
    var title = remember { mutableStateOf("") }
    var showConfirmOTP = remember { mutableStateOf(false) }
    val openService = remember { mutableStateOf(false) }
    var isPaid = remember { mutableStateOf(false) }
    // Six digits is the default until a successful OTP response supplies otpLength.
    val otpLength = remember { mutableIntStateOf(6) }
    val resultOTPData = remember { mutableStateOf<ResultOTP?>(null) }

    // Prefills the number, help text and title from the extras once, overwriting any earlier value
    // of the phone field.
    LaunchedEffect(Unit) {
        phoneNumber.value = IntentProvider.getString("Mobile")
        help.value = IntentProvider.getString("Help")
        title.value = IntentProvider.getString("Text")
    }

    val uiState = viewModelRequest.uiState

    // Runs again only when the response object changes. A null value returns early, so clearing
    // the state never triggers a send.
    LaunchedEffect(uiState.data) {
        val data = uiState.data ?: return@LaunchedEffect
        viewModelSendRequestData.sendRequestData(data)
    }

    val buyRequest = viewModelRequestBuy.uiState

    // The number saved when the code was requested takes priority over the current field value, so
    // edits made after requesting the code are not used here.
    LaunchedEffect(buyRequest.data) {
        val data = buyRequest.data ?: return@LaunchedEffect
        viewModelBuy.requestBuy(
            data,
            SharedPrefManager.getInstance().getString("phoneNumber") ?: phoneNumber.value
        )
    }

    val finalRequest = viewModelBuy.uiState
    // isPaid is set before the activity launches, so the invoice sheet shows a paid state.
    LaunchedEffect(finalRequest.data) {
        val data = finalRequest.data ?: return@LaunchedEffect
        isPaid.value = true
        val activity = IntentProvider.getIntent(
            context.packageName,
            "ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity"
        )
        activity?.apply {
            putExtra(
                "ModelResponse",
                "Wallet"
            )
            putExtra("TransactionId", data.result.transactionId)
            // serviceId is converted with toInt before being passed, so the receiving activity
            // reads it as an Int extra.
            putExtra("ServiceId", data.result.serviceId.toInt())
        }
        if (activity != null) context.startActivity(activity)
    }

    val state = viewModelSendRequestData.uiState
    // Only a response whose status is true opens the OTP sheet and applies its code length; a
    // false status leaves the screen unchanged.
    LaunchedEffect(state.data) {
        val data = state.data ?: return@LaunchedEffect
        if (data.result.status) {
            showConfirmOTP.value = true
            otpLength.intValue = data.result.otpLength
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarComponent(
            navController = navController,
            title = title.value,
            help = help.value,
            color = ThemeUtils.colors.primary
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Allows only ASCII digits and the Persian digits ۰ to ۹, and also allows an empty
            // string. For example "۰۹۱" matches and "09a" does not.
            val regex = Regex("^[0-9۰-۹]*$")
            Text(
                text = "شماره موبایل",
                style = ThemeUtils.typography.regular
            )
            Spacer(Modifier.height(10.dp))

            // Input is capped at 11 characters. Any edit clears the current error message.
            AppTextInput(
                value = phoneNumber.value,
                onValueChange = {
                    phoneNumber.value = it
                    errorMessage.value = null
                },
                label = "شماره موبایل خود را وارد کنید",
                errorText = errorMessage.value,
                maxLength = 11,
                singleLine = true,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr,
                regex = regex,
                options = KeyboardOptions(keyboardType = KeyboardType.Number),
                onClearError = { errorMessage.value = null }
            )

            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                text = "دریافت کد تایید",
                isLoading = uiState.isLoading,
                onClick = {
                    when {
                        // The empty check comes first, so an empty field shows the "cannot be
                        // empty" message rather than the invalid-number one.
                        phoneNumber.value.isEmpty() ->
                            errorMessage.value = "شماره موبایل نمیتواند خالی باشد"

                        !phoneNumber.value.isValidPhone() ->
                            errorMessage.value = "شماره موبایل صحیح نیست"

                        else -> {

                            // associate keeps the last value for a repeated key. For example,
                            // headers [A=1, A=2] become {A=2}.
                            val headersList = productInfo?.result?.headers
                                ?: emptyList()

                            val headersMap = headersList.associate { header ->
                                header.key to header.value
                            }

                            // Any method string other than exactly "POST" falls back to GET. The
                            // body has a single entry: the configured parameter name mapped to the
                            // entered number.
                            viewModelRequest.call(
                                DynamicRequest(
                                    url = productInfo?.result?.url.toString(),
                                    method = if (productInfo?.result?.method == "POST") HttpMethod.POST else HttpMethod.GET,
                                    headers = headersMap,
                                    body = mapOf(
                                        productInfo?.result?.params?.mainPrams.toString() to phoneNumber.value
                                    )
                                )
                            )
                            // Saved after the request is dispatched; the purchase effect above
                            // reads this value back.
                            SharedPrefManager.getInstance().saveString("phoneNumber", phoneNumber.value)
                        }
                    }

                }
            )
            Spacer(Modifier.height(16.dp))
            SecondaryButton(
                text = "تاریخچه استعلام", onClick = {
                    val activityTransaction = IntentProvider.getIntent(
                        context.packageName,
                        "ir.evridex.app.views.transaction.TransactionActivity"
                    )
                    activityTransaction?.apply {
                        // The transaction history is filtered to the fixed service id 185.
                        putExtra("FilterByServiceId", 185)
                        putExtra("Model", "ServiceId")
                    }
                    if (activityTransaction != null) context.startActivity(activityTransaction)

                },
            )

            AppBottomSheet(
                showConfirmOTP.value,
                "کد تایید",
                {
                    // clearState is called alongside hiding the sheet, so the send-request state
                    // is reset before the next code request. The effect above reopens the sheet
                    // only when that state's data changes.
                    showConfirmOTP.value = false
                    viewModelSendRequestData.clearState()
                },
                false
            ) { onClose ->
                ConfirmOtpBottomSheet(
                    productInfo,
                    phoneNumber.value,
                    otpLength.intValue,
                    productInfo?.result?.timer ?: 120,
                    {
                        // Sends the same OTP request as the primary button but does not save the
                        // number again. Its response follows the same chain, so a successful
                        // resend can update otpLength.
                        viewModelRequest.call(
                            DynamicRequest(
                                url = productInfo?.result?.url.toString(),
                                method = if (productInfo?.result?.method == "POST") HttpMethod.POST else HttpMethod.GET,
                                headers = productInfo?.result?.headers?.associate { header ->
                                    header.key to header.value
                                } ?: emptyMap(),
                                body = mapOf(
                                    productInfo?.result?.params?.mainPrams.toString() to phoneNumber.value,
                                )
                            )
                        )
                    },
                    {
                        // onClose is supplied by AppBottomSheet and is called before the
                        // visibility flag is cleared.
                        onClose()
                        showConfirmOTP.value = false
                    },
                    { resultOTP: ResultOTP ->
                        resultOTPData.value = resultOTP
                        // Opens the invoice sheet for this OTP result. isPaid is reset so a new
                        // invoice does not show the paid state left by an earlier purchase.
                        openService.value = true
                        isPaid.value = false
                    }
                )
            }

            // The invoice handler is composed only while openService is true. Its loading flag
            // combines both purchase-stage view models, so it stays busy across both calls.
            if (openService.value) {
                GlobalBottomSheetHandler(
                    resultOTPData.value?.serviceData?.bottomSheetTitle ?: "فاکتور",
                    resultOTPData.value?.serviceData?.servicesInfo,
                    resultOTPData.value?.serviceData?.vaccountInfo,
                    resultOTPData.value?.serviceData?.factorText ?: "پرداخت و استعلام",
                    resultOTPData.value?.serviceData?.wallet ?: 0L,
                    resultOTPData.value?.serviceData?.price ?: 0L,
                    viewModelBuy.uiState.isLoading || viewModelRequestBuy.uiState.isLoading,
                    isPaid.value,
                    {
                        // Analytics failures must not block the payment request
                        try {
                            // The repository is built from the application context. The launched
                            // scope is not tied to this screen's lifecycle, so the insert can
                            // finish after the screen leaves. The surrounding try catches only
                            // errors thrown while building the repository or launching the
                            // coroutine, not errors inside the coroutine.
                            val repoAnalytic = AnalyticsRepository(context.applicationContext)
                            CoroutineScope(Dispatchers.IO).launch {
                                repoAnalytic.insertAnalyticsKey(0, "pay_product_voucher")
                            }
                        } catch (e: Exception) {
                        }
                        val headersMap = productInfo?.result?.headers?.associate { header ->
                            header.key to header.value
                        } ?: emptyMap()
                        // Map plus lets the right side win on duplicate keys. A configured
                        // "Authorization" header therefore replaces the bearer token taken from
                        // the OTP result. The payment call always uses GET, with finalUrl and no
                        // body.
                        viewModelRequestBuy.call(
                            DynamicRequest(
                                url = productInfo?.result?.finalUrl.toString(),
                                method = HttpMethod.GET,
                                headers = mapOf(
                                    "Authorization" to "Bearer ${resultOTPData.value?.token}"
                                ) + headersMap
                            )
                        )
                    },
                    {
                        // Dismissing only hides the sheet; resultOTPData is kept, so reopening
                        // reuses the same invoice data.
                        openService.value = false
                    }
                )
            }
        }
    }
}

/**
 * The preview composes the real screen inside Directionality with a fresh NavController, so it
 * builds the same view models and effects as the running screen.
 */
@Composable
@Preview(showBackground = true)
fun ProductVoucherScreenPreview() {
    Directionality {
        ProductVoucherScreen(navController = rememberNavController())
    }
}

/*
 * Shows a form for entering an OTP code, fills the code in from an SMS through the SMS User
 * Consent flow, and runs a countdown before a resend is allowed. On confirm, a request is built
 * from `model`'s URL, method, headers and parameter names and passed to `globalServiceViewModel`.
 * A non-null `uiState.data` from that call is forwarded to `sendRequestOTPViewModel`. When that
 * view model's data arrives, the sheet closes, `onSuccess` gets the result and the state is
 * cleared. Bumping `smsConsentLaunchKey` on resend re-registers the SMS receiver.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.ui.components

import android.app.Activity
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.global_service.GlobalDynamicApi
import ir.evridex.sad24compose.common.global_service.GlobalOkHttpProvider
import ir.evridex.sad24compose.common.global_service.GlobalServiceViewModel
import ir.evridex.sad24compose.common.global_service.models.DynamicRequest
import ir.evridex.sad24compose.common.global_service.models.GlobalServiceModel
import ir.evridex.sad24compose.common.global_service.models.HttpMethod
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.OtpTimerViewModel
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.findActivity
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveOtpModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ResultOTP
import ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel.SendRequestOTPViewModel

@Composable
fun ConfirmOtpBottomSheet(
    model: GlobalServiceModel?,
    phoneNumber:String?,
    codeLength: Int,
    timerSeconds: Int,
    onResend: () -> Unit = {},
    onClose: () -> Unit = {},
    onSuccess: (ResultOTP) -> Unit = {}
) {
    val context = LocalContext.current
    // May be null; in that case the SMS consent effect below registers nothing and has an empty
    // dispose.
    val activity = remember(context) { context.findActivity() }

    val code = remember { mutableStateOf("") }
    val codeError = remember { mutableStateOf<String?>(null) }

    // State
    val timerViewModel = remember { OtpTimerViewModel() }
    // Incrementing this value re-keys the `DisposableEffect` below. The old receiver is
    // unregistered, and a new one is registered with a fresh consent request, so each resend can
    // be auto-filled again.
    val smsConsentLaunchKey = remember { mutableIntStateOf(0) }

    // Initialize OkHttpClient and GlobalServiceViewModel
    val okHttpClient = GlobalOkHttpProvider.provide()

    // A new instance is created on every recomposition, but only the one from the first
    // composition reaches `globalServiceViewModel`, because `remember` keeps that first value.
    val globalDynamicApi = GlobalDynamicApi(client = okHttpClient)

    // Held by `remember`, so it lives only while this composable stays in composition.
    // `sendRequestOTPViewModel`, by contrast, is scoped to the `ViewModelStoreOwner`.
    val globalServiceViewModel = remember {
        GlobalServiceViewModel(api = globalDynamicApi)
    }

    // Initialize SendRequestOTPViewModel
    val sendRequestOTPViewModelFactory = GenericViewModelFactory {
        // `viewModel()` invokes this factory only when the owner's store has no
        // `SendRequestOTPViewModel` yet. Otherwise the existing instance is returned.
        SendRequestOTPViewModel.create(context)
    }
    // Throws `IllegalStateException` with this message when the composable runs outside any owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that supply default extras pass them to the factory; all other owners get empty
    // extras.
    val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val sendRequestOTPViewModel = viewModel<SendRequestOTPViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = sendRequestOTPViewModelFactory,
        extras = creationExtras
    )

    // Listen for state changes from globalServiceViewModel
    val globalData = globalServiceViewModel.uiState

    // When globalServiceViewModel.uiState.data changes, call sendRequestOTP
    LaunchedEffect(globalData.data) {
        // Runs again whenever the response data changes. A null value, before any call or after a
        // reset, sends nothing.
        globalData.data?.let { data ->
            sendRequestOTPViewModel.sendRequestOTP(data)
        }
    }

    // Observe receiveOtpModel
    val receiveOtpModel: ReceiveOtpModel? = sendRequestOTPViewModel.uiState.data

    // Handle receiveOtpModel data
    if (receiveOtpModel != null) {
        // The effect is keyed on the received model, so each distinct response fires the callbacks
        // once. The sheet is closed first, then `onSuccess` receives the result, and the state is
        // cleared last.
        LaunchedEffect(receiveOtpModel) {
            val result = receiveOtpModel.result
            onClose()
            onSuccess(result)
            sendRequestOTPViewModel.clearState()
        }
    }

    // Start timer when inputting OTP
    LaunchedEffect(Unit) {
        // The `Unit` key starts the countdown once, on first composition, with `timerSeconds`.
        // Resends restart it with the model's timer instead.
        timerViewModel.startTimer(timerSeconds)
    }

    // ACTIVITY RESULT LAUNCHER FOR SMS CONSENT
    val smsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // A declined or cancelled consent leaves the typed code unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            val message = it.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Takes the first run of exactly `codeLength` digits. For example, with `codeLength`
            // 5, "code 48213 sent" yields "48213", and "1234567" yields "12345".
            val regex = Regex("""\d{$codeLength}""")
            val match = message?.let { smsText -> regex.find(smsText) }?.value

            match?.let { code.value = it }
        }
    }

    // REGISTER LISTENER FOR SMS CONSENT
    val key = smsConsentLaunchKey.intValue
    // Re-runs when the activity or the resend key changes. The previous receiver is disposed
    // before the new one is registered.
    DisposableEffect(activity, key) {
        if (activity == null) return@DisposableEffect onDispose {  }

        val smsReceiver = SmsRetrieverReceiver(smsLauncher).also {
            // Exported so Play services can deliver the broadcast. Requiring `SEND_PERMISSION`
            // limits delivery to senders holding that permission.
            ContextCompat.registerReceiver(
                activity,
                it,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        // A null sender accepts a consent prompt for an SMS from any number. Success and failure
        // of the start call are ignored.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
            .addOnSuccessListener { }
            .addOnFailureListener { }

        // Runs when the effect leaves composition or re-keys. Any exception from unregistering is
        // ignored.
        onDispose {
            try {
                activity.unregisterReceiver(smsReceiver)
            } catch (_: Exception) { }
        }
    }


    Column {
        Text("کد تایید به شماره ${phoneNumber} ارسال شد",
            style = ThemeUtils.typography.regular)
        Spacer(Modifier.height(16.dp))
        // Input is capped at `codeLength` characters and accepts both ASCII digits and the ۰-۹
        // digit range.
        AppTextInput(
            value = code.value,
            onValueChange = { code.value = it },
            label = "کد تایید را وارد کنید",
            errorText = codeError.value,
            onClearError = { codeError.value = null },
            maxLength = codeLength,
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Ltr,
            options = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            regex = Regex("^[0-9۰-۹]+$")
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = if (timerViewModel.isRunning) "ارسال مجدد تا ${Utils.formatTime(timerViewModel.remainingTime)}" else "ارسال مجدد کد",
            modifier = Modifier.clickable(enabled = !timerViewModel.isRunning) {
                // Order on resend: notify the caller, restart SMS listening, then restart the
                // countdown. The countdown uses the model's timer, or 120 when that is absent.
                onResend()
                smsConsentLaunchKey.intValue++
                timerViewModel.startTimer(model?.result?.timer ?: 120)
            },
            color = if (timerViewModel.isRunning) Color.Gray else ThemeUtils.colors.primary,
            style = ThemeUtils.typography.regular
        )
        Spacer(Modifier.height(24.dp))
        PrimaryButton(
            text = "تایید کد",
            isLoading = globalServiceViewModel.uiState.isLoading || sendRequestOTPViewModel.uiState.isLoading,
            onClick = {
                if (code.value.isEmpty()) {
                    // The shorter-length check comes next; longer input cannot occur because
                    // `maxLength` caps the field.
                    codeError.value = "کد تایید نباید خالی باشد"
                } else if (code.value.length < codeLength) {
                    codeError.value = "کد تایید باید $codeLength رقم باشد"
                } else {
                    // Call globalServiceViewModel
                    val headers = model?.result?.headers?.associate { it.key to it.value } ?: emptyMap()
                    val url = model?.result?.otpUrl.toString()
                    // Only the exact string "POST" selects POST. Any other value, including null,
                    // falls back to GET.
                    val method = if (model?.result?.method == "POST") HttpMethod.POST else HttpMethod.GET
                    val param1 = model?.result?.params?.otpParams?.param1
                    val param2 = model?.result?.params?.otpParams?.param2
                    // The phone number is sent under the `param1` name and the typed code under
                    // the `param2` name.
                    val params = mapOf(
                        param1.toString() to phoneNumber,
                        param2.toString() to code.value
                    )

                    val request = DynamicRequest(
                        url = url,
                        method = method,
                        headers = headers,
                        body = params
                    )

                    // The response comes back through `globalServiceViewModel.uiState.data`, which
                    // the effect above forwards to `sendRequestOTPViewModel`.
                    globalServiceViewModel.call(request)
                }
            }
        )
    }
}

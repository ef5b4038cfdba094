/*
 * Renders a wallet top-up form with the current balance, the service cost, an amount field, preset
 * price choices, a bank picker and a pay button. The charge limits come from stored preferences,
 * and the service cost and an override can widen them. On pay, the typed amount is checked against
 * those limits before WalletChargeViewModel.chargeWallet is called. When the view model's state
 * gains data with a payment URL, the link opens in the browser and the sheet is dismissed. The
 * amount field and the preset grid both write the same state, so whichever the user touched last
 * decides the amount.
 */
package ir.evridex.sad24compose.common.service_info.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.service_info.models.PredefinePrice
import ir.evridex.sad24compose.common.service_info.models.VaccountInfo
import ir.evridex.sad24compose.common.service_info.models.WalletChargeDataModel
import ir.evridex.sad24compose.common.service_info.viewmodel.WalletChargeViewModel
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.fadeInOnEnter
import ir.evridex.sad24compose.core.utils.openUrl
import ir.evridex.sad24compose.core.utils.roundUpToThousand
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.core.utils.toEnglishNumber

import kotlinx.coroutines.runBlocking

@Composable
fun WalletBottomSheet(
    balance : Long,
    vaccountInfo : VaccountInfo,
    chargeId : Int? = 0,
    serviceCode : String? = null,
    serviceCost : String? = null,
    minPriceOverride: String? = null,
    onDismiss: () -> Unit
) {
    // amountText holds the display string, which is in rials when Utils.rialCurrency() is true;
    // selectedPrice holds the divided value used to highlight a preset.
    var amountText by remember { mutableStateOf("") }
    var errorText: String? by remember { mutableStateOf(value = null) }
    var priceDescription by remember { mutableStateOf("") }
    var selectedPrice: Long? by remember { mutableStateOf(value = null) }
    val bankList = vaccountInfo.bankList
    var selectedBankName by remember {
        // Picks the bank named "sadad" (case-insensitive) by default, otherwise the first bank, or
        // null when bankList is empty.
        mutableStateOf((bankList.find { it.bankName.equals("sadad", true) } ?: bankList.firstOrNull())?.bankName)
    }
    val context: Context = LocalContext.current
    val preferenceRepository = PreferenceRepository(context.applicationContext)
    // Both limits are read as strings inside runBlocking on every recomposition. Absent or
    // non-numeric values fall back to 50000 and 500000 wherever they are parsed.
    var minPrice: String = runBlocking {
        preferenceRepository.getPreference("MinPriceForChargeWallet", context.applicationContext)
    }
    var maxPrice: String = runBlocking {
        preferenceRepository.getPreference("MaxPriceForChargeWallet", context.applicationContext)
    }
    var serviceCostText : String = serviceCost.toString()
    // The shortfall is the cost minus the balance, passed through roundUpToThousand. When
    // serviceCost is null this becomes the string "null", which the serviceCost check on the next
    // line keeps from being parsed.
    var minPriceFinal = serviceCost?.let { ((it.toLong() - (balance)).roundUpToThousand()) }.toString()
    // Raises the minimum only if the shortfall reaches the stored minimum. With a cost of 120000
    // and a balance of 30000, the difference of 90000 is at least 50000, so it becomes the
    // minimum.
    if (serviceCost != null && minPriceFinal.toLong() >= (minPrice.toLongOrNull() ?: 50000L))
        minPrice = minPriceFinal
    // minPriceOverride only raises the maximum, and only when it is larger than the stored one (or
    // 500000).
    if (minPriceOverride != null && minPriceOverride.toLong() > (maxPrice.toLongOrNull() ?: 500000L))
        maxPrice = minPriceOverride
    var maxPriceNew = (maxPrice.toLongOrNull() ?: 500000L).roundUpToThousand().toString()
    // viewModel() keeps one instance per owner, so the factory's create runs only when no instance
    // exists yet.
    val factory = GenericViewModelFactory{
        WalletChargeViewModel.create(
            context = context
        )
    }
    var model: WalletChargeViewModel =
        viewModel<WalletChargeViewModel>(factory = factory)
    val uiState = model.uiState
    // The effect is keyed on uiState.data, so it runs again only when a new response object
    // arrives.
    if(uiState.data != null ){
        // Once a payment link arrives, open it and close the sheet
        LaunchedEffect(uiState.data) {
            val url = uiState.data?.result?.payUrl
            if (url != null) {
                openUrl(context = context, url = url, mode ="chrome" )
                onDismiss()
                model.resetLoading()
            }
        }
    }

    // All limits are fixed before layout so that the labels and the pay validation use the same
    // numbers.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // موجودی و هزینه سرویس
        Text(
            text = "موجودی اعتبار من: ${balance.toString().toCurrencyFormatted(null, true)}",
            style = ThemeUtils.typography.regular
        )
        // A null serviceCost is shown here through the string "null" that toString produced above.
        Text(
            text = "هزینه سرویس: ${serviceCostText.toCurrencyFormatted(null, true)}",

            style = ThemeUtils.typography.regular
        )

        Spacer(modifier = Modifier.height(12.dp))

        // متن راهنما
        Text(
            text = "مبلغ افزایش موجودی را وارد نمایید",
            style = ThemeUtils.typography.regular
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Accepts ASCII digits, commas, Persian digits and the Arabic comma, and also the empty
        // string, so the field can be cleared.
        val amountPattern = "^[0-9,۰-۹،]*$".toRegex()
        val minPriceValue = minPrice.toLongOrNull() ?: 50000L
        val maxPriceValue = maxPriceNew.toLongOrNull() ?: 500000L

        // ورود مبلغ
            AppTextInput(
                label = "حداقل ${minPrice.toCurrencyFormatted()}",
                value = amountText,
                onValueChange = {
                    amountText = it
                    selectedPrice = it.replace(",", "").toLongOrNull()?.let {
                        // In rial mode the typed value is divided by 10, so 500000 becomes 50000
                        // and can match a preset. Text with Persian digits fails toLongOrNull here
                        // and leaves selectedPrice null.
                        if (Utils.rialCurrency()) it / 10 else it
                    }
                },
                errorText = errorText,
                maxLength = 15,
                alignment = Alignment.Center,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr,
                regex = amountPattern,
                options = KeyboardOptions(keyboardType = KeyboardType.Number),
                onClearError = {
                    errorText = null
                })
        Spacer(modifier = Modifier.height(4.dp))
        // The minimum is shown from the raw minPrice string, while the maximum is shown from the
        // rounded maxPriceNew.
        Text(
            text = "حداقل مبلغ شارژ ${minPrice.toCurrencyFormatted()} و " +
                    "حداکثر مبلغ شارژ ${maxPriceNew.toCurrencyFormatted()} است.",
            style = ThemeUtils.typography.regular.copy(
                fontSize = 12.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "مبالغ پیش فرض",
            style = ThemeUtils.typography.regular
        )
            Spacer(modifier = Modifier.height(12.dp))

            // Choosing a preset overwrites the typed text. The price is multiplied by 10 back into
            // rials when needed, so 50000 displays as 500000 formatted.
            PricesRadioButtonGrid(
                vaccountInfo,
                selectedPrice
                ){item: PredefinePrice ->
                    selectedPrice = item.price
                    amountText = (if (Utils.rialCurrency()) item.price * 10 else item.price).toString().toCurrencyFormatted(null, false)
                    priceDescription = item.text
            }

        if (priceDescription.length > 0){
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The highlighted box appears only after a preset with non-empty text has been chosen, and
        // it keeps that text until another preset replaces it.
        if (priceDescription.length > 0) {
            Box(
                modifier = Modifier
                    .fadeInOnEnter()
                    .fillMaxWidth()
                    .background(
                        Color(0xFFFFF5EC),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(
                        1.dp,
                        Color(0xFFF19C30),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = priceDescription,
                    style = ThemeUtils.typography.medium.copy(
                        color = Color(0xFFF19C30),
                        fontSize = 12.sp
                    ),
                    textAlign = TextAlign.Right
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Only the selection callback updates selectedBankName; the default chosen above is used
        // if the user never taps a bank.
        WalletChargeBankSelector(
            bankList = bankList,
            onSelect = { bankName: String ->
                selectedBankName = bankName
            }
        )
        Spacer(modifier = Modifier.height(24.dp))

        PrimaryButton(
            text = "پرداخت",
            isLoading = model.uiState.isLoading,
            onClick = {
                var final =
                    if (amountText != "") amountText.toEnglishNumber()
                        .replace(",", "").toLong() else 0L
                if (Utils.rialCurrency()) {
                    final = final / 10
                }

                when {
                    // Empty input is tested first because the parse above already turned it into
                    // 0, which would otherwise be reported as below the minimum.
                    amountText.isEmpty() -> {
                        errorText = "مبلغ نمیتواند خالی باشد"
                    }

                    // Both bounds are compared here; a maximum never stored ("-1") is not.
                    maxPrice != "-1" && final > maxPriceValue -> {
                        errorText =
                            "حداکثر مبلغ شارژ ${
                                maxPriceNew.toCurrencyFormatted()
                            } است."
                    }

                    // Reached only when the maximum check did not fire. With a minimum of 50000,
                    // an amount of 49000 falls to the else branch.
                    final >= minPriceValue -> {
                        var data = WalletChargeDataModel(
                            amount = final.toString(),
                            fromService = chargeId
                        )
                        // The request body is the serialized amount plus chargeId. If no bank was
                        // ever set, selectedBankName.toString() sends the text "null".
                        model.chargeWallet(
                            serviceId = 1000,
                            data = JsonHelper.serialize(data),
                            bankName = selectedBankName.toString()
                        )

                    }

                    else -> {
                        // The message shows the raw minPrice string, which may be the shortfall
                        // computed from the service cost.
                        errorText =
                            "حداقل مبلغ نباید کمتر از ${
                                minPrice.toCurrencyFormatted()
                            } باشد"
                    }
                }


            }
        )
        }
    }
@Preview(showSystemUi = true)
@Composable
fun Preview(){
    // Previews the styling of the preset description box with 8.dp corners, while the sheet itself
    // uses 12.dp.
    Box(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFF5EC),
                shape = RoundedCornerShape(8.dp) // rounds corners with 8.dp radius
            )
            .border(
                width = 1.dp,
                color = Color(0xFFF19C30),
                shape = RoundedCornerShape(8.dp) // match corner radius
            )
            .padding(12.dp, ),     // applies padding inside box edges
        contentAlignment = Alignment.Center // centers content
    ) {
        // Right-aligned text with an explicit line break, used to preview how multi-line
        // description text wraps inside the box.
        Text(
            text = "اینجا داریم متن جشنواره رو نشون میدیم ببینم به چه صورت نشون میده \n بک اند رو هم تست میکنم ببینم چطوره",
            style = ThemeUtils.typography.medium.copy(
                color = Color(0xFFF19C30),
                fontSize = 12.sp,
            ),
            textAlign = TextAlign.Right, // aligns text's lines to the right
        )
    }
}

/*
 * Renders the trailing action of a discount-code field as a Compose function object, switching
 * between a submit button and a clear icon based on state holders passed in by the caller. The
 * submit path checks that the code is non-empty, then hands the code and the selected service's id
 * to the verification view model. The clear path resets the error, the code, the submitted flag
 * and the discount together. The two branches test opposite conditions, so exactly one of them is
 * shown on each composition.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.subscription.domain.models.ResultVerify
import ir.evridex.sad24compose.features.subscription.domain.models.ServiceItem
import ir.evridex.sad24compose.features.subscription.viewmodel.VerifyDiscountViewModel

/**
 * Implements a composable () -> Unit, so an instance can fill a composable lambda slot; the caller
 * owns all six holders, so writes here recompose every reader of them.
 */
internal class SubscriptionDiscountActions(
    private val verifyViewModel: VerifyDiscountViewModel,
    private val errorCode: MutableState<String?>,
    private val submittedCode: MutableState<Boolean>,
    private val code: MutableState<String>,
    private val selectedItem: MutableState<ServiceItem>,
    private val discount: MutableState<ResultVerify?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The button shows only when both error is null and submitted is false.
        if (errorCode.value == null && !submittedCode.value) {
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 4.dp)
                    .width(80.dp)
                    .height(40.dp),
                text = "ثبت کد",
                isLoading = verifyViewModel.uiState.isLoading,
                onClick = {
                    if (code.value.isEmpty()) {
                        // An empty code never reaches the view model; setting the error hides this
                        // button and brings up the clear icon on the next composition.
                        errorCode.value = "کد تخفیف نمیتواند خالی باشد"
                    } else {
                        // The service id is passed as a string, and while the request runs the
                        // button's spinner follows uiState.isLoading.
                        verifyViewModel.verifyDiscountCode(code.value, selectedItem.value.serviceId.toString())
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeUtils.colors.predictPricePrimary.copy(.1f)
                ),
                textStyle = ThemeUtils.typography.bold.copy(
                    color = ThemeUtils.colors.predictPricePrimary,
                )
            )
        }

        if (errorCode.value != null || submittedCode.value) {
            Icon(
                painter = painterResource(R.drawable.ic_close_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(14.dp)
                    .size(24.dp)
                    .clickable(
                        remember { MutableInteractionSource() }, null
                    ) {
                        // Resetting all four holders returns the field to its starting state, so
                        // the submit button reappears; a reader of discount would otherwise keep
                        // the previous verified price.
                        errorCode.value = null
                        code.value = ""
                        submittedCode.value = false
                        discount.value = null
                    },
                tint = Color.LightGray
            )
        }
    }
}

/*
 * Renders a bottom-sheet body with an icon, a message, an optional list of factor title/value
 * rows, and a row holding a pay-or-inquiry button beside a back button. A nonzero historyLink
 * switches the sheet into payment mode. In that mode it shows the factor list, adds spacing and
 * puts the formatted balance into the primary label. When historyLink is zero, only the message
 * and the inquiry label appear. The caller owns all state: onPay and onClose are passed straight
 * through, and the sheet dismisses itself once isPaid turns true.
 */
package ir.evridex.sad24compose.common.global_service.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SecondaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.Factor

@Composable
fun GlobalFactorBottomSheet(
    factorList: List<Factor>,
    historyLink: Long,
    text: String,
    balance: Long,
    payEnabled: Boolean,
    isPaid: Boolean,
    onPay: () -> Unit,
    onClose: () -> Unit
) {

    // Keyed on isPaid, so the effect restarts whenever that flag changes; if the sheet is first
    // composed with isPaid already true, onClose fires immediately.
    LaunchedEffect(isPaid) {
        if (isPaid) {
            onClose()
        }
    }

    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(painterResource(R.drawable.ic_factor), null, tint = Color.Unspecified)
        Spacer(Modifier.height(20.dp))
        Text(text, style = ThemeUtils.typography.regular)
        Spacer(Modifier.height(16.dp))

        // Both conditions must hold, so a zero historyLink hides the rows even when factorList has
        // entries.
        if (factorList.isNotEmpty() && historyLink != 0.toLong()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF7F7F7), RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    factorList.forEachIndexed { index, factor ->

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(factor.title, style = ThemeUtils.typography.regular)
                            Text(factor.value, style = ThemeUtils.typography.regular)
                        }

                        // Draws dividers only between rows, so three factors give two dividers and
                        // none follows the last row.
                        if (index < factorList.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp, bottom = 4.dp),
                                color = Color(0xFFDADADA)
                            )
                        }
                    }
                }
            }
        }


        if (historyLink != 0.toLong()) {
            Spacer(Modifier.height(24.dp))
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.8 and 0.4 split the width left after the 16dp spacer two to one. On a
            // 316dp row the primary button gets 200dp and the secondary 100dp. onPay runs under
            // either label, and only payEnabled gates it.
            PrimaryButton(
                modifier = Modifier.weight(.8f),
                text = if (historyLink != 0.toLong()) "پرداخت (موجودی : ${
                    (balance.toString()).toCurrencyFormatted()
                })" else "استعلام",
                enabled = payEnabled,
                isLoading = false,
                onClick = onPay
            )
            Spacer(Modifier.width(16.dp))
            // Calls the same onClose callback as the paid effect, so both paths share the caller's
            // dismissal logic.
            SecondaryButton(
                modifier = Modifier.weight(.4f),
                text = "بازگشت",
                isLoading = false,
                onClick = { onClose() }
            )
        }


    }
}

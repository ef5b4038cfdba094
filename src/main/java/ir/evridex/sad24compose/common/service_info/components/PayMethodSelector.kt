/*
 * Shows payment-method radio buttons, wallet first and then bank, and reports the chosen id string
 * to onSelect. The choice lives in local remembered state, so the parent learns it only through
 * the callback. Whether the bank option is shown, dimmed or clickable depends on the numeric
 * bankStatus in the given PayList.
 */
package ir.evridex.sad24compose.common.service_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import ir.evridex.sad24compose.common.components.AppRadioButton
import ir.evridex.sad24compose.common.components.RadioItemData
import ir.evridex.sad24compose.common.service_info.models.PayList

@Composable
fun PayMethodSelector(
    list: PayList?,
    onSelect: (String) -> Unit
) {
    // Starts on wallet, but this default is not passed to onSelect, so a caller gets a value only
    // after a tap.
    var selected by remember {
        mutableStateOf("wallet")
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AppRadioButton(
            RadioItemData(
                id = "wallet",
                title = list?.walletTitle,
                icon = list?.walletImgURL
            ),
            selected = selected == "wallet",
            false,
            onSelect = {
                selected = "wallet"
                onSelect(selected)
            }
        )
        val bankStatus = list?.bankStatus
        // Status 0 hides the bank option entirely
        if (bankStatus != null && bankStatus.toInt() == 0) return
        AppRadioButton(
            RadioItemData(
                id = "bank",
                title = list?.bankTitle,
                icon = list?.bankImgURL
            ),
            selected = selected == "bank",
            false,
            modifier = if (bankStatus != null && bankStatus.toInt() == 1) Modifier.alpha(0.5f) else Modifier,
            onSelect = {
                // Only status 2 makes the bank option selectable
                if (bankStatus != null && bankStatus.toInt() == 2) {
                    selected = "bank"
                    onSelect(selected)
                }
            }
        )
    }
}

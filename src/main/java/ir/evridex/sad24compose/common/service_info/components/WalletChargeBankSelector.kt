/*
 * Shows the banks as a horizontal row of radio buttons keyed by bank name, keeps the chosen name
 * in remembered state, and passes each choice to onSelect. The default is the bank named sadad in
 * any letter case, else the first bank.
 */
package ir.evridex.sad24compose.common.service_info.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ir.evridex.sad24compose.common.components.AppRadioButton
import ir.evridex.sad24compose.common.components.RadioItemData
import ir.evridex.sad24compose.common.service_info.models.BankList

@Composable
fun WalletChargeBankSelector(
    bankList: List<BankList>,
    onSelect: (String) -> Unit,
) {

    // Prefer the "sadad" bank, otherwise fall back to the first one
    val defaultBank =
        bankList.firstOrNull { it.bankName.equals("sadad", ignoreCase = true) }
            ?: bankList.firstOrNull()

    // Remembered without a key, so a new bankList never resets it; it starts null only if the list
    // was empty at first composition.
    var selectedBank by remember {
        mutableStateOf(defaultBank?.bankName)
    }

    // Reruns whenever bankList changes, filling in and reporting the default only while nothing is
    // selected.
    LaunchedEffect(bankList) {
        if (selectedBank == null && bankList.isNotEmpty()) {
            selectedBank = defaultBank?.bankName
            defaultBank?.let { onSelect(it.bankName) }
        }
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth()
    ) {
        itemsIndexed(bankList) { _, bank ->
            AppRadioButton(
                RadioItemData(
                    bank.bankName,
                    bank.bankName,
                    bank.imageUrl,
                ),
                selectedBank == bank.bankName,
                false,
            ) {
                // Buttons are matched by name, so banks sharing a name show as selected together.
                selectedBank = bank.bankName
                onSelect(bank.bankName)
            }
        }
    }
}

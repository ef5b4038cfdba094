/*
 * Lays out the account's predefined prices as a two-column grid of radio buttons, capped at 300dp
 * tall. The grid keeps no selection of its own: the caller passes the selected amount and updates
 * it from onSelect.
 */
package ir.evridex.sad24compose.common.service_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.service_info.models.PredefinePrice
import ir.evridex.sad24compose.common.service_info.models.VaccountInfo

@Composable
fun PricesRadioButtonGrid(
    info: VaccountInfo,
    selectedItem: Long?,
    onSelect: (PredefinePrice) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 300.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)

    ) {
        itemsIndexed(info.predefinePrice) { index, price ->
            PricesRadioButton(
                price = price,
                isSelected = selectedItem != null && selectedItem == price.price,
                onSelect = { onSelect(price) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

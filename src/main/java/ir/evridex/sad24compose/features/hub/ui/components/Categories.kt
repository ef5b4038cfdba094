/*
 * Shows a categories heading above a tab row, with an extra "all" tab placed ahead of the caller's
 * categories. The selected tab is tracked here as an index into that extended list. It is stored
 * in saveable state, so it is restored after recreation. CategoryTab reports each selection twice:
 * the index updates local state, and the chosen item is passed to the caller.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.hub.domain.models.LinkAppCategoryList

@Composable
fun Categories(
    categories: List<LinkAppCategoryList>,
    onSelectedCategory: (LinkAppCategoryList) -> Unit
) {
    // Index into cat, not into categories, so the default 0 selects the prepended entry.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    // Prepends an "all" entry (id -1) ahead of the given categories
    val cat = remember(categories) {
        listOf(
            LinkAppCategoryList(-1, "همه", -1, "")
        ) + categories
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "دسته بندی ها",
            style = ThemeUtils.typography.regular
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Choosing the first tab sends the caller the id -1 entry rather than one of its own
        // categories.
        CategoryTab(
            tabs = cat,
            selectedTabIndex = selected,
            onTabSelectedIndex = {
                selected = it
            },
            onTabSelected = {
                onSelectedCategory(it)
            }
        )


    }
}

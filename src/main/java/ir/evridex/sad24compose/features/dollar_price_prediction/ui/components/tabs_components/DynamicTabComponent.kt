/*
 * Draws a white rounded card with a scrollable row of tab titles and, below it, the content for
 * the selected tab. The selected position is kept as a saved int state, seeded once from
 * selectedTabId. Tapping a tab writes its index into that state, and the next recomposition
 * restyles the tabs and swaps the content. The content comes from onLoadContent, which turns a
 * DynamicTab into a composable. When no tab matches the stored index, a loading text is shown
 * instead.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.DynamicTab

/**
 * The initial index is resolved with indexOfFirst, which gives -1 for a null or unknown id;
 * coerceAtLeast turns that into 0. With tab ids a, b and c, "c" starts at index 2 and "z" starts
 * at index 0. rememberSaveable runs its initializer only on first composition, so a later change
 * to selectedTabId does not move the selection.
 */
@Composable
fun DynamicTabComponent(
    tabs: List<DynamicTab>,
    onLoadContent: (DynamicTab) -> @Composable () -> Unit,
    selectedTabId: String? = null,
) {
    // Find the index of selectedTabId, or default to 0 if not found
    val initialIndex = tabs.indexOfFirst { it.id == selectedTabId }.coerceAtLeast(0)

    // Track selected tab index with saved state
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(initialIndex) }
    // getOrNull covers a stored index with no matching tab. An empty list, or index 3 after the
    // list shrinks to two tabs, gives null and leads to the loading text.
    val currentTab = tabs.getOrNull(selectedTabIndex.intValue)
    // Gradient brushes
    val activeGradientBrush = remember {
        // remember keeps this brush across recompositions instead of rebuilding it each time.
        Brush.verticalGradient(listOf(Color(0x0D7A5D), Color(0x10154C28)))
    }

    // The column stacks the tab strip over the content area in one white card with 12dp rounded
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                shape = RoundedCornerShape(12.dp),
                color = Color.White,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the top corners are rounded here, so the tab strip matches the top edge of the
        // card.
        Surface(
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
            ),
        ) {
            // The indicator is placed with tabIndicatorOffset from the tab row's scope, so it
            // follows the selected index. The visible mark is the border drawn on a transparent
            // indicator. The empty divider lambda removes the default divider, and the zero edge
            // padding starts the first tab flush with the card.
            PrimaryScrollableTabRow(
                selectedTabIndex = selectedTabIndex.intValue,
                indicator = {
                    val indicatorModifier = Modifier.tabIndicatorOffset(
                        selectedTabIndex.intValue,
                    )
                    val interactionSource = remember { MutableInteractionSource() }
                    TabRowDefaults.SecondaryIndicator(
                        modifier = indicatorModifier
                            .border(
                                width = 10.dp,
                                color = ThemeUtils.colors.predictPricePrimary,
                                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                            )
                            .indication(
                                interactionSource,
                                null,
                            ),
                        color = Color.Transparent,
                        height = 4.dp,
                    )
                },
                containerColor = Color.White,
                divider = {
                    // do nothing
                },
                edgePadding = 0.dp,
            ) {
                tabs.forEachIndexed { index, tab ->
                    val isSelected = selectedTabIndex.intValue == index
                    // Unselected tabs get a fully transparent gradient, so both branches give the
                    // background modifier a Brush.
                    val backgroundBrush = if (isSelected) activeGradientBrush else Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                        ),
                    )

                    Tab(
                        selected = selectedTabIndex.intValue == index,
                        onClick = { selectedTabIndex.intValue = index },
                        modifier =
                            Modifier
                                .background(brush = backgroundBrush)
                                .padding(vertical = 8.dp),
                        interactionSource = null,
                    ) {
                        // The label style is derived on every recomposition: the selected tab gets
                        // a fixed color and bold weight, and every other tab uses gray with normal
                        // weight.
                        val textStyle = ThemeUtils.typography.regular.copy(
                            color = if (selectedTabIndex.intValue == index) Color(0xFF154C28) else Color.Gray,
                            fontWeight = if (selectedTabIndex.intValue == index) FontWeight.Bold else FontWeight.Normal,
                        )
                        Text(
                            tab.title,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            style = textStyle,
                        )
                    }
                }
            }
        }

        // Display the corresponding composable for the selected tab
        currentTab?.let { tab ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // onLoadContent is called again on each recomposition of this block. The
                // composable it returns is invoked inside the box, so it lays out at full width
                // with vertical padding.
                onLoadContent(tab).invoke()
            }
        } ?: Text("Loading...", modifier = Modifier.padding(16.dp))
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewDynamicTabScreen() {
}

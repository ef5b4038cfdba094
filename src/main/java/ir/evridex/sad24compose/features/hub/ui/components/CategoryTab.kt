/*
 * Draws a horizontally scrolling row of rounded category chips, one per entry in tabs, each with
 * an optional icon and a title. The selection is not stored here: the caller passes
 * selectedTabIndex, and a click reports the chip's index and then its category through the two
 * callbacks. The highlight only moves once the caller supplies the new index.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.hub.domain.models.LinkAppCategoryList

/**
 * With the default selectedTabIndex of 0, the first chip starts highlighted. An index outside the
 * list, such as -1, highlights no chip.
 */
@Composable
fun CategoryTab(
    tabs: List<LinkAppCategoryList>,
    selectedTabIndex: Int = 0,
    onTabSelectedIndex: (Int) -> Unit,
    onTabSelected: (LinkAppCategoryList) -> Unit,
) {
    LazyRow (
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(tabs) {
            index, tab ->
            val selected = selectedTabIndex == index
            // These three colors animate when selected flips. For example, after the caller
            // changes the index from 0 to 2, chip 2 fades to the primary color while chip 0 fades
            // back to white.
            val backgroundColor by animateColorAsState(
                targetValue = if (selected) ThemeUtils.colors.primary else Color.White,
                label = ""
            )
            // When selected, the border takes the same color as the fill, so the border merges
            // into the chip; unselected chips keep a light gray outline.
            val borderColor by animateColorAsState(
                targetValue = if (selected) ThemeUtils.colors.primary else Color(0xFFE3E3E3),
                label = ""
            )
            val contentColor by animateColorAsState(
                targetValue = if (selected) Color.White else Color.Black,
                label = ""
            )
            // A remembered source is passed with a null indication, so clicks show no ripple. The
            // color animation is the only visual feedback.
            val interactionSource = remember { MutableInteractionSource() }

            Row (
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(backgroundColor)
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // onTabSelectedIndex is called before onTabSelected on every click.
                        onTabSelectedIndex(index)
                        onTabSelected(tab)
                    }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank icon string skips the image entirely, leaving a text-only chip.
                if (tab.icon.isNotBlank()) {
                    // If loading fails, the placeholder drawable is shown instead. It is tinted
                    // with contentColor like a loaded icon, so it also recolors on selection.
                    AsyncImage(
                        model = tab.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp),
                        error = painterResource(R.drawable.ic_logo_placeholder),
                        colorFilter = ColorFilter.tint(contentColor)
                    )
                }
                // The selected chip's title uses medium weight; the rest stay normal.
                Text(
                    text = tab.title,
                    style = ThemeUtils.typography.regular.copy(
                        color = contentColor,
                        fontSize = 12.sp,
                        fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
                    )
                )
            }
        }
    }
}

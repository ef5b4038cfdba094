/*
 * Holds the hub screen's composable lambdas as values on an object: a search bar, a loading
 * shimmer, empty states and list spacers. Each value is built once when the object is initialized,
 * so every caller gets the same lambda instance on each recomposition. searchCard puts a bordered
 * white Card inside a full-width Box and uses searchCardHint as the card's content. The receiver
 * types decide where each value fits: the ColumnScope ones serve as Card content, and the
 * LazyItemScope ones serve as lazy list items.
 */
package ir.evridex.sad24compose.features.hub.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.EmptyComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.hub.ui.components.HubListShimmer

object ComposableSingletonsHubScreen {
    /**
     * The ColumnScope receiver lets this be passed straight in as Card content, and fillMaxSize
     * makes the row fill the card's height so that CenterVertically centers the icon and the text
     * inside it.
     */
    @Suppress("unused")
    internal val searchHint: @Composable() (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null content description marks the icon as decorative for accessibility services,
            // so only the text is read out.
            Image(painterResource(R.drawable.ic_search), null)
            Text(
                "جستجوی سرویس ...",
                style = ThemeUtils.typography.regular.copy(Color(0xFF707070))
            )
        }
    }

    /**
     * Wraps HubListShimmer in a stable no-argument lambda for a loading slot.
     */
    @Suppress("unused")
    internal val listShimmer: @Composable() (() -> Unit) = {
        HubListShimmer()
    }

    /**
     * Passes a bare Modifier, so EmptyComponent gets no insets here, unlike emptyItem below.
     */
    @Suppress("unused")
    internal val emptyContent: @Composable() (() -> Unit) = { EmptyComponent(Modifier) }
    /**
     * Used as a lazy list item, with 16dp side and 12dp top insets and no bottom inset.
     */
    internal val emptyItem: @Composable() (LazyItemScope.() -> Unit) = {
        EmptyComponent(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
        )
    }

    /**
     * Adds a 16dp vertical gap when placed as a lazy list item.
     */
    @Suppress("unused")
    internal val itemSpacer: @Composable() (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(16.dp)) }

    /**
     * Same layout as searchHint, but searchCard uses this one, so editing searchHint alone
     * leaves the search card unchanged.
     */
    @Suppress("unused")
    internal val searchCardHint: @Composable() (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Image(painterResource(R.drawable.ic_search), null)
            Text(
                "جستجوی سرویس ...",
                style = ThemeUtils.typography.regular.copy(Color(0xFF707070))
            )
        }
    }

    /**
     * The card is inset 12dp on each side and fixed at 50dp tall, so the wrapping Box ends up 74dp
     * tall (12 + 50 + 12) across the full width.
     */
    internal val searchCard: @Composable() (ColumnScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth()
                .clickable {

                },
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps one interaction source across recompositions, and passing it with
            // indication = null means a click on the card shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The border comes after the padding in the chain, so it outlines the 50dp card area
            // and not the outer box.
            Card(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .height(50.dp)
                    .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp))
                    .clickable(interactionSource = interactionSource, indication = null) {},
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                content = searchCardHint
            )

        }
    }
}

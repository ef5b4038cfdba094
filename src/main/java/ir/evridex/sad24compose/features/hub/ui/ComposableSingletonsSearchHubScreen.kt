/*
 * Holds the search hub screen's composable lambdas as values on an object: search icons, a loading
 * shimmer, empty states and item spacers, each built once. The lambdas without a receiver fit
 * plain composable slots. The LazyItemScope ones are meant as lazy list item content.
 */
package ir.evridex.sad24compose.features.hub.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.EmptyComponent
import ir.evridex.sad24compose.features.hub.ui.components.SearchHubListShimmer

/**
 * searchIcon and previewSearchIcon draw the same icon with a 12dp start inset; keep them in step
 * when either changes.
 */
object ComposableSingletonsSearchHubScreen {
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    @Suppress("unused")
    internal val searchIcon: @Composable() (() -> Unit) = {
        Image(painterResource(R.drawable.ic_search), null, Modifier.padding(start = 12.dp))
    }

    /**
     * Uses SearchHubListShimmer, not the HubListShimmer that the hub screen shows.
     */
    @Suppress("unused")
    internal val listShimmer: @Composable() (() -> Unit) = {
        SearchHubListShimmer()
    }

    /**
     * A bare Modifier gives EmptyComponent no insets.
     */
    @Suppress("unused")
    internal val emptyContent: @Composable() (() -> Unit) = { EmptyComponent(Modifier) }
    /**
     * 4dp gap here, against 16dp in itemSpacer.
     */
    internal val smallItemSpacer: @Composable() (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(4.dp)) }
    /**
     * Only a 12dp top inset and no side insets, unlike the hub screen's emptyItem, which also has
     * 16dp sides.
     */
    internal val emptyItem: @Composable() (LazyItemScope.() -> Unit) = {
        EmptyComponent(
            modifier = Modifier.padding(top = 12.dp)
        )
    }
    /**
     * Adds a 16dp vertical gap between lazy list items.
     */
    internal val itemSpacer: @Composable() (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(16.dp)) }

    @Suppress("unused")
    internal val previewSearchIcon: @Composable() (() -> Unit) = {
        Image(painterResource(R.drawable.ic_search), null, Modifier.padding(start = 12.dp))
    }
}

/*
 * Defines top-level composable lambdas for the subscriptions list: a loading shimmer, an empty
 * state and one sample feature row. Each is created once with the file's values, takes no
 * parameters and shares no state.
 */
package ir.evridex.sad24compose.features.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.common.components.EmptyComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.subscription.ui.components.MySubscriptionShimmer

internal val mySubscriptionsShimmerContent: @Composable () -> Unit = {
    MySubscriptionShimmer()
}

/**
 * The bare Modifier adds no size or padding from this call.
 */
internal val mySubscriptionsEmptyContent: @Composable () -> Unit = {
    EmptyComponent(Modifier)
}

// Sample feature row: title, subtitle and a dashed divider between spacers
internal val mySubscriptionsFeatureItem: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The column is the row's only child, so the 8.dp row spacing never applies; its 4.dp
        // spacing sits between every child, so subtitle to divider is 4 + 12 + 4 = 20.dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "امکان اختصاصی",
                style = ThemeUtils.typography.medium
            )
            Text(
                text = "امکان اختصاصی",
                style = ThemeUtils.typography.regular.copy(Color(0xFF707070))
            )
            Spacer(modifier = Modifier.height(12.dp))
            DashedDivider(color = Color(0XFFE0E0E0), thickness = 2.dp)
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

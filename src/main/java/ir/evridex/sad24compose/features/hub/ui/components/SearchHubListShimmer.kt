/*
 * Draws a loading placeholder for the search hub list: a padded column of eight identical
 * full-width rounded shimmer blocks, each 70dp tall. The function takes no parameters and holds no
 * state, so the layout is the same on every call. A preview function renders it on its own.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.components.ShimmerWrapper

@Composable
fun SearchHubListShimmer(
) {


    // spacedBy also puts 16dp between the leading spacer and the first block, so the first block
    // starts 24dp from the top. The column's total height works out to 8 + 8×70 + 8×16 = 696dp.
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 0.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        // Each block passes isVisible = true and an empty content lambda, so it carries no child
        // content. Changing the height or corner radius here only alters this block; the other
        // seven repeat the same values and need the same edit to stay uniform.
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
        ShimmerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            isVisible = true,
            shape = RoundedCornerShape(12.dp),
            content = {})
    }
}

/**
 * showSystemUi renders the placeholder inside a full device frame in the IDE preview.
 */
@Preview(showSystemUi = true)
@Composable
fun SHLShimmer() {
    SearchHubListShimmer()
}

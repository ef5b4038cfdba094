/*
 * Shows a placeholder for when there is nothing to display: an illustration above a centered
 * Persian message, stacked in the middle of the available space.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun EmptyComponent(modifier: Modifier) {
    // fillMaxSize is chained onto the caller's modifier, so Center and CenterHorizontally place
    // the content in the middle of the whole parent area.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the width is fixed, so the height follows the drawable's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_empty_vector),
            contentDescription = "empty vector",
            modifier = Modifier.width(150.dp)
        )
        // The 24dp side padding keeps wrapped lines away from the edges.
        Text(
            text = "درحال حاضر موردی برای نماش وجود ندارد.",
            modifier = Modifier.padding(horizontal = 24.dp),
            color = ThemeUtils.colors.text,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = ThemeUtils.typography.regular
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun EmptyPreview(){
    // The bare Modifier companion adds nothing beyond fillMaxSize.
    EmptyComponent(modifier = Modifier)
}

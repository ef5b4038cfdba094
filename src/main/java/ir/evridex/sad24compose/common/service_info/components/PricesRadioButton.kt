/*
 * Draws one selectable price option as a bordered, tappable box that shows either a loading
 * spinner or the formatted price, plus a gift icon when the option is a gift. The caller owns
 * selection state: it passes isSelected and isLoading in and learns of taps through onSelect. An
 * image loader with SVG support is built once per composition and reused for the remote gift
 * image.
 */
package ir.evridex.sad24compose.common.service_info.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.service_info.models.PredefinePrice
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted

@Composable
fun PricesRadioButton(
    price: PredefinePrice?,
    isSelected: Boolean,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    color: Color = ThemeUtils.colors.primary,
    borderWidth: Dp = 1.5.dp,
    cornerRadius: Dp = 12.dp,
    onSelect: (PredefinePrice) -> Unit,
) {
    val context = LocalContext.current
    // remember has no keys, so the loader is built on first composition with the context of that
    // moment and reused on every recomposition. Adding SvgDecoder lets gift images served as SVG
    // decode.
    val imageLoader = remember {
        val componentRegistry = ComponentRegistry.Builder()
            .add(SvgDecoder.Factory())
            .build()


        ImageLoader.Builder(context)
            .components(componentRegistry)
            .build()
    }
    // Only the border colour depends on selection. Width and corner radius are the same in both
    // states, so the box keeps its size when toggled.
    val borderModifier = if (isSelected) {
        Modifier.border(
            width = borderWidth,
            color = color,
            shape = RoundedCornerShape(cornerRadius),
        )
    } else {
        Modifier.border(
            width = borderWidth,
            color = Color(0xFFE3E3E3),
            shape = RoundedCornerShape(cornerRadius),
        )
    }

    // clickable comes before the border and padding in the chain, so the whole padded area reacts
    // to taps. The lambda unwraps price with !!, so a tappable box needs a non-null price.
    Box(
        modifier = modifier
            .clickable { onSelect(price!!) }
            .then(borderModifier)
            .padding(horizontal = 0.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the 24dp spinner replaces the price row entirely.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = color,
                strokeWidth = 2.dp,
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null price shows the literal "0". Otherwise the numeric value is turned into a
                // string and passed through toCurrencyFormatted.
                Text(
                    text = (price?.let {
                        it.price.toString().toCurrencyFormatted()
                    } ?: "0"),
                    style = ThemeUtils.typography.regular
                )

                // Gift items with a non-empty imageURL load that image. Gift items with a null or
                // empty URL fall through to the bundled ic_gift drawable. Non-gift items show no
                // icon.
                if (price?.imageURL?.isNotEmpty() == true && price.isGift) {
                    val finalRequest = ImageRequest.Builder(context)
                        .data(price.imageURL)
                        .crossfade(true)
                        .build()
                    // The remembered SVG-capable loader is passed in so the request's data can be
                    // an SVG URL.
                    AsyncImage(
                        model = finalRequest,
                        contentDescription = "image",
                        imageLoader = imageLoader,
                        modifier = Modifier.size(22.dp),
                        contentScale = ContentScale.Fit,
                    )
                } else if (price != null && price.imageURL.isNullOrEmpty() && price.isGift) {

                    //Default
                    Icon(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

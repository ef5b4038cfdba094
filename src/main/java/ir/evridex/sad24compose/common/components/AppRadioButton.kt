/*
 * Draws one selectable tile: a 75dp-wide tappable column with a 55dp rounded icon box above a
 * centered title. The caller passes the selection state in `selected` and is told of taps through
 * `onSelect`. A selected tile gets its border in `color`, and an unselected one gets a fixed light
 * grey border of the same width and corner radius. The icon comes from `item.icon` loaded with
 * Coil, or from the bundled drawable when there is no icon or it fails to load.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun AppRadioButton(
    item: RadioItemData,
    selected: Boolean,
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
    color: Color = ThemeUtils.colors.primary,
    borderWidth: Dp = 1.5.dp,
    cornerRadius: Dp = 12.dp,
    onSelect: (RadioItemData) -> Unit
) {
    val context = LocalContext.current
    // Modifiers apply from outer to inner, so `clickable` comes before `padding` and the tap area
    // covers the full 75dp width, including the 2dp inset.
    Column(
        modifier = modifier
            .width(75.dp)
            .clickable {
                // This fires on every tap, even when the tile is already selected, so any
                // deduplication has to happen in `onSelect`.
                onSelect(item)
            }
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // باکس آیکون
        Box(
            modifier = Modifier
                .size(55.dp)
                .then(
                    if (selected) {
                        // حاشیه رنگی وقتی انتخاب شده
                        Modifier.border(
                            BorderStroke(borderWidth, color),
                            shape = RoundedCornerShape(cornerRadius),
                        )
                    } else {
                        // وقتی انتخاب نشده، حاشیه روشن بدون پس‌زمینه
                        Modifier.border(
                            BorderStroke(borderWidth, Color(color = 0xFFE3E3E3)),
                            shape = RoundedCornerShape(cornerRadius),
                        )

                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // نمایش آیکون (url یا پیش‌فرض)
            val icon = item.icon
            // A null or empty `icon` skips the network load. `Color.Unspecified` keeps the
            // drawable's own colors instead of tinting it with the content color.
            if (icon.isNullOrEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_sadad),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified
                )
            } else {
                // On a failed load, `error` shows the same fallback drawable. `ContentScale.None`
                // draws the image at its intrinsic size inside the 24dp box with no scaling, so a
                // large image is cropped rather than shrunk.
                AsyncImage(
                    model = ImageRequest.Builder(context = context)
                        .data(icon)
                        .crossfade(true)
                        .build(),
                    error = painterResource(R.drawable.ic_sadad),
                    contentDescription = "icon",
                    contentScale = ContentScale.None,
                    modifier = Modifier.size(24.dp),
                )
            }
        }

        // A null title falls back to a fixed placeholder string, but an empty title is passed
        // through and shows nothing. Centering is set both in the style and as a parameter, so the
        // result is centered either way.
        Spacer(modifier = Modifier.height(4.dp))
        // متن عنوان
        val title = item.title ?: "بدون عنوان"
        Text(
            text = title,
            style = ThemeUtils
                .typography
                .regular
                .copy(textAlign = TextAlign.Center),
            textAlign = TextAlign.Center,
        )
    }
}

/*
 * Renders one hub category as a tappable card with an icon, a title, an optional badge and a
 * description, styled by the category's status. A click either shows an error toast for a status-0
 * item or hands the category's action and link to Utils.handleComposeAction. In both cases it then
 * launches an analytics call on the caller-supplied scope. The caller owns the NavController and
 * CoroutineScope, and the badge is passed separately from the category.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.BadgeModel
import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.features.hub.domain.models.Categories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AllLinkItem(
    category: Categories,
    badge: BadgeModel?,
    modifier: Modifier = Modifier,
    navController: NavController,
    scope: CoroutineScope
) {
    val context = LocalContext.current

    // Only status 1 gets a white background; any other value, including 0, gets the grey
    // container.
    val cardColors = CardDefaults.cardColors(
        containerColor = if (category.status == 1)
            Color.White
        else
            Color(0xFFE6E6E6)
    )

    val border =
        BorderStroke(
            1.dp, Color(0xFFE3E3E3)
        )

    // Remembered so the same source survives recompositions; paired with a null indication below,
    // so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on all four captured values so the lambda is rebuilt whenever one of them changes and
    // never uses a stale category or context.
    val onClick: () -> Unit = remember(category, context, navController, scope) {
        {
            // Only status 0 blocks the action; any other status value, such as 2, still runs
            // handleComposeAction with the category's link.
            if (category.status == 0) {
                SystemToast.show(
                    context = context,
                    message = "درحال حاضر این آیتم غیرفعال است.",
                    type = AppToastType.Error
                )
            } else {
                Utils.handleComposeAction(
                    context = context,
                    navController = navController,
                    action = category.modelOpenUrl,
                    actionValue = category.link
                )
            }
            // Sits outside the if/else, so the analytics key is sent on every tap, including taps
            // on disabled items, after the toast or action has been started.
            scope.launch {
                Utils.analytics(category.analyticKey, context)
            }
        }
    }

    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        colors = cardColors,
        border = border,
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Rebuilt only when imageUrl changes; the URL doubles as both memory and disk cache
            // key, so the same URL in another item hits the same cache entry.
            val request = remember(category.imageUrl) {
                ImageRequest.Builder(context)
                    .data(category.imageUrl)
                    .memoryCacheKey(category.imageUrl)
                    .diskCacheKey(category.imageUrl)
                    .build()
            }

            // If loading fails, the placeholder drawable is shown; status-0 items are drawn at 40%
            // opacity.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                error = painterResource(R.drawable.ic_logo_placeholder),
                alpha = if (category.status == 0) 0.4f else 1f
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives the title all width left after the spacer and badge. The
                    // marquee then scrolls overflowing text with a practically unlimited iteration
                    // count.
                    Text(
                        text = category.text,
                        modifier = Modifier
                            .weight(1f)
                            .basicMarquee(
                                iterations = Int.MAX_VALUE
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeUtils.typography.regular.copy(
                            color = if (category.status == 0) Color(0xFFBABABA) else Color.Black,
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    )
                    // Added even when badge is null, so the title always ends 6dp before the row
                    // edge.
                    Spacer(modifier = Modifier.width(6.dp))
                    badge?.let {
                        // The badge color id is resolved through Utils, and the returned
                        // background and textColor style the pill-shaped label.
                        val styles = Utils.getColorById(it.badgeColor)
                        Text(
                            text = it.badgeText,
                            modifier = Modifier
                                .background(styles.background, RoundedCornerShape(10.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = styles.textColor,
                            fontSize = 10.sp,
                            style = ThemeUtils.typography.regular,
                        )
                    }
                }
                // Uses the same status-0 grey as the title; other statuses use a mid grey.
                Text(
                    text = category.description,
                    style = ThemeUtils.typography.regular.copy(
                        color = if (category.status == 0) Color(0xFFBABABA) else Color(
                            0xFF727272
                        ), fontSize = 12.sp, lineHeight = 17.sp
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Shows only the system UI around an empty Directionality block, so no card is rendered in this
 * preview.
 */
@Composable
@Preview(showSystemUi = true)
fun PreviewLink() {
    Directionality {
    }
}

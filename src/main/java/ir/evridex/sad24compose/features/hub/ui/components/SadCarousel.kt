/*
 * Renders a swipeable image carousel on a Compose pager, with optional scale and alpha effects
 * based on page distance, looping through a huge virtual page count, timed auto-advance and
 * animated dot indicators. One remembered pager state is shared by the auto-scroll coroutine, the
 * effect calculation on each page and the indicator row, so all three follow the same current
 * page. Virtual pages are mapped back to item indices with modulo before images load and clicks
 * are reported.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlin.math.abs
import kotlinx.coroutines.delay

@Composable
fun SadCarousel(
    items: List<CarouselItem>,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 160.dp,
    itemCornerRadius: Dp = 22.dp,
    contentHorizontalPadding: Dp = 16.dp,
    itemSpacing: Dp = 10.dp,
    enableScaleAnimation: Boolean = false,
    enableAlphaAnimation: Boolean = false,
    enableInfiniteScroll: Boolean = false,
    enableAutoScroll: Boolean = false,
    autoScrollDelay: Long = 3000L,
    showIndicators: Boolean = true,
    activeIndicatorColor: Color = Color.White,
    inactiveIndicatorColor: Color = Color.White.copy(alpha = 0.35f),
    onItemClick: (index: Int, item: CarouselItem) -> Unit,
) {
    // Returning here on an empty list means the later modulo by actualCount never divides by zero.
    if (items.isEmpty()) return

    val actualCount = items.size
    // With looping, the pager reports Int.MAX_VALUE pages, so neither direction reaches an end in
    // practice.
    val virtualCount = if (enableInfiniteScroll) Int.MAX_VALUE else actualCount

    // Starting mid-range leaves about a billion pages on each side. The first item shown is
    // startPage % actualCount; with four items, page 1073741823 maps to index 3, not 0.
    val startPage = if (enableInfiniteScroll) Int.MAX_VALUE / 2 else 0
    val pagerState = rememberPagerState(
        initialPage = startPage,
        pageCount = { virtualCount },
    )

    // Auto scroll: advance one page after each delay
    LaunchedEffect(enableAutoScroll) {
        // The effect is keyed only on enableAutoScroll, so a new autoScrollDelay or item list does
        // not restart it. A single item has nowhere to advance to.
        if (!enableAutoScroll || actualCount <= 1) return@LaunchedEffect
        while (true) {
            delay(autoScrollDelay)
            // Each step starts from the current page, so a manual swipe moves the point the next
            // advance starts from.
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = contentHorizontalPadding),
            pageSize = PageSize.Fill,
            beyondViewportPageCount = 2,
            pageSpacing = itemSpacing,
        ) { page ->
            // Map virtual page to actual item index
            val realIndex = if (enableInfiniteScroll) {
                // For example, with four items, virtual page 1073741825 gives 1073741825 % 4 = 1.
                page % actualCount
            } else {
                // Without looping, pages and items match one to one.
                page
            }

            // Distance of this page from the settled position, in page widths, including how far a
            // swipe has moved. It is clamped so the centred page gets 0 and its neighbours and
            // pages further away get 1. With currentPage 5, page 6 and fraction 0.4, the result is
            // |−1 + 0.4| = 0.6.
            val pageOffset = abs(
                (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
            ).coerceIn(0f, 1f)

            val scale = if (enableScaleAnimation) {
                // With pageOffset 0.6, the scale is 0.92 + 0.4 × 0.08 = 0.952.
                lerp(0.92f, 1f, 1f - pageOffset)
            } else {
                1f
            }

            val alpha = if (enableAlphaAnimation) {
                // With pageOffset 0.6, the alpha is 0.7 + 0.4 × 0.3 = 0.82.
                lerp(0.7f, 1f, 1f - pageOffset)
            } else {
                1f
            }

            // Remembering the block for each scale and alpha pair passes graphicsLayer the same
            // lambda while those values stay the same.
            val graphicsLayerBlock: GraphicsLayerScope.() -> Unit = remember(scale, alpha) {
                { this.scaleX = scale; this.scaleY = scale; this.alpha = alpha }
            }

            // The click reports the real index and item, never the virtual page. Setting
            // indication to null removes the press feedback.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .graphicsLayer(graphicsLayerBlock)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onItemClick(realIndex, items[realIndex]) },
                shape = RoundedCornerShape(itemCornerRadius),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) {
                // The image loads asynchronously and is cropped to fill the card.
                AsyncImage(
                    model = items[realIndex].image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // The dots are hidden for a single item.
        if (showIndicators && actualCount > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                repeat(actualCount) { index ->
                    val isSelected = (pagerState.currentPage % actualCount) == index
                    // The selected dot widens from 7 to 18 dp over 300 ms, and the others shrink
                    // back.
                    val width by animateFloatAsState(
                        targetValue = if (isSelected) 18f else 7f,
                        animationSpec = tween(300, easing = FastOutSlowInEasing),
                        label = "",
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 3.dp)
                            .height(7.dp)
                            .width(width.dp)
                            .clip(CircleShape)
                            .background(
                                if (isSelected) activeIndicatorColor else inactiveIndicatorColor,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Linear interpolation: a fraction of 0 gives start and a fraction of 1 gives stop.
 */
private fun lerp(start: Float, stop: Float, fraction: Float): Float =
    start + fraction * (stop - start)

/*
 * Puts a lock overlay over a piece of UI, with an optional message and a button that navigates to
 * the subscription route. BlurOverlay picks a path by API level. On API 31 and above, the content
 * is blurred with an animated radius and the overlay sits above it in a Box. On older versions, a
 * SubcomposeLayout measures the content first and covers it with an opaque overlay of matching
 * size. Both paths drop the overlay and the minimum height while isRefreshing is true, and both
 * build the overlay's column with OverlayContent.
 */
package ir.evridex.sad24compose.common.components

import android.os.Build
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun BlurOverlay(
    navController: NavController,
    modifier: Modifier = Modifier,
    heightOverlay: String? = null,
    visibility: Boolean = true,
    isRefreshing: Boolean = false,
    minHeight: Dp? = 40.dp,
    horizontalPadding: Dp? = 0.dp,
    textSpace: Dp? = 0.dp,
    setAction: Boolean? = true,
    content: @Composable () -> Unit
) {
    // Modifier.blur only takes effect from Android S (API 31), so older devices take the path that
    // covers the content with a solid fill instead of blurring it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // Arguments are passed by position, so the fallback's description, vertical, textPadding
        // and showLock receive heightOverlay, visibility, textSpace and setAction in that order.
        BlurOverlayFallback(
            navController, modifier, heightOverlay, visibility, isRefreshing,
            minHeight, horizontalPadding, textSpace, setAction, content
        )
    } else {
        // horizontalPadding is passed through here, as on the older-device path.
        BlurOverlayNative(
            navController, modifier, heightOverlay, visibility, isRefreshing,
            minHeight, horizontalPadding, textSpace = textSpace, setAction = setAction, content = content
        )
    }
}

//----------------- API 31+ Jet Pack Compose -----------------
/**
 * Blurs the content with Modifier.blur (API 31 and above) and shows the overlay on top.
 */
@Composable
private fun BlurOverlayNative(
    controller: NavController,
    modifier: Modifier,
    heightOverlay: String?,
    visibility: Boolean,
    isRefreshing: Boolean,
    minHeight: Dp?,
    horizontalPadding: Dp? = 0.dp,
    textSpace: Dp? = 0.dp,
    setAction: Boolean? = true,
    content: @Composable () -> Unit
) {
    // The radius eases over 300 ms between 15.dp when locked and 0.dp when isRefreshing is true,
    // so lifting the lock fades the blur out rather than snapping it off.
    val blurRadius by animateDpAsState(
        targetValue = if (isRefreshing) 0.dp else 15.dp,
        animationSpec = tween(durationMillis = 300),
        label = "blur"
    )

    // The minimum height applies only while locked, so the overlay has room even over short
    // content. A null minHeight falls back to 50.dp here, not the 40.dp parameter default.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .then(
                if (!isRefreshing)
                    Modifier.heightIn(min = minHeight ?: 50.dp)
                else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // Overlay
        if (!isRefreshing)
            // Box draws later children on top, and the content Box is declared after this one, so
            // zIndex(1000f) is what keeps the overlay above the blurred content.
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding ?: 0.dp, vertical = 8.dp)
                    .zIndex(1000f),
                contentAlignment = Alignment.TopStart
            ) {
                // If visibility is false, the overlay Box stays in place but renders an empty
                // column, while the content below is still blurred.
                OverlayContent(controller, heightOverlay, textSpace, setAction, visibility)
            }

        // Main content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = if (!isRefreshing) horizontalPadding ?: 0.dp else 0.dp,
                    vertical = 0.dp
                )
                .blur(
                    radius = blurRadius
                )
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

//----------------- API <31  -----------------
/**
 * Without blur support, covers the content with an opaque overlay of at least [minHeight].
 */
@Composable
private fun BlurOverlayFallback(
    navController: NavController,
    modifier: Modifier,
    description: String?,
    vertical: Boolean,
    isRefreshing: Boolean,
    minHeight: Dp?,
    horizontalPadding: Dp? = 0.dp,
    textPadding: Dp? = 0.dp,
    showLock: Boolean? = true,
    content: @Composable () -> Unit
) {
    // SubcomposeLayout is used because the overlay's height depends on the content's measured
    // height, which is only known after the content has been composed and measured.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val mainMeasurables = subcompose("content") {
            Box(modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
                content()
            }
        }

        // The "content" slot has a single root Box, so its first measurable is the whole content,
        // measured with the incoming constraints.
        val mainPlaceable = mainMeasurables.first().measure(constraints)

        // The minimum height only counts while locked. Once isRefreshing is true, the layout
        // shrinks back to the content's own height.
        val measuredMinHeight = if (!isRefreshing) {
            minHeight?.roundToPx() ?: 0
        } else {
            0
        }
        // For example, content 30 px tall with minHeight 40.dp at density 2 gives max(30, 80) = 80
        // px. Content 120 px tall keeps 120 px.
        val effectiveHeight = maxOf(mainPlaceable.height, measuredMinHeight)

        // Forcing minHeight and maxHeight to effectiveHeight makes the fillMaxSize overlay cover
        // exactly the laid-out area. The width still comes from the incoming constraints.
        val overlayPlaceable = if (!isRefreshing) {
            subcompose("overlay") {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = horizontalPadding ?: 0.dp)
                        .background(Color(0xFFF7F7F7), RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                   // The fixed background colour is fully opaque (alpha 0xFF), so on these devices
                   // the content is hidden rather than softened.
                   OverlayContent(navController, description, textPadding, showLock, vertical)
                }
            }.first().measure(
                constraints.copy(
                    minHeight = effectiveHeight,
                    maxHeight = effectiveHeight
                )
            )
        } else null

        // The layout takes its width from the content and its height from effectiveHeight. The
        // overlay is placed after the content at the same origin, so it draws over it.
        layout(mainPlaceable.width, effectiveHeight) {
            mainPlaceable.place(0, 0)
            overlayPlaceable?.place(0, 0)
        }
    }
}

//----------------- Content Section -----------------
@Composable
private fun OverlayContent(controller: NavController, heightOverlay: String?, textSpace: Dp? = 0.dp, setAction: Boolean? = true, visibility: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // When visibility is false, nothing inside the column is emitted: no icon, message or
        // button.
        if (visibility) {
            // The comparison with true means a null setAction hides the lock icon, just as false
            // does.
            if (setAction == true) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            // Without a message, only the lock icon is shown. The text, the spacing and the
            // subscription button all depend on heightOverlay being non-null.
            if (heightOverlay != null) {
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = heightOverlay,
                    modifier = Modifier.padding(horizontal = textSpace ?: 0.dp),
                    textAlign = TextAlign.Center,
                    style = ThemeUtils.typography.regular,
                )
                Spacer(modifier = Modifier.height(12.dp))

                // The pill is 40.dp tall. The background is drawn before the padding, so the
                // colour fills the full width, and the padded area remains clickable.
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .background(
                            color = ThemeUtils.colors.predictPricePrimary,
                            shape = RoundedCornerShape(50.dp),
                        )
                        .padding(horizontal = 12.dp)
                        .clickable {
                            // The route is a literal string, so it must match the route registered
                            // for the subscription screen in the NavController's graph, or
                            // navigate will fail.
                            controller.navigate("subscription_screen")
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "خرید اشتراک",
                            style = ThemeUtils.typography.regular.copy(
                                color = Color.White
                            )
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The arrow drawable is rotated 180 degrees, so it points the opposite way
                        // from how it is drawn, and it is tinted white to match the label.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.rotate(180f),
                            tint = Color.White
                        )
                    }
                }

            }
        }
    }
}

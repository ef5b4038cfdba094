/*
 * Draws a full-screen modal overlay with a banner image, a close icon and an optional pair of
 * action buttons laid over the banner's lower edge. It keeps no visibility state and only reports
 * taps through onDismiss and onConfirm. DialogConfig decides whether backdrop taps dismiss and
 * where the confirm button sits. A Coil ImageLoader with an animated-image decoder is kept across
 * recompositions so GIF banners animate. The layout is forced right-to-left, so "start" positions
 * land on the right side of the screen.
 */
package ir.evridex.sad24compose.common.global_dialog

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.zIndex
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import ir.evridex.sad24compose.common.components.NoRippleButton

@Composable
fun GlobalDialog(
    dlg: DialogConfig, onDismiss: () -> Unit, onConfirm: () -> Unit
) {
    val ctx = LocalContext.current
    // Keyed on ctx, so the loader and its decoders are built once per Context and reused across
    // recompositions rather than rebuilt on each one.
    val imageLoader = remember(ctx) {
        ImageLoader.Builder(ctx)
            .components {
                // API 28 and up decode animations through the platform ImageDecoder, and older
                // versions use Coil's GifDecoder, so animated banners play on both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(AnimatedImageDecoder.Factory())
                else {
                    @Suppress("DEPRECATION")
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    // With RTL, TopStart puts the close icon at the top-right, and Arrangement.Start fills each
    // Row from the right, so the first button in a Row appears on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // A scrim covers the whole screen at 50% black, and zIndex 1000 lifts it above siblings in
        // the same parent. When isForce is true the clickable is disabled, so backdrop taps do
        // nothing. The check inside the lambda repeats the same condition.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1000f)
                .background(Color.Black.copy(alpha = .5f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = !dlg.isForce
                ) { if (!dlg.isForce) onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            // The card is 90% of the screen width, and its height follows the banner alone,
            // because the overlay inside it uses matchParentSize and adds nothing to the measured
            // size.
            Box(
                Modifier
                    .fillMaxWidth(.9f)
                    .wrapContentHeight()
                    // Swallows taps so clicks on the dialog body don't reach the dismissing backdrop
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { },
                contentAlignment = Alignment.TopStart
            ) {
                // The banner URL may point to a GIF, so the custom loader is passed here to
                // animate it; no content description is given.
                AsyncImage(
                    model = dlg.bannerUrl,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically)
                )
                // The overlay has the same size as the banner, so the close icon and buttons are
                // drawn on top of the image rather than below it.
                Box(Modifier.matchParentSize(), Alignment.TopStart) {
                    // This calls onDismiss whatever isForce is, so a forced dialog can still be
                    // closed here; isForce only affects the backdrop.
                    NoRippleButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(8.dp)
                            .size(32.dp)
                    ) { Icon(Icons.Rounded.Close, null, Modifier.fillMaxSize()) }

                    // The match ignores case, so "Right" and "RIGHT" both match "right". Null or
                    // any other value matches no branch, leaving only the close icon. The value
                    // names the side where the confirm button sits.
                    when (dlg.positiveButton?.lowercase()) {
                        "right" -> Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // As the first child under RTL, the confirm button lands on the right
                            // half; weight(1f) on both buttons splits the width equally.
                            NoRippleButton(
                                onClick = onConfirm,
                                modifier = Modifier
                                    .height(70.dp)
                                    .weight(1f)
                            ) { Text("درخواست پشتیبانی") }
                            // The 8dp gap means each button gets half of the row width minus 8dp,
                            // e.g. 148dp each in a 304dp row.
                            Spacer(Modifier.width(8.dp))
                            NoRippleButton(
                                onClick = onDismiss,
                                modifier = Modifier
                                    .height(70.dp)
                                    .weight(1f)
                            ) { Text("لغو") }
                        }

                        "left" -> Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This mirrors the "right" case: dismiss comes first and sits on the
                            // right side, and confirm comes second on the left.
                            NoRippleButton(
                                onClick = onDismiss,
                                modifier = Modifier
                                    .height(70.dp)
                                    .weight(1f)
                            ) { Text("لغو") }
                            Spacer(Modifier.width(8.dp))
                            NoRippleButton(
                                onClick = onConfirm,
                                modifier = Modifier
                                    .height(70.dp)
                                    .weight(1f)
                            ) { Text("درخواست پشتیبانی") }
                        }

                        "center" -> Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A single confirm button spans the full row, so the only ways to
                            // dismiss are the close icon or, when the dialog is not forced, the
                            // backdrop.
                            NoRippleButton(
                                onClick = onConfirm,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(70.dp)
                            ) { Text("درخواست پشتیبانی") }
                        }
                    }
                }
            }
        }
    }
}

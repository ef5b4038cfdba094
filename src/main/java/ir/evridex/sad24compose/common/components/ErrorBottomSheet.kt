/*
 * Shows an error in a modal bottom sheet: a red title with the status code, a close icon, a
 * divider, an error illustration and the message. The caller owns visibility. Nothing is composed
 * while isVisible is false, and both the close icon and the sheet's own dismiss request only call
 * onDismiss. The message goes through toPersianError and is then parsed as HTML, and all content
 * is laid out right to left.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toPersianError

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorBottomSheet(
    isVisible: Boolean,
    statusCode: String,
    errorMessage: String,
    onDismiss: () -> Unit
) {
    // These remember calls sit above the early return, so they run on every composition and keep
    // their remembered values while the sheet is hidden.
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // The sheet closes only when the caller passes false. If onDismiss does not change isVisible,
    // the sheet stays on screen.
    if (!isVisible) return

    // A tap on the scrim or a swipe down triggers onDismissRequest. With dragHandle set to null,
    // the sheet shows no handle bar.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onDismiss() },
        containerColor = ThemeUtils.colors.whiteBlack,
        scrimColor = Color.Black.copy(alpha = 0.4f),
        shape = RoundedCornerShape(
            topStart = 12.dp, topEnd = 12.dp
        ),
        dragHandle = null
    ) {
        FixNavigationBarIcons(true)
        
        // Forcing Rtl makes Start the right edge. In the Row below, SpaceBetween then puts the
        // title on the right and the close icon on the left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        "خطا $statusCode",
                        style = ThemeUtils.typography.regular.copy(color = Color.Red)
                    )
                    // clip comes before clickable, so the press ripple is drawn inside the rounded
                    // shape. The click calls onDismiss directly and does not animate sheetState
                    // first.
                    Icon(
                        imageVector = Icons.Rounded.Clear,
                        contentDescription = "arrow down",
                        modifier = Modifier
                            .clip(RoundedCornerShape(50.dp))
                            .size(20.dp)
                            .clickable {
                                onDismiss()
                            },
                        tint = Color(0xFF707070),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A one-pixel-high divider, inset 16dp on each side to line up with the header
                // padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .background(Color(0xFFF7F7F7))
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Unspecified tint keeps the drawable's own colors. fillMaxWidth widens the icon's
                // bounds, and the painter is drawn centred inside them.
                Icon(
                    painter = painterResource(R.drawable.ic_error_vector),
                    contentDescription = "icon",
                    modifier = Modifier.fillMaxWidth(),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Any HTML tags in the converted message become styled spans instead of showing up
                // as literal text.
                Text(
                    AnnotatedString.fromHtml(errorMessage.toPersianError()),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = ThemeUtils.typography.regular,
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

}

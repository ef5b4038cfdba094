/*
 * Shows a modal bottom sheet with a title row, a close icon, a divider and the caller's content,
 * and keeps it in step with the parent's show flag. The sheet state's veto, the onClose lambda and
 * a nested scroll connection all read dismissOnOutsideClick and the shared isClosing flag. When
 * outside dismissal is off, only an explicit close can hide the sheet. Every close path runs
 * through onClose, which animates the hide first and then calls onDismiss so the parent can set
 * show to false.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    show: Boolean = false,
    title: String,
    onDismiss: () -> Unit,
    dismissOnOutsideClick: Boolean = true,
    content: @Composable ColumnScope.(onClose: () -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Set only while onClose runs, so the veto below accepts Hidden for a close started by code
    // even when outside dismissal is off.
    val isClosing = remember { mutableStateOf(false) }

    // With skipPartiallyExpanded the sheet moves only between hidden and expanded. Example: with
    // dismissOnOutsideClick false and isClosing false, a swipe toward Hidden gets false and is
    // refused, while Expanded gets true.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { newValue ->
            if (isClosing.value || dismissOnOutsideClick) true
            else newValue != SheetValue.Hidden
        }
    )

    // Keyed on its captures so the lambda is rebuilt when onDismiss, scope or state change, rather
    // than calling a stale callback.
    val onClose: () -> Unit = remember(onDismiss, scope, state) {
        {
            isClosing.value = true
            scope.launch {
                state.hide()   // فقط انیمیشن را کامل کن
                onDismiss()    // وضعیت پارنت را «حالا» ببند
                // Cleared only after onDismiss, so the veto stays open for the whole hide
                // animation.
                isClosing.value = false
            }
        }
    }

    // اگر نمی‌خواهی درگ/فلینگ اسکرول کنترل شود:
    val disabledDispatcher = remember(dismissOnOutsideClick) {
        // When dismissOnOutsideClick is false, it reports all scroll and fling offered before the
        // content scrolls as consumed. The column's own scrolling then receives nothing. When it
        // is true, it consumes nothing.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (dismissOnOutsideClick) Offset.Zero else available
            override suspend fun onPreFling(available: Velocity): Velocity =
                if (dismissOnOutsideClick) Velocity.Zero else available
        }
    }

    // هماهنگ‌سازی امن با حالت نمایش
    LaunchedEffect(show) {
        // Reruns on every change of show. Opening clears any leftover isClosing, so later swipes
        // are vetoed again.
        if (show) {
            isClosing.value = false
            state.show()
        } else {
            // The isVisible guard stops onDismiss from firing for a sheet that is already hidden.
            // This covers the first composition with show false, and the case where onClose itself
            // already hid the sheet before the parent set show to false.
            if (state.isVisible) onClose()
        }
    }

    // The sheet stays composed while it is still visible after show turns false, so the hide
    // animation can play out.
    if (show || state.isVisible) {
        // Back press, outside tap and onDismissRequest all close only when dismissOnOutsideClick
        // is true, and then through onClose.
        ModalBottomSheet(
            onDismissRequest = {
                if (dismissOnOutsideClick) onClose()
            },
            sheetState = state,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            containerColor = ThemeUtils.colors.whiteBlack,
            scrimColor = Color.Black.copy(alpha = 0.4f),
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = dismissOnOutsideClick,
                shouldDismissOnClickOutside = dismissOnOutsideClick
            )
        ) {
            FixNavigationBarIcons(forceDarkIcons = true, navBarColor = Color.White)

            // Right-to-left layout puts start padding and alignment on the right, so the title
            // sits right and the close icon left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // nestedScroll comes before verticalScroll, so the connection sits outside the
                // scrollable and is offered its deltas. The column scrolls when the content is
                // taller than the sheet.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .nestedScroll(disabledDispatcher)
                        .padding(bottom = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = title,
                            style = ThemeUtils.typography.medium
                        )
                        // Clipping before clickable keeps the touch feedback round.
                        Icon(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50.dp))
                                .size(24.dp)
                                .clickable { onClose() },
                            imageVector = Icons.Rounded.Clear,
                            contentDescription = "close",
                            tint = Color(0xFF707070),
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // A 1dp light divider, inset 16dp on each side.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .height(1.dp)
                            .background(Color(0xFFF7F7F7))
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Content gets onClose, so its own buttons close with the same animation
                        // and callback order as the icon.
                        content(onClose)
                    }
                }
            }
        }

    }
}

/*
 * Shows a list of strings as a vertical wheel that snaps to rows and reports the index of the row
 * nearest the centre once scrolling stops. WheelPicker creates one LazyListState and shares it
 * among the snapping fling, an effect that scrolls to initialIndex, a derived centre index and an
 * effect that reports that index. centerItemIndex works out the centre row from the list's layout
 * info. The same centre index also decides which row is drawn bold and larger, while two grey
 * lines frame the middle row.
 */
package ir.evridex.sad24compose.common.date_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import ir.evridex.sad24compose.common.theme.ThemeUtils
import kotlin.math.abs
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * @param visibleItemsCount ارتفاع کل باکس = itemHeight * visibleItemsCount
 */
@Composable
fun WheelPicker(
    items: List<String>,
    initialIndex: Int,
    onValueChange: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    visibleItemsCount: Int = 3
) {
    // Fixed row height; the box height, list padding and divider offsets are all derived from it,
    // so they stay aligned if it changes.
    val itemHeight = 48.dp
    // Lets the long-lived reporting effect below call the latest callback without restarting when
    // the caller passes a new lambda.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val listState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(listState)

    // مطمئن شویم فقط وقتی initialIndex در بازهٔ items است اسکرول کنیم
    LaunchedEffect(initialIndex, items) {
        // Skips out-of-range indices, which covers every index when items is empty, and does not
        // interrupt a scroll already in progress.
        if (initialIndex in items.indices && !listState.isScrollInProgress) {
            if (listState.firstVisibleItemIndex != initialIndex) {
                listState.scrollToItem(initialIndex)
            }
        }
    }

    // Recomputed whenever the layout info changes; it is -1 while nothing is laid out.
    val centerIndex by remember(listState) {
        derivedStateOf { centerItemIndex(listState) }
    }

    LaunchedEffect(listState, items) {
        // Emits on each change between scrolling and idle, including the idle state seen when
        // collection starts. Only idle values pass, each mapped to the current centre, and
        // repeated indices are dropped so the callback fires once per new selection; the range
        // check keeps -1 out.
        snapshotFlow { listState.isScrollInProgress }
            .distinctUntilChanged()
            .filter { !it }
            .map { centerIndex }
            .distinctUntilChanged()
            .collect { idx ->
                if (idx in items.indices) currentOnValueChange(idx)
            }
    }

    // Total height is itemHeight * visibleItemsCount, so the default 3 rows give 144dp.
    Box(
        modifier = modifier
            .height(itemHeight * visibleItemsCount)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // خطوط مرجع بالا و پایین
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .offset(y = -itemHeight / 2)
                .background(Color(0xFFC3C3C3))
        )
        // Together with the line above, this is drawn at the box centre and shifted half a row
        // down, so the two lines frame the middle row.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .offset(y = itemHeight / 2)
                .background(Color(0xFFC3C3C3))
        )

        // Integer division gives the padding in whole rows: 3 visible items give one 48dp row
        // above and below, letting the first and last items reach the centre.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = (visibleItemsCount / 2) * itemHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            items(items.size) { idx ->
                val isVisible = idx == centerIndex
                // Only the row matching centerIndex is highlighted; reading that derived state
                // here recomposes rows as the centre moves.
                val textColor = if (isVisible) Color.Black else LocalContentColor.current.copy(alpha = 0.5f)
                val fontSize = if (isVisible) 16.sp else 14.sp
                val fontWeight = if (isVisible) FontWeight.Bold else FontWeight.Normal
                Box(
                    Modifier
                        .height(itemHeight)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = items[idx],
                        style = ThemeUtils.typography.run {
                            regular.copy(
                                color = textColor,
                                fontSize = fontSize,
                                fontWeight = fontWeight
                            )
                        }
                    )
                }
            }
        }
    }
}

/** محاسبهٔ ایندکس آیتم نزدیک به مرکز لیست، با درنظر گرفتن فاصله‌ها */
private fun centerItemIndex(listState: LazyListState): Int {
    val info = listState.layoutInfo
    val visibleItems = info.visibleItemsInfo
    if (visibleItems.isEmpty()) return -1

    // Midpoint of the viewport in pixels; for example, start 0 and end 300 give 150.
    val viewportCenter =
        info.viewportStartOffset + (info.viewportEndOffset - info.viewportStartOffset) / 2
    // Picks the visible item whose centre lies closest to the viewport centre; an item at offset
    // 100 with size 100 has centre 150 and distance 0. On a tie minByOrNull keeps the first item.
    return visibleItems.minByOrNull { item ->
        val itemCenter = item.offset + (item.size / 2)
        abs(itemCenter - viewportCenter)
    }?.index ?: -1
}

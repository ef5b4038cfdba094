/*
 * Draws a toast card whose background color and icon come from the given ToastType, with the
 * message filling the rest of the row. The card is always laid out right-to-left, whatever the
 * app's layout direction, so the icon sits on the right edge and the text flows away from it. The
 * preview stacks one card each for Info, Warning and Error with 12.dp gaps between them.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun AppToast(
    message: String,
    type: ToastType,
    modifier: Modifier = Modifier,
) {
    // Overriding the layout direction makes Arrangement.Start and the horizontal padding below
    // count from the right edge; on a left-to-right device the icon would otherwise sit on the
    // left.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // The Surface is transparent, so it draws only the rounded shadow; the visible colored
        // shape comes from the Row's background, which uses the same 12.dp corners so the shadow
        // lines up with it.
        Surface(
            modifier = modifier
                .wrapContentWidth()
                .padding(horizontal = 24.dp)
                .shadow(12.dp, shape = RoundedCornerShape(12.dp)),
            color = Color.Transparent,
        ) {
            // Background comes before padding in the chain, so the color also fills the padded
            // area; the 160.dp minimum width stops a short message from giving a tiny card.
            Row(
                modifier = Modifier
                    .background(
                        color = type.bgColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                    .defaultMinSize(minWidth = 160.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                Icon(
                    painter = painterResource(type.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the text only the width left after the icon and spacer, so a
                // long message wraps rather than widening the card.
                Text(
                    text = message,
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp,
                    style = ThemeUtils.typography.regular
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomToastInfo() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppToast(
            message = "این یک پیام اطلاع‌رسانی ساده است. خیلی طولانی نباشه.",
            type = ToastType.Info
        )

        Spacer(Modifier.height(12.dp))
        AppToast(
            message = "هشدار: کاری کردی که نباید می‌کردی.",
            type = ToastType.Warning
        )

        Spacer(Modifier.height(12.dp))
        AppToast(
            message = "خطا: عملیات موفق نبود — دوباره تلاش کن.",
            type = ToastType.Error
        )
    }
}

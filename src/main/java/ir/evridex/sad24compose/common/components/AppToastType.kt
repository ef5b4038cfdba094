/*
 * Defines a closed set of four toast styles, each pairing a background color, a text color and an
 * icon drawable. Because the class is sealed, a `when` over `AppToastType` can cover every case
 * without an `else`.
 */
package ir.evridex.sad24compose.common.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import ir.evridex.sad24compose.R

/**
 * The values are fixed in each singleton; a new style needs a new subtype.
 */
sealed class AppToastType(
    val bgColor: Color,
    val textColor: Color,
    @DrawableRes val iconRes: Int,
) {
    object Success : AppToastType(
        bgColor = Color(0xFFE9FCD4),
        textColor = Color(0xFF22543D),
        iconRes = R.drawable.ic_tick_circle
    )

    object Info : AppToastType(
        bgColor = Color(0xFFD0F2FF),
        textColor = Color(0xFF04297A),
        iconRes = R.drawable.ic_info
    )

    object Warning : AppToastType(
        bgColor = Color(0xFFFFF7CD),
        textColor = Color(0xFF7A4100),
        iconRes = R.drawable.ic_warning
    )

    object Error : AppToastType(
        bgColor = Color(0xFFFFE7D9),
        textColor = Color(0xFF7A0C2E),
        iconRes = R.drawable.ic_error_danger
    )
}

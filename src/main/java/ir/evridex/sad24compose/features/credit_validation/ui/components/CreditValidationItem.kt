/*
 * Draws one credit-inquiry card as a white rounded box that sends taps anywhere on it to onClick.
 * The card shows the title with an arrow, the tracking code, a dashed divider and a bottom row.
 * The status Int controls that bottom row. A value of 4 swaps the inquiry date for a button that
 * calls reInquiry. Three parallel when blocks use the same status to pick the badge label, text
 * color and background color. The only state kept is the remembered interaction source.
 */
package ir.evridex.sad24compose.features.credit_validation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun CreditValidationItem(
    onClick: () -> Unit,
    reInquiry: () -> Unit,
    title: String,
    trackingCode: String,
    date: String,
    status: Int
) {
    // Remembered so the same source survives recomposition; with indication = null below, taps
    // register with no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters: clickable comes first so the tap area includes the padding, and
    // background comes before padding so the white fill covers the 16dp inset too.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                onClick()
            }
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(title, style = ThemeUtils.typography.regular)

                // The right-arrow drawable is rotated 180 degrees to point the other way, and the
                // start padding keeps it off a long title.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .rotate(180f)
                        .padding(start = 8.dp),
                    tint = ThemeUtils.colors.primary
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The tracking code is interpolated as given, so an empty value still shows the fixed
            // label.
            Text(
                "کد پیگیری: $trackingCode",
                style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
            )
            Spacer(modifier = Modifier.height(12.dp))
            DashedDivider(color = ThemeUtils.colors.background)
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exactly one of this button or the date text below is shown, so under
                // SpaceBetween the left slot always holds one element and the badge stays at the
                // right edge.
                if (status == 4) {
                    PrimaryButton(
                        text = "استعلام مجدد",
                        height = 40.dp,
                        fillWidth = false,
                        onClick = reInquiry
                    )
                }
                if (status != 4) Text(
                    "تاریخ استعلام: $date",
                    style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                )
                // Any status outside 1..3, including 4, 0 or a negative value, falls to the else
                // label, so a status-4 card shows that label next to the button.
                when (status) {
                    1 -> "درحال انجام"
                    2 -> "انجام شده"
                    3 -> "ناموفق"
                    else -> "لغو شده"
                }.let {
                    // These color blocks must keep the same branch keys as the label block above,
                    // or a label would get another status's colors; a new status needs all three
                    // edited.
                    val textColor = when (status) {
                        1 -> Color(0xFFFD850D)
                        2 -> Color(0xFF28A745)
                        3 -> Color(0xFFDA0000)
                        else -> Color(0xFFA6A6A6)
                    }
                    val backColor = when (status) {
                        1 -> Color(0xFFFFF3E7)
                        2 -> Color(0xFFECFFF2)
                        3 -> Color(0xFFFDF2F2)
                        else -> Color(0xFFF7F7F7)
                    }
                    val textStyle = ThemeUtils.typography.medium.copy(
                        textAlign = TextAlign.Center,
                        color = textColor
                    )
                    // defaultMinSize gives short labels a badge at least 72dp wide, and background
                    // comes before padding so the 6dp-rounded tint includes the 6dp padding.
                    Text(
                        it,
                        modifier = Modifier
                            .defaultMinSize(minWidth = 72.dp)
                            .background(
                                color = backColor,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(6.dp),
                        style = textStyle
                    )
                }

            }
        }
    }
}

/*
 * Draws a full-screen error state: an illustration, a fixed heading, a message and a retry button,
 * centred in one column. The caller supplies the message text and the onRetry callback. The button
 * calls onRetry directly, so any reload logic stays with the caller. Colours and text styles come
 * from ThemeUtils.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun ErrorComponent(
    message: String? = "کاربر گرامی، امکان پردازش درخواست شما وجود ندارد. لطفاً پس از مدتی کوتاه مجدداً تلاش نمایید.",
    onRetry: () -> Unit
) {
    // fillMaxSize with Center arrangement keeps the whole group vertically centred in whatever
    // space the parent allows.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes after size, so it sits inside the 220dp box: the drawn image gets
        // 212dp of height.
        Image(
            painter = painterResource(R.drawable.error_vector),
            contentDescription = "error vector",
            modifier = Modifier
                .size(220.dp)
                .padding(top = 8.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = "خطایی رخ داده",
            color = ThemeUtils.colors.text,
            fontSize = 16.sp,
            style = ThemeUtils.typography.bold
        )
        Spacer(modifier = Modifier.height(14.dp))

        // An explicit null message renders as empty text, but the 14dp and 24dp gaps around it
        // remain.
        Text(
            text = message ?: "",
            modifier = Modifier.padding(horizontal = 24.dp),
            color = ThemeUtils.colors.text,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = ThemeUtils.typography.regular
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Only the container colour is overridden, so the other button colours stay at the
        // ButtonDefaults values.
        PrimaryButton(
            modifier = Modifier
                .width(200.dp)
                .height(40.dp),
            text = "تلاش مجدد",
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = ThemeUtils.colors.predictPricePrimary
            )
        )
    }
}

/*
 * Renders a header row for the pending-comments list, with the first comment's avatar and name at
 * the start and a label counting all pending comments at the end. Only element 0 and the list's
 * size are read, so the list must not be empty.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel

/**
 * As an extension on LazyItemScope it is emitted inside a lazy list's item block. An empty list
 * throws IndexOutOfBoundsException at the first pendingComments[0] read.
 */
@Composable
fun LazyItemScope.CommentsSummaryItem(pendingComments: List<PendingCommentModel>) {
    // SpaceBetween puts the author group at the start edge and the label at the end edge; under
    // right-to-left layout those edges swap sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Coil loads the avatar asynchronously. The same local drawable is shown while loading
            // and when loading fails, and Crop fills the 40dp circle without stretching.
            AsyncImage(
                model = pendingComments[0].avatar,
                contentDescription = "تصویر نمونه",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.profile_user),
                error = painterResource(id = R.drawable.profile_user),
                contentScale = ContentScale.Crop // مقیاس‌بندی تصویر
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Ltr text direction keeps the name's own paragraph direction fixed even inside a
            // right-to-left layout.
            Text(
                text = pendingComments[0].name,
                style = ThemeUtils.typography.regular.copy(
                    color = ThemeUtils.colors.secondaryText,
                    textDirection = TextDirection.Ltr
                )
            )
        }
        // The count covers the whole list, so three pending comments produce a label that begins
        // with " 3".
        Text(
            text = " ${pendingComments.size} نظر در انتظار تایید",
            fontSize = 12.sp,
            style = ThemeUtils.typography.medium.copy(
                color = Color(0xffFD850D)
            )
        )
    }
}

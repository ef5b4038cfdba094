/*
 * Renders the header of a pending-comments preview as a composable object whose invoke takes a
 * LazyItemScope, so it can be used as a lazy list item's content; the scope itself is not used.
 * The avatar and the name both come from element 0, so the list must be non-empty or get throws
 * IndexOutOfBoundsException during composition.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

// Header row: avatar and name of the first pending comment, then the number of pending comments.
internal class CommentPreviewHeaderItem(private val pendingComments: List<PendingCommentModel>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // SpaceBetween on a full-width row pushes the avatar-and-name group to the start edge and
        // the count text to the end edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Coil loads the avatar asynchronously, showing the same profile_user drawable
                // while loading and on failure, and Crop fills the 40dp circle clip.
                AsyncImage(model = pendingComments.get(index = 0).avatar, contentDescription = "تصویر نمونه", modifier = Modifier.size(40.dp).clip(shape = CircleShape), placeholder = painterResource(id = R.drawable.profile_user), error = painterResource(id = R.drawable.profile_user), contentScale = ContentScale.Crop)
                Spacer(modifier = Modifier.width(12.dp))
                val userName: String = pendingComments.get(index = 0).name
                // Ltr keeps the name laid out left to right even inside a right-to-left layout.
                Text(text = userName, style = ThemeUtils.typography.regular.copy(color = ThemeUtils.colors.secondaryText, textDirection = TextDirection.Ltr))
            }
            // The count is the whole list size, so three pending comments give a leading space,
            // then 3, then the fixed suffix.
            val pendingCountText = " ${pendingComments.size} نظر در انتظار تایید"
            Text(text = pendingCountText, fontSize = 12.sp, style = ThemeUtils.typography.medium.copy(color = Color(4294804749L)))
        }
    }
}

/*
 * Draws one comment entry: a header row with a round avatar and the author name on the start side
 * and the time on the end side, then the comment body after a 12dp gap. No layout direction is
 * forced here, so start and end follow whatever direction the surrounding composition provides.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun CommentCard(
    name: String,
    time: String,
    body: String,
    avatar: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With fillMaxWidth, SpaceBetween pushes the avatar and name group to the start edge and
        // the time to the end edge, leaving the free space between them.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){

                // Coil loads the avatar model asynchronously and shows profile_user both while
                // loading and when loading fails. The image is cropped to fill 40dp and then
                // clipped to a circle.
                AsyncImage(
                    placeholder = painterResource(R.drawable.profile_user),
                    error = painterResource(R.drawable.profile_user),
                    model = avatar,
                    contentScale = ContentScale.Crop,
                    contentDescription = "تصویر نمونه",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
                Spacer(modifier = Modifier.width(8.dp))

                // The name uses the secondary text colour and is forced to Ltr text direction, so
                // it reads left-to-right even inside a right-to-left layout.
                Text(
                    text = name,
                    style = ThemeUtils.typography.regular.copy(
                        color = ThemeUtils.colors.secondaryText,
                        textDirection = TextDirection.Ltr
                    )
                )
            }
            // The time reuses the secondary colour, and its explicit fontSize of 12.sp overrides
            // the size from the regular style.
            Text(
                text = time,
                style = ThemeUtils.typography.regular.copy(
                    color = ThemeUtils.colors.secondaryText
                ),
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The body keeps the plain regular style with no overrides and wraps across the full card
        // width.
        Text(
            text = body,
            style = ThemeUtils.typography.regular
        )
    }
}

/*
 * Builds the comments tab of the dollar price prediction feature. It stacks an alert card, a
 * button that opens a bottom sheet for adding a comment, the user's pending comments and up to
 * three published comments, followed by a link to the full list. The button and the sheet share
 * the remembered dlgShown flag: the button sets it to true, and the sheet's dismiss callback sets
 * it back to false. A successful submission writes the nickname flag to SharedPrefManager, passes
 * the comment to PredictPriceViewModel.addPendingComment and then closes the sheet. A preview
 * renders sample pending comments through private helpers.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.CommentCard
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.theme.ThemeManager
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.common.theme.theme_colors.DarkAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LightAppColorScheme
import ir.evridex.sad24compose.core.utils.ContinuousCornerShape
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Comments
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.AlertComponent
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet.AddCommentBottomSheet
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel

/**
 * The comments parameter supplies the alert texts, the max-comment warning, the hasNickName flag
 * and the published items. pendingComments drives the middle section, and maxComments is the limit
 * that the submit button checks against.
 */
@Composable
fun CommentsComponent(
    navController: NavController,
    comments: Comments,
    pendingComments: List<PendingCommentModel>,
    maxComments: Int
) {
    // The palette is chosen again on every recomposition from ThemeManager.isDarkTheme, so a theme
    // switch recolors the alert card and the submit button.
    val colors = if (ThemeManager.isDarkTheme) DarkAppColorScheme else LightAppColorScheme
    // The flag is remembered so the sheet's open state survives recomposition. The sheet's show
    // parameter reads only this flag.
    val dlgShown = remember { mutableStateOf(false) }
    val ctx = LocalContext.current
    // The factory lambda runs only when the surrounding ViewModelStoreOwner has no
    // PredictPriceViewModel yet. Later recompositions reuse the same instance, so pending comments
    // added through it are not lost.
    val model: PredictPriceViewModel = viewModel(
        factory = GenericViewModelFactory { PredictPriceViewModel.create(ctx) }
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AlertComponent(
            colors.predictPriceAlertCard,
            R.drawable.ic_danger_circle,
            comments.predictAlert,
            comments.contentAlert
        )
        Spacer(modifier = Modifier.height(24.dp))
        // When the number of pending comments equals maxComments, a warning toast shows
        // comments.alertMaxComment and the sheet stays closed. For example, with maxComments = 3,
        // three pending comments produce the toast, while two open the sheet.
        PrimaryButton(
            text = "نظر خود را با ما به اشتراک بگذارید!",
            isLoading = false,
            onClick = {
                if (pendingComments.size == maxComments) {
                    SystemToast.show(ctx, comments.alertMaxComment, AppToastType.Warning)
                } else
                    dlgShown.value = true
            },
            colors = ButtonColors(
                colors.predictPricePrimary,
                colors.predictPricePrimary,
                colors.shimmer,
                colors.shimmer
            )
        )
        // The steps in onSuccess run in this order: save the flag, add the pending comment, close
        // the sheet. The flag that gets saved is comments.hasNickName from the screen data, not a
        // value taken from the submitted pComment.
        AppBottomSheet(
            show = dlgShown.value,
            title = "ثبت نظر",
            onDismiss = { dlgShown.value = false }
        ) { onClose ->
            AddCommentBottomSheet(
                onSuccess = { pComment ->
                    SharedPrefManager.getInstance().saveBoolean(
                        "hasNickName",
                        comments.hasNickName
                    )
                    model.addPendingComment(pComment)
                    onClose()
                }
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // This row is a fixed section title. The icon keeps its drawable colors because tint is
        // Color.Unspecified.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_users),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "نظرات کاربران",
                style = ThemeUtils.typography.bold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // This divider is drawn on every render, whether or not any pending comments exist.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color(0xFFF7F7F7)
        )
        // This block is present only when there are pending comments. The 800dp height cap bounds
        // this lazy list, so it scrolls inside that space instead of growing with the number of
        // rows.
        if (!pendingComments.isEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 800.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One header item sits before the rows. The value returned by
                // CommentPreviewHeaderItem is invoked with this item's LazyItemScope.
                item {
                    CommentPreviewHeaderItem(pendingComments)(this)
                }
                // Rows are built from the index rather than the item. The index comes from
                // itemsIndexed over this same list, so the lookup in IndexedItemContent stays within
                // bounds.
                itemsIndexed(pendingComments) { index, _ ->
                    IndexedItemContent(pendingComments, pendingComments)(this, index)
                }
            }
        }
        // With no pending comments, a 16dp gap replaces both the pending list and its closing
        // divider. Otherwise the list is drawn, then a second divider.
        if (pendingComments.isEmpty()) Spacer(modifier = Modifier.height(16.dp))
        if (!pendingComments.isEmpty()) {
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFE7E7E7)
            )
        }
        // The published block appears only when comments.items has entries. It sits on a rounded
        // background taken from colors.whiteBlack.
        if (!comments.items.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.whiteBlack, ContinuousCornerShape(80f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // take(3) returns the whole list when it is shorter. Two items give two cards, and
                // ten items give three.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 800.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Only the first three comments are shown here
                    val predictionComments = comments.items.take(3)
                    // Published items fill all four CommentCard slots, including createDate, in
                    // the order nickName, date, text, avatar.
                    itemsIndexed(predictionComments) { _, item ->
                        CommentCard(
                            item.nickName,
                            item.createDate,
                            item.comment,
                            item.avatar
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The route string has to match a destination registered in the NavController's
                // graph. Navigation throws IllegalArgumentException for an unknown route.
                TextButton(
                    onClick = {
                        navController.navigate("comments_list_screen")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = ThemeUtils.colors.predictPricePrimary.copy(0.05f),
                        contentColor = ThemeUtils.colors.predictPricePrimary,
                    ),
                    border = BorderStroke(1.dp, ThemeUtils.colors.predictPricePrimary)
                ) {
                    Text(text = "مشاهده بیشتر")
                }
            }
        }
    }
}

/**
 * The preview reproduces only the pending section and the more button, using three identical
 * sample models inside Directionality. The button's onClick does nothing here.
 */
@Preview(showSystemUi = true)
@Composable
fun CommentPreview() {
    val testPendingComment = listOf(
        PendingCommentModel (
            name = "کاربر آزمایشی",
            comment = "کاربر آزمایشی داریم تست میکنیم متن نظرات ببینیم به چه صورت نمایش داده میشه",
            avatar = ""
            ),
        PendingCommentModel (
            name = "کاربر آزمایشی",
            comment = "کاربر آزمایشی داریم تست میکنیم متن نظرات ببینیم به چه صورت نمایش داده میشه",
            avatar = ""
        ),
        PendingCommentModel (
            name = "کاربر آزمایشی",
            comment = "کاربر آزمایشی داریم تست میکنیم متن نظرات ببینیم به چه صورت نمایش داده میشه",
            avatar = ""
        )
    )
    Directionality {
        LazyColumn (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(max = 800.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                commentPreviewHeader(testPendingComment)
            }
            // Each row looks its model up by index in the same list that itemsIndexed walks, so
            // the index is always within bounds.
            itemsIndexed(testPendingComment) { index, _ ->
                commentPreviewItem(testPendingComment, index)
            }
        }
        TextButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(
                containerColor = ThemeUtils.colors.predictPricePrimary.copy(0.05f),
                contentColor = ThemeUtils.colors.predictPricePrimary,
            ),
            border = BorderStroke(1.dp, ThemeUtils.colors.predictPricePrimary)
        ) {
            Text(text = "مشاهده بیشتر")
        }
    }
}



/**
 * Fetches the model at index and maps name, comment and avatar into CommentCard. An index outside
 * the list makes List.get throw IndexOutOfBoundsException.
 */
@Composable
private fun commentPreviewItem(
    testPendingComment: List<PendingCommentModel>,
    index: Int
) {
    val item = testPendingComment[index]
    CommentCard(
        item.name,
        "",
        item.comment,
        item.avatar
    )
}

@Composable
private fun commentPreviewHeader(
    testPendingComment: List<PendingCommentModel>
) {

}

/**
 * Does the same mapping for any list of pending comments: the item is fetched by position, so the
 * caller must pass an index below list.size.
 */
@Composable
private fun commentsListItem(
    list: List<PendingCommentModel>,
    index: Int
) {
    val item = list[index]
    CommentCard(
        item.name,
        "",
        item.comment,
        item.avatar
    )
}

@Composable
private fun commentsListHeader(list: List<PendingCommentModel>) {

}

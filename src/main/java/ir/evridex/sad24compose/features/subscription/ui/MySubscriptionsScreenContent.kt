/*
 * Renders a subscriptions page as one padded Compose column built from the view model's current UI
 * state and a shared list of ads. Content reads the result once, then draws sections in order:
 * matching ad banners, one card per subscription, a history row, a featured-subscription feature
 * list and an FAQ block. Ad taps go through handleAdClick, which runs a synchronous action and
 * then launches a suspend side effect on the supplied scope. The history row calls
 * openTransactionScreen, which starts another activity with filter extras built from the same
 * result.
 */
package ir.evridex.sad24compose.features.subscription.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.features.subscription.domain.models.ResultModel
import ir.evridex.sad24compose.features.subscription.ui.components.CircularDayProgress
import ir.evridex.sad24compose.features.subscription.ui.components.Questions
import ir.evridex.sad24compose.features.subscription.viewmodel.MySubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only its constructor dependencies and keeps no state of its own. Everything drawn comes
 * from the view model's state and from adsModelState. The context and navController are passed on
 * to click handlers, and scope runs the ad side effect.
 */
class MySubscriptionsScreenContent(
    private val viewModel: MySubscriptionViewModel,
    private val context: Context,
    private val adsModelState: MutableState<List<AdsModel>>,
    private val navController: NavController,
    private val scope: CoroutineScope
) {
    /**
     * Reading adsModelState.value during composition makes this function recompose whenever that
     * list is replaced.
     */
    @Composable
    fun Content() {
        // Null data gives a null result. The page then still renders: no
        // subscription cards, the default featured title, no feature rows and an empty FAQ list.
        val responseModel = viewModel.uiState.data
        // This single nullable result feeds every section below and the history row's click
        // handler.
        val result = responseModel?.result

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp)
        ) {

            // Every ad whose location equals 14 gets its own banner and all other ads are skipped.
            // Two matching ads therefore stack as two banners, each followed by a 24dp gap.
            adsModelState.value?.forEach {
                // top banner of this page
                if (it.adsLocation == 14) {
                    // Passing null as the indication to clickable means no press ripple is shown.
                    // The remembered interaction source is tied to each banner's position in the
                    // composition.
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(12.dp))
                            .clickable(remember { MutableInteractionSource() }, null) {
                                // The lambda's it is the ad being iterated, so each banner reports
                                // its own model.
                                handleAdClick(context, navController, it, scope)
                            },
                        model = it.urlImage,
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // Cards follow the list's order. A null or empty subscriptions list draws no cards and
            // no spacers.
            result?.subscriptions?.forEach {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight lets this text column take whatever width remains after the
                        // 24dp spacer and the 80dp circle. Long titles wrap instead of pushing the
                        // circle out of the card.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The test is an exact string comparison. Any other value,
                                // including "Normal" with a capital letter, shows the icon. The
                                // same test picks the progress color below.
                                if (it.type != "normal") {
                                    AsyncImage(
                                        it.icon,
                                        contentDescription = null
                                    )
                                }
                                Text(
                                    it.title,
                                    style = ThemeUtils.typography.medium
                                )
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            DashedDivider(color = Color(0xFFE0E0E0), thickness = 2.dp)
                            Spacer(modifier = Modifier.height(8.dp))
                            // The start and end dates are shown exactly as the model supplies
                            // them. No parsing or formatting happens here.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "تاریخ شروع",
                                    style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                                )
                                Text(
                                    it.startDate,
                                    style = ThemeUtils.typography.regular
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            DashedDivider(color = Color(0xFFE0E0E0), thickness = 2.dp)
                            Spacer(modifier = Modifier.height(8.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "تاریخ پایان",
                                    style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                                )
                                Text(
                                    it.endDate,
                                    style = ThemeUtils.typography.regular
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(24.dp))
                        // Receives the model's remaining and total day counts unchanged. A type
                        // other than "normal" draws the ring in the fixed purple; "normal" uses
                        // the theme's color.
                        CircularDayProgress(
                            remainingDays = it.diffDays,
                            totalDays = it.totalDays,
                            diameter = 80.dp,
                            strokeWidth = 8.dp,
                            progressColor =
                            if (it.type != "normal") Color(0xFF902671)
                            else ThemeUtils.colors.predictPricePrimary
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Because clickable comes after padding in the modifier chain, the tap target is the
            // area inside the 16dp padding, not the full white background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(16.dp)
                    .clickable(
                        remember { MutableInteractionSource() }, null
                    ) { openTransactionScreen(context, result) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight pushes the trailing arrow icon to the far end of the row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_history_subscription),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    Text(
                        "تاریخچه اشتراک‌های شما",
                        style = ThemeUtils.typography.regular
                    )
                }
                // A positive rotation turns the icon clockwise, so the downward arrow drawn here
                // points left.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.rotate(90f)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Falls back to the literal title when the result, its investmentSubscription or that
            // title is null.
            Text(
                result?.investmentSubscription?.title ?: "اشتراک ویژه",
                style = ThemeUtils.typography.medium
            )
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each feature becomes an icon beside a name and a description. A null result
                    // or feature list leaves the white box with only its padding.
                    result?.investmentSubscription?.features?.forEachIndexed { index, feature ->
                        Column {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The icon is forced to 24dp and cropped to fill it, whatever the
                                // source image's aspect ratio.
                                AsyncImage(
                                    model = feature.icon,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    contentScale = ContentScale.Crop
                                )
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        feature.name,
                                        style = ThemeUtils.typography.medium
                                    )
                                    Text(
                                        feature.description,
                                        style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070))
                                    )
                                }
                            }
                            // divider between features, not after the last one
                            if (index != result.investmentSubscription?.features?.lastIndex) {
                                // For example, with three features lastIndex is 2, so rows 0 and 1
                                // get this 12dp gap, divider, 12dp gap block and row 2 does not.
                                Column {
                                    Spacer(modifier = Modifier.height(12.dp))
                                    DashedDivider(color = Color(0xFFE0E0E0), thickness = 2.dp)
                                    Spacer(modifier = Modifier.height(12.dp))
                                }
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                "سوالات متداول",
                style = ThemeUtils.typography.medium
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A missing result or a null faq passes an empty list, so the Questions component is
            // still composed.
            Questions(result?.faq ?: emptyList())
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    private suspend fun adClickSideEffect(adsModel: AdsModel, context: Context) {

    }

    /**
     * Forwards the ad's modelOpenAds and urlAds to Utils.handleComposeAction, together with the
     * context and nav controller. That call runs synchronously in the click handler before the
     * side-effect coroutine is launched.
     */
    private fun handleAdClick(
        context: Context,
        navController: NavController,
        it: AdsModel,
        scope: CoroutineScope
    ) {
        Utils.handleComposeAction(context, navController, it.modelOpenAds, it.urlAds)
        // The coroutine runs on the scope given to the class, so its lifetime follows that scope
        // rather than this composition.
        scope.launch { adClickSideEffect(it, context) }
    }

    /**
     * Resolves the target activity by class name under the running app's own package name, then
     * attaches two extras and starts it.
     */
    private fun openTransactionScreen(context: Context, result: ResultModel?) {
        val packageName = context.packageName
        val intent =
            IntentProvider.getIntent(packageName, "ir.evridex.app.views.transaction.TransactionActivity")
        // Only the first service id is sent. For example, serviceIds [7, 9] sends 7. A null result
        // or an empty list puts a null value under this key.
        intent?.putExtra("FilterByServiceId", result?.serviceIds?.firstOrNull())
        intent?.putExtra("Model", "ServiceId")
        // When IntentProvider returns null, the tap does nothing and no error is raised.
        if (intent != null) context.startActivity(intent)
    }
}

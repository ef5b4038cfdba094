/*
 * Shows a subscription purchase screen. On first composition it asks SubscriptionViewModel for the
 * plan and reads a JSON ad list from preferences. FadeSwitcher then shows a shimmer, an error, an
 * empty view or the content, based on the view model's uiState. The content shows ad banners, the
 * plan's main image and a button. The button sets the shared showSubs flag, which opens a bottom
 * sheet holding SubscriptionBottomSheet. When payment completes, the sheet closes and the hosting
 * activity finishes. Every image on the screen uses one remembered ImageLoader.
 */
package ir.evridex.sad24compose.features.subscription.ui

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.EmptyComponent
import ir.evridex.sad24compose.common.components.ErrorComponent
import ir.evridex.sad24compose.common.components.FadeSwitcher
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.service_info.viewmodel.PayByWalletViewModel
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.SystemUiHelper
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.features.subscription.ui.components.SubscriptionBottomSheet
import ir.evridex.sad24compose.features.subscription.ui.components.SubscriptionShimmer
import ir.evridex.sad24compose.features.subscription.viewmodel.SubscriptionViewModel
import kotlinx.coroutines.launch

/**
 * The preview passes a NavController built straight from the preview context and wraps the screen
 * in Directionality.
 */
@Preview(showSystemUi = true)
@Composable
fun SubscriptionPreview() {
    val context = LocalContext.current
    Directionality {
        SubscriptionScreen(navController = NavController(context))
    }
}

@Composable
fun SubscriptionScreen(navController: NavController) {
    // Controls whether the purchase bottom sheet is visible. The buy button sets it to true, and
    // the sheet's dismiss callback sets it back to false.
    var showSubs by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This is null when the context is not an Activity. In that case, a completed payment only
    // closes the sheet and the screen stays open.
    val activity = (context as? Activity)
    // GIF-capable image loader, shared by all images on this screen
    val imageLoader = remember(context) {
        ImageLoader.Builder(context)
            .components {
                // On API 28 and above, animated images decode through AnimatedImageDecoder; older
                // devices use GifDecoder. Because the loader is keyed on context, it is rebuilt
                // only when the context changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
    }
    val scope = rememberCoroutineScope()
    // The title falls back to a fixed default when IntentProvider has no "Text" value; the help
    // text has no fallback.
    val title = IntentProvider.getString("Text", "خرید اشتراک")
    val description = IntentProvider.getString("Help")
    SystemUiHelper.SetSystemBarsColor()
    // The factory is used only when the ViewModel store has no instance yet, so recompositions
    // reuse the same SubscriptionViewModel and its state.
    val viewModel: SubscriptionViewModel =
        viewModel(factory = GenericViewModelFactory { SubscriptionViewModel.create(context) })
    // Keyed on Unit, so the plan is requested once when the screen enters composition and not on
    // each recomposition; later requests come only from the error retry.
    LaunchedEffect(Unit) {
        viewModel.getSubscriptionPlan()
    }
    // Stays null until the preference read below succeeds.
    var adsModel by remember { mutableStateOf<List<AdsModel>?>(null) }
    // Remembered so the repository is created once for this composition instead of on every
    // recomposition.
    val repo = remember {
        PreferenceRepository(context.applicationContext)
    }
    // The "ListAds" preference is read inside the effect's coroutine and parsed as a list of
    // AdsModel.
    LaunchedEffect(Unit) {
        try {
            val res = repo.getPreference("ListAds", context.applicationContext)
            // Any failure here, whether a missing preference or bad JSON,
            // leaves adsModel null, and the screen then draws no banners.
            adsModel = JsonHelper.deserializeList(
                res,
                AdsModel::class.java
            )
        } catch (e: Exception) {
        }
    }

    val payByWalletViewModel: PayByWalletViewModel =
        viewModel(factory = GenericViewModelFactory { PayByWalletViewModel.create(context) })

    val walletState = payByWalletViewModel.uiState

    LaunchedEffect(walletState) {
        if (payByWalletViewModel.uiState.data != null) {
        }
    }

    Column(
        modifier = Modifier.navigationBarsPadding()
    ) {

        // The toolbar sits outside the LazyColumn, so it stays fixed while the content scrolls.
        ToolbarComponent(
            navController = navController,
            title = title,
            help = description,
            color = ThemeUtils.colors.predictPricePrimary
        )

        // All content lives in a single lazy item, so it scrolls as one block rather than item by
        // item.
        LazyColumn() {
            item {

                // dataIsEmpty is true only when servicesInfo exists and is empty. If data, result
                // or servicesInfo is null, the elvis yields false, and the content branch is
                // chosen instead of the empty one.
                FadeSwitcher(
                    isLoading = viewModel.uiState.isLoading,
                    errorMessage = viewModel.uiState.errorMessage,
                    dataIsEmpty = viewModel.uiState.data?.result?.servicesInfo?.isEmpty() ?: false,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 12.dp),
                    loadingContent = { SubscriptionShimmer() },
                    emptyContent = { EmptyComponent(Modifier.fillMaxWidth()) },
                    errorContent = {
                        ErrorComponent("خطایی رخ داده است، مجددا تلاش کنید") {
                            // Retry calls resetLoading on the view model and then requests the
                            // plan again.
                            viewModel.resetLoading()
                            viewModel.getSubscriptionPlan()
                        }
                    }) {


                    Column(Modifier.padding(16.dp)) {

                        // Only entries whose adsLocation equals 13 are drawn. For example, a list
                        // with locations 13, 5 and 13 gives two banners, each followed by a 24dp
                        // spacer; a null list gives none.
                        adsModel?.forEach { adsData ->
                            if (adsData.adsLocation == 13) {
                                AsyncImage(
                                    model = adsData.urlImage,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .clip(RoundedCornerShape(12.dp))
                                        .clickable(indication = null,
                                            interactionSource = remember { MutableInteractionSource() },
                                            onClick = {
                                                Utils.handleComposeAction(
                                                    context,
                                                    navController,
                                                    adsData.modelOpenAds,
                                                    adsData.urlAds,
                                                )
                                                scope.launch {
                                                    // The click first runs the ad's action through
                                                    // handleComposeAction, then logs an event named from
                                                    // the location, for example "ads_location_13". The
                                                    // event is logged in the screen's coroutine scope,
                                                    // so the click handler returns at once.
                                                    Utils.analytics(
                                                        "ads_location_${adsData.adsLocation}",
                                                        context
                                                    )
                                                }
                                            }),
                                    imageLoader = imageLoader,
                                    contentScale = ContentScale.FillWidth,
                                    contentDescription = null
                                )

                                Spacer(Modifier.height(24.dp))
                            }
                        }

                        // The model is null whenever data, result, features or image is null along
                        // the chain.
                        AsyncImage(
                            model = viewModel.uiState.data?.result?.features?.image?.main,
                            modifier = Modifier.fillMaxWidth(),
                            imageLoader = imageLoader,
                            contentScale = ContentScale.Crop,
                            contentDescription = null
                        )

                        // The sheet's visibility follows showSubs, and dismissing it resets the
                        // flag. The content lambda receives onClose so the sheet can close itself.
                        AppBottomSheet(
                            showSubs,
                            "اشتراک پیش‌بینی دلار",
                            { showSubs = false },
                        ) { onClose ->
                            SubscriptionBottomSheet(
                                data = viewModel.uiState.data!!,
                                onPaymentCompleted = {

                                    onClose()
                                    activity?.finish()
                                })
                        }
                        Spacer(Modifier.height(24.dp))
                        // The button only flips showSubs; the sheet appears on the recomposition
                        // that follows.
                        PrimaryButton(
                            text = "خرید اشتراک سرمایه‌گذاری",
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ThemeUtils.colors.predictPricePrimary,
                            ),
                            onClick = {
                                showSubs = true
                            },
                        )
                    }
                }
            }
        }
    }
}

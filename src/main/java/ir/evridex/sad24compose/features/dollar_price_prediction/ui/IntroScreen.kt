/*
 * Shows a three-page intro pager for the dollar price prediction feature and then sends the user
 * on to the prediction screen. IntroScreen builds the page list and drives a HorizontalPager from
 * pagerState. Below the images it renders the title, description and buttons of whichever page is
 * current. Two LaunchedEffect blocks can navigate away: one on first composition if a stored
 * preference says the intro was seen, and the other when StartFreeViewModel publishes data after
 * startFree is called from the last page. Both navigations pop the intro route and then call
 * clearState on the view model.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.PageIndicator
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SecondaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.IntroPageData
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.StartFreeViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Preview entry point; it builds a bare NavController from the preview context so IntroScreen can
 * be rendered on its own.
 */
@Preview(showSystemUi = true)
@Composable
fun IntroPreview() {
    IntroScreen(navController = NavController(LocalContext.current))
}

@Composable
fun IntroScreen(navController: NavController) {

    // Appended to the image URLs as a query value so cached copies are not reused
    var timestamp by remember { mutableStateOf(LocalDateTime.now()) }
    // Runs once after the first composition and writes a fresh time. That state change causes one
    // recomposition, so the page URLs below are rebuilt with the new value.
    LaunchedEffect(Unit) {
        timestamp = LocalDateTime.now()
    }

    // The list is rebuilt on every recomposition rather than remembered. Each entry holds a title,
    // a description, an image URL in imageResId and the label of its main button. With three
    // entries, lastIndex is 2, so only the third page gets the two-button layout.
    val pages = listOf(
        IntroPageData(
            "پیش‌بینی دلار با دقت بیش از ۹۰٪", "قیمت دلار را تا یک سال آینده با استفاده از هوش مصنوعی و ابزارهای تحلیل پیشرفته، با بالاترین دقت ممکن مشاهده و بررسی کنید.",
            "https://static.example/TestuRg1A15N3W/feature/apps/assets/images/investment/intro-dollar/intro1.png?v=${timestamp}",
            "بعدی"
        ),
        IntroPageData(
            "محاسبه میزان سود", "میزان سرمایه خود را وارد کنید و بر اساس پیش‌بینی‌های نمونه، سقف سود احتمالی خود را مشاهده کنید.",
            "https://static.example/TestuRg1A15N3W/feature/apps/assets/images/investment/intro-dollar/intro2.png?v=${timestamp}",
            "بعدی"
        ),
        IntroPageData(
            "بازدهی سرمایه، قبل از تصمیم", "سقف سود، کف سود یا زیان و میانگین بازدهی سرمایه خود را در بازه‌های زمانی مختلف محاسبه و مقایسه کنید.",
            "https://static.example/TestuRg1A15N3W/feature/apps/assets/images/investment/intro-dollar/intro3.png?v=${timestamp}",
            "فعال‌سازی هدیه 7 روزه"
        ),
    )

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The page count lambda reads pages.size, which is 3 here, so the pager and the indicator
    // agree on the number of pages.
    val pagerState = rememberPagerState(pageCount = { pages.size })

    // GenericViewModelFactory wraps StartFreeViewModel.create(context) so that viewModel() can
    // build the instance with the current context. The instance is then kept by the enclosing
    // ViewModel store across recompositions.
    val viewModel: StartFreeViewModel = viewModel(factory = GenericViewModelFactory {
        StartFreeViewModel.create(context)
    })

    // Keyed on the data value, so the effect restarts each time uiState.data changes. A null value
    // does nothing, while a non-null one sends the user to the prediction screen.
    LaunchedEffect(viewModel.uiState.data) {
        viewModel.uiState.data?.let {
            navController.navigate("predict_dollar_screen") {
                // Popping up to the intro route with inclusive set also removes the intro itself,
                // so Back does not return to this screen after the move.
                popUpTo("predict_dollar_intro_screen") {
                    inclusive = true
                }
            }
            // Cleared after navigating so the consumed data does not trigger the same navigation
            // again.
            viewModel.clearState()
        }
    }
    // The default is false, so only when "showedIntro" has been stored as true is the user sent
    // straight to the prediction screen and the pager is never used.
    LaunchedEffect(Unit) {
        if (SharedPrefManager.getInstance().getBoolean("showedIntro", false)) {
            navController.navigate("predict_dollar_screen") {
                popUpTo("predict_dollar_intro_screen") {
                    inclusive = true
                }
            }
            viewModel.clearState()
        }
    }
    // Text and buttons follow pagerState.currentPage, while each image is drawn by the pager for
    // its own page index. For example, on page 1 the title is the second entry's and the button
    // shows its buttonText.
    val pageData = pages[pagerState.currentPage]
    val isLastPage = pagerState.currentPage == pages.lastIndex

    // Content is wrapped in Directionality with LayoutDirection.Rtl to suit the right-to-left text
    // on these pages.
    Directionality(LayoutDirection.Rtl) {
        // The whole column scrolls vertically, so the fixed 410 dp image area plus the text and
        // buttons can exceed the screen height on small devices without being clipped.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 410 dp height includes the status bar inset and the 16 dp top padding, so the
            // pager gets only what remains after both.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(410.dp)
                    .statusBarsPadding()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // Each page shows only its image. The URL in imageResId is loaded by Coil's
                // AsyncImage, and error_vector is painted if loading fails.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                ) { page ->
                    AsyncImage(
                        model = pages[page].imageResId,
                        error = painterResource(R.drawable.error_vector),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 41.dp, end = 41.dp, top = 32.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // It receives the same currentPage as the text, so the indicator and the shown
                // title stay in step.
                PageIndicator(
                    pageCount = pages.size,
                    currentPage = pagerState.currentPage,
                )

                Spacer(Modifier.height(32.dp))

                Text(
                    text = pageData.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = ThemeUtils.typography.bold.copy(fontSize = 20.sp),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(16.dp))

                Text(
                    text = pageData.description,
                    textAlign = TextAlign.Center,
                    style = ThemeUtils.typography.regular.copy(
                        fontSize = 16.sp,
                        lineHeight = 30.sp,
                    )
                )

                Spacer(Modifier.height(30.dp))

                // Only the page at lastIndex shows the free-start and subscription buttons;
                // earlier pages get a single button that advances the pager.
                if (isLastPage) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The click calls startFree on the view model, and the LaunchedEffect
                        // keyed on uiState.data reacts once its data becomes non-null. isLoading
                        // from the same state is passed to the button.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = pageData.buttonText,
                            isLoading = viewModel.uiState.isLoading,
                            onClick = {
                                viewModel.startFree()
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ThemeUtils.colors.predictPricePrimary,
                            ),
                        )
                        Spacer(Modifier.height(16.dp))
                        // Navigates to the subscription route without popping the intro, so Back
                        // returns to this screen.
                        SecondaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = "خرید اشتراک",
                            onClick = {
                                navController.navigate("subscription_screen")
                            },
                            color = ThemeUtils.colors.predictPricePrimary,
                            textStyle = ThemeUtils.typography.regular.copy(
                                color = ThemeUtils.colors.predictPricePrimary,
                            )
                        )
                    }
                } else {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = pageData.buttonText,
                        onClick = {
                            scope.launch {
                                // This branch runs only when currentPage is below lastIndex, so
                                // currentPage + 1 is at most 2, which is a valid page. The scroll
                                // is a suspend call, so it runs in the remembered coroutine scope.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ThemeUtils.colors.predictPricePrimary,
                        ),
                    )
                }
            }

        }

    }
}

/*
 * Renders two price cards, a web-based prediction chart and a row of time-range chips for one
 * TabsDataModel. MarketComparisonChart keeps the selected range in remembered state. Picking a
 * chip changes that state, which re-runs the list-building effect and changes the chart URL that
 * the AndroidView update block compares with the WebView's current URL and tag. Before any load,
 * updateWebViewCookies wipes the WebView cookie store, sets an auth_token cookie from the stored
 * access token, and only then calls back to start the page load. isLoading turns true when a load
 * starts and false in onPageFinished, and a separate effect turns that into a timed
 * isActuallyLoading overlay.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.BlurOverlay
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ChartRangeModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import kotlinx.coroutines.delay

/**
 * Card with an optional blinking badge dot, a grey title and a large value followed by a small
 * unit. It is used both for the live market price and for the predicted price, with only the
 * colors, texts and showDot changed between the two.
 */
@Composable
fun DollarCardComponent(
    modifier: Modifier = Modifier,
    title: String = "قیمت فعلی بازار",
    value: String = "۱۲۸,۲۵۰",
    unit: String = "تومان",
    label: String = "زنده",
    backgroundColor: Color = Color(0xFFEEF2F0),// Background color
    valueColor: Color = Color(0xFF000000),     // Text color for value
    accentColor: Color = Color(0xFF4CAF50),    // Label/dot color
    showDot: Boolean = true                    // Show blinking dot
) {
    // The transition is created even when showDot is false, so the alpha keeps animating although
    // nothing reads it.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Alpha goes from 1 to 0.3 over 800 ms and Reverse brings it back over the next 800 ms, so one
    // full blink takes 1.6 s and repeats forever.
    val blinkingAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(800),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .padding(start = 12.dp, end = 12.dp, top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Live Badge
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .background(Color.White)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showDot) {
                // The alpha is read inside the graphicsLayer block, so each animation frame only
                // redraws the layer instead of recomposing the card.
                Box(
                    modifier = Modifier
                        .graphicsLayer { alpha = blinkingAlpha }
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(accentColor)
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
            Text(
                text = label,
                color = accentColor,
                fontSize = 10.sp,
                style = ThemeUtils.typography.medium
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Title text
        Text(
            text = title,
            color = Color.Gray,
            fontSize = 12.sp,
            style = ThemeUtils.typography.medium
        )

        // Value and unit
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = value,
                color = valueColor,
                fontSize = 24.sp,
                style = ThemeUtils.typography.bold
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = unit,
                fontSize = 10.sp,
                modifier = Modifier.padding(top = 8.dp),
                style = ThemeUtils.typography.regular
            )
        }
    }
}

/**
 * Legend entry: a short rounded color bar followed by a grey caption, used to match each chart
 * line to its meaning.
 */
@Composable
fun HelpChart(title: String, color: Color) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(23.dp)
                .height(6.dp)
                .background(
                    color,
                    shape = RoundedCornerShape(8.dp)
                )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            color = Color(0xFFA6A6A6),
            style = ThemeUtils.typography.medium
        )
    }
}

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
fun MarketComparisonChart(
    navController: NavController,
    tabsDataModel: TabsDataModel,
    rangeLocked: (Boolean) -> Unit,
    timeRange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLocked: Boolean = false
) {
    val context = LocalContext.current
    // With no chart range there is nothing to choose or draw, so the card is left out. This and
    // the other remembered values are seeded once, so a new tabsDataModel only reaches them
    // through the effect below.
    if (tabsDataModel.result.chartRange.isEmpty()) return
    // The first chart range starts out selected. After that the value changes only through the
    // chip callback.
    var selectedTimeRange by remember { mutableStateOf(tabsDataModel.result.chartRange[0].value) }
    var isLoading by remember { mutableStateOf(false) }
    var isActuallyLoading by remember { mutableStateOf(false) }
    var isLockedSelected by remember { mutableStateOf(false) }
    val mutableList = remember { mutableStateOf<List<ChartRangeModel>>(emptyList()) }
    // Remembered so that one repository instance survives recomposition. It is built on the
    // application context rather than the screen's context.
    val preferenceRepository = remember { PreferenceRepository(context.applicationContext) }
    // The token starts as null, and tokenValue below is then empty, so the WebView is not created
    // until the stored access token has been emitted.
    val token by preferenceRepository.observeToken(key = "accessToken").collectAsStateWithLifecycle(
        initialValue = null
    )
    val tokenValue = token?.paramValue ?: ""
    // Changing the key cancels the running branch. If a load starts at t=0 and onPageFinished
    // fires at t=1 s, the true branch is cancelled and the false branch keeps the overlay up until
    // t=3.5 s. If the page takes 4 s, the overlay hides at 2.5 s and the later false branch only
    // sets false again.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            isActuallyLoading = true
            delay(2500)
            isActuallyLoading = false
        } else {
            delay(2500)
            isActuallyLoading = false
        }
    }
    val chartRangeItem = remember {
        mutableStateOf(
            tabsDataModel.result.chartRange[0].run {
                ChartRangeModel(
                    name,
                    value,
                    locked,
                    accuracy,
                    realPrice,
                    (isActuallyLoading && selectedTimeRange == value)
                )
            }
        )
    }
    // Range shown in the prediction card's title and value. The effect below and the chip callback
    // both reassign it.
    var selectedS by remember { mutableStateOf(chartRangeItem.value) }
    // Runs on first composition and whenever the model or the selection changes, so rangeLocked is
    // reported at least once before any chip is tapped.
    LaunchedEffect(tabsDataModel, selectedTimeRange) {
        // The last ChartRangeModel field is computed from isActuallyLoading as it is when the
        // effect runs. Later changes to that flag do not rebuild the list.
        mutableList.value =
            tabsDataModel.result.chartRange.map {
                it.run {
                    ChartRangeModel(
                        name,
                        value,
                        locked,
                        accuracy,
                        realPrice,
                        (isActuallyLoading && selectedTimeRange == value)
                    )
                }
            }
        // If the new model no longer has the selected value, for example the selection is "3m" and
        // the model only offers "1w" and "1m", the first range is used. The early return above
        // keeps the list non-empty here.
        selectedS = mutableList.value.find {
            it.value == selectedTimeRange
        } ?: mutableList.value.first()
        chartRangeItem.value = selectedS
        isLockedSelected = selectedS.locked
        rangeLocked(isLockedSelected)
    }
    Column(
        modifier = modifier
            .background(
                ThemeUtils.colors.cardColor,
                RoundedCornerShape(12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 8.dp)
                    .background(
                        ThemeUtils.colors.cardColor,
                        RoundedCornerShape(12.dp)
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Shows "0" when the model has no realtime price.
                val currentLabelPrice =
                    tabsDataModel.result.realtimePrice?.toCurrencyFormatted(withUnit = false) ?: "0"
                DollarCardComponent(
                    modifier = Modifier.weight(1f),
                    title = "قیمت فعلی بازار",
                    value = currentLabelPrice,
                    unit = Utils.getCurrencyString(),
                    label = tabsDataModel.result.cacheUpdateTime ?: "",
                    showDot = false
                )
                Box(
                    modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart
                ) {
                    // Whether the prediction card is overlaid depends on isRefreshing, which is
                    // passed as the inverse of the selected range's lock flag.
                    BlurOverlay(
                        navController = navController,
                        heightOverlay = null,
                        isRefreshing = !isLockedSelected) {
                        DollarCardComponent(
                            modifier = Modifier.fillMaxWidth(),
                            title = "پیش\u200cبینی ${selectedS.name} آینده",
                            value = selectedS.realPrice.toString().toCurrencyFormatted(withUnit = false),
                            unit = Utils.getCurrencyString(),
                            label = "تحلیل آنلاین",
                            backgroundColor = Color(0xFFEEF0FF),
                            valueColor = Color(0xFF125EDA),
                            accentColor = Color(0xFF125EDA),
                        )
                    }
                }
            }
        }
        // Same lock rule as the prediction card, applied to the whole chart area. The
        // heightOverlay text is handed to the overlay.
        BlurOverlay(
            navController = navController,
            heightOverlay = "پیش بینی برای بازه\u200cهای زمانی طولانی تر، نیازمند اشتراک پلاس است.",
            isRefreshing = !isLockedSelected,
            horizontalPadding = 12.dp
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // No token means no WebView. When the token becomes empty later, the AndroidView
                // leaves composition and onRelease destroys the WebView.
                if (tokenValue.isNotEmpty()) {
                    // The chart URL is this base plus the selected range. A new range therefore
                    // gives a new URL, and the update block reloads on that.
                    val baseUrl = "https://pricehub.example"
                        .replace("/apps/", "")
                    // The cookie is scoped to this domain, so it must match the host the chart
                    // loads from, or the page request will go out without auth_token.
                    val domain = if ("https://pricehub.example".contains("test")) {
                        "test.pricehub.example"
                    } else {
                        "pricehub.example"
                    }
                    // The factory runs once per WebView instance. The update block runs after it
                    // and again on every recomposition that reads changed state, so both guard the
                    // load with the same URL and tag check.
                    AndroidView(factory = { ctx ->
                        WebView(ctx).apply {
                            val urlToLoad =
                                "$baseUrl/webview/appchart/${selectedTimeRange}/"
                            // 🔥 هر بار وقتی WebView ساخته می‌شه (یعنی لودینگ مجدد) کوکی‌های App رو تزریق کن
                            updateWebViewCookies(tokenValue, domain) {
                                // The tag stores the token the page was last loaded with. A reload
                                // happens when either the range URL or the token differs, and
                                // setting the tag first keeps a repeated callback from loading the
                                // same pair twice.
                                if (url != urlToLoad || tag != tokenValue) {
                                    tag = tokenValue
                                    clearCache(true)
                                    loadUrl(urlToLoad)
                                    // Setting isLoading starts the overlay effect. onPageFinished
                                    // clears it again.
                                    isLoading = true
                                }
                            }
                            this.isVerticalScrollBarEnabled = false
                            this.isHorizontalScrollBarEnabled = false
                            this.settings.javaScriptEnabled = true
                            this.settings.domStorageEnabled = true
                            this.settings.loadsImagesAutomatically = true
                            // A wide viewport together with overview mode scales the page to fit
                            // the 200 dp wide container, and zoom is switched off below.
                            this.settings.useWideViewPort = true
                            this.settings.loadWithOverviewMode = true
                            this.settings.setSupportZoom(false)
                            this.settings.displayZoomControls = false
                            // No cache mode plus clearCache means every load of a chart URL is
                            // fetched from the network with the current cookie.
                            this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            this.settings.allowFileAccess = false
                            this.settings.allowContentAccess = false
                            this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            this.clearCache(true)
                            this.isVerticalScrollBarEnabled = false
                            this.isHorizontalScrollBarEnabled = false
                            this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                            // An HTTPS chart page cannot pull in HTTP resources.
                            this.settings.mixedContentMode =
                                WebSettings.MIXED_CONTENT_NEVER_ALLOW
                            this.overScrollMode = View.OVER_SCROLL_NEVER
                            this.scrollTo(0, 0)
                            this.canScrollVertically(0)
                            this.canScrollHorizontally(0)
                            // On down and move events the parent is told not to intercept, so
                            // enclosing scroll containers do not take the chart's drag gestures.
                            // Returning false leaves the event to the WebView itself.
                            setOnTouchListener { v, event ->
                                if (event.action == MotionEvent.ACTION_DOWN) {
                                    v.parent.requestDisallowInterceptTouchEvent(true)
                                }

                                if (event.action == MotionEvent.ACTION_MOVE) {
                                    v.parent.requestDisallowInterceptTouchEvent(true)
                                }
                                false
                            }
                            webViewClient = object : WebViewClient() {
                                override fun onPageFinished(
                                    view: WebView?,
                                    url: String?
                                ) {
                                    super.onPageFinished(view, url)
                                    // Fires for every finished page load, including reloads caused
                                    // by a range change. It brings the loading cycle to an end.
                                    isLoading = false
                                }
                            }
                        }
                    }, update = { webView ->
                        val urlToLoad =
                            "$baseUrl/webview/appchart/${selectedTimeRange}/"
                        // Ensure cookies are synced and reload when the URL or token changed
                        updateWebViewCookies(tokenValue, domain) {
                            // Same reload rule as in the factory. When the URL and tag already
                            // match, recompositions only refresh the cookie.
                            if (webView.url != urlToLoad || webView.tag != tokenValue) {
                                webView.tag = tokenValue
                                webView.clearCache(true)
                                webView.loadUrl(urlToLoad)
                                isLoading = true
                            }
                        }
                    }, onRelease = { webView ->
                        webView.destroy()
                    })
                }
                // Comes after the WebView in the Box and has zIndex 2, so the semi-transparent
                // panel and spinner draw above the chart while isActuallyLoading is true.
                if (isActuallyLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(360.dp)
                            .background(
                                Color.White.copy(
                                    alpha = .5f
                                ),
                                RoundedCornerShape(12.dp)
                            )
                            .zIndex(2f),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(40.dp),
                                color = ThemeUtils.colors.predictPricePrimary,
                                strokeWidth = 4.dp
                            )
                            Text(
                                text = "درحال آماده\u200cسازی نمودار ...",
                                style = ThemeUtils.typography.regular
                            )
                        }
                    }
                }
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 12.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HelpChart("قیمت دلار", Color(0xFF5BC85F))
                Spacer(modifier = Modifier.width(12.dp))
                HelpChart("پیش\u200cبینی قیمت", Color(0xFF125EDA))
            }
            Spacer(modifier = Modifier.height(4.dp))
            // isLocked is passed as the chip row's isActuallyLoading argument.
            SelectableChipRow(mutableList.value, isLocked, selectedTimeRange) {
                // The order matters little here, because these are state writes that take effect
                // on the next recomposition. The new selectedTimeRange re-keys the effect above
                // and changes the WebView URL.
                selectedS = it
                selectedTimeRange = it.value
                chartRangeItem.value = selectedS
                isLockedSelected = selectedS.locked
                rangeLocked(isLockedSelected)
                // The parent hears about a range change only for unlocked ranges. Locked ones are
                // reported through rangeLocked alone.
                if (!isLockedSelected) {
                    timeRange(it.value)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))

        }
    }
}

/**
 * One chip per range, laid out horizontally. Selection is matched on the value string, so two
 * ranges sharing a value would both show as selected.
 */
@Composable
fun SelectableChipRow(
    items: List<ChartRangeModel>,
    isActuallyLoading: Boolean,
    selected: String,
    onItemSelected: (ChartRangeModel) -> Unit
) {
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFF6F7FB),
                shape = RoundedCornerShape(100.dp)
            )
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween spreads the chips when they fit. When they are wider than the row,
        // horizontalScroll lets the user swipe through them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            items.forEach {
                // The first argument is true only for the selected chip and only when the incoming
                // flag is true.
                SelectableChip(
                    isActuallyLoading && it.value == selected,
                    text = it.name,
                    isSelected = it.value == selected
                ) { onItemSelected(it) }
            }
        }
    }
}

/**
 * Clears every cookie in the app's shared WebView cookie store, not only auth_token, then sets a
 * single auth_token cookie for the domain. onComplete runs only inside the removal callback, after
 * the new cookie is set and flushed, so a load started there carries it.
 */
private fun updateWebViewCookies(
    token: String,
    domain: String,
    onComplete: () -> Unit
) {
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)

    // Removal is asynchronous. Setting the cookie outside this callback could let the removal wipe
    // it.
    cookieManager.removeAllCookies { stillCookies ->

        val newCookie = "auth_token=$token; Path=/; Domain=$domain; Secure; HttpOnly; SameSite=Lax"
        val cookieUrl = "https://$domain"
        cookieManager.setCookie(cookieUrl, newCookie)
        // Flush writes the cookie store to persistent storage before the page load begins.
        cookieManager.flush()

        onComplete()
    }
}
@Preview(showSystemUi = true)
@Composable
fun PrevDollar() {
    Directionality() {
    }

}

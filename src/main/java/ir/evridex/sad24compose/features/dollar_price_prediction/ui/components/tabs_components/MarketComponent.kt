/*
 * Builds the market section of the dollar price prediction screen from a nullable Market: a header
 * with an optional help sheet, sentiment chips that drive a gradient bar, a rates list, an
 * expandable list, and ad banners in two fixed slots. Every part reads from market through
 * null-safe access, so a null market or null field just leaves that part out. MarketComponent also
 * loads a stored ad list once and filters it by adsLocation, placing location 11 after the rates
 * and location 12 after the expandable list. One boolean state is written by the help icon and
 * cleared by the bottom sheet's dismiss callback. Banner clicks call Utils.handleComposeAction and
 * then log an analytics event in a coroutine.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.ChoiceChipGroup
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Market
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.MarketRate
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Sentiment
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.ExpandableList
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.GradientProgressBar
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet.HelpBottomSheet
import kotlinx.coroutines.launch

/**
 * Draws the rates block: a title, a divider, then one row per rate with icon, title and
 * description on the start side and the formatted price on the end side. A null or empty list
 * leaves only the title and divider.
 */
@Composable
fun CryptoMarket(list: List<MarketRate>?) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("نرخ بازار", style = ThemeUtils.typography.bold)
        Spacer(Modifier.height(8.dp))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            color = Color(0xFFF7F7F7)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The index is kept only to decide whether a divider follows the row.
            list?.forEachIndexed { index, rate ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        AsyncImage(
                            model = rate.icon,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(40.dp)
                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(rate.title, style = ThemeUtils.typography.bold)
                            Text(
                                rate.description, style = ThemeUtils.typography.regular.copy(
                                    color = Color(0xFF707070), fontSize = 12.sp
                                )
                            )
                        }
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The price string picks both flags. With priceType "2" and price "58000",
                        // withUnit is true and isDouble is false. With priceType "1" and price
                        // "12.5", withUnit is false and isDouble is true.
                        Text(
                            rate.price.toCurrencyFormatted(
                                withUnit = rate.priceType != "1",
                                isDouble = rate.price.contains(".")
                            ),
                            style = ThemeUtils.typography.medium
                        )
                    }
                }
                // Dividers go only between rows, so three rates get two dividers and a single rate
                // gets none.
                if (index != list.lastIndex)
                    DashedDivider(
                        color = Color(
                            0xFFE7E7E7
                        ), thickness = 2.dp
                    )
            }
        }
    }
}

//Market box
@Composable
fun MarketComponent(
    navController: NavController, market: Market?, isVisible: Boolean
) {
    val context = LocalContext.current
    // remember keeps one repository across recompositions, built on the application context.
    val repo = remember { PreferenceRepository(context.applicationContext) }
    // Stays null until the LaunchedEffect below fills it. While it is null, both banner loops draw
    // nothing.
    val adsModel = remember {
        mutableStateOf<List<AdsModel>?>(
            null
        )
    }
    // Set to true by the help icon and back to false by the sheet's dismiss callback.
    // AppBottomSheet reads it on every recomposition.
    val showBottomSheet = remember { mutableStateOf(false) }
    // The scope belongs to this composition, so analytics coroutines launched from banner clicks
    // are cancelled if the component leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The Unit key makes the stored ads load once each time this enters composition, and they are
    // not reloaded afterwards. If the stored value fails to parse, adsModel
    // stays null and no ad renders.
    LaunchedEffect(Unit) {
        try {
            // The ad list is read as a stored string under the "ListAds" key and parsed on the
            // next line.
            val jsonAds = repo.getPreference("ListAds", context.applicationContext)
            adsModel.value = JsonHelper.deserializeList(jsonAds, AdsModel::class.java)
        } catch (e: Exception) {
            // no ads are shown when the stored list can't be read
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("نبض بازار", style = ThemeUtils.typography.bold, fontSize = 18.sp)
                // The help icon appears only when helpModel exists. The sheet below is still
                // composed either way, with empty-string fallbacks.
                if (market?.helpModel != null) {
                    val interaction = remember { MutableInteractionSource() }
                    Icon(painter = painterResource(R.drawable.ic_question_circle),
                        contentDescription = null,
                        tint = androidx.compose.ui.graphics.Color.Unspecified,
                        modifier = Modifier.clickable(interaction, null) {
                            showBottomSheet.value = true
                        })
                }
            }

            // The content lambda receives onClose from AppBottomSheet and passes it on, so
            // HelpBottomSheet can close itself through the same dismiss path.
            AppBottomSheet(
                showBottomSheet.value,
                title = market?.helpModel?.title ?: "",
                { showBottomSheet.value = false }) { onClose ->
                val description = market?.helpModel?.description ?: ""
                val longDescription = market?.helpModel?.longDescription ?: ""
                HelpBottomSheet(description, longDescription, onClose)
            }
            Spacer(Modifier.height(12.dp))
            // market is a parameter, so after the null check the compiler treats sentiments as
            // non-null inside this block.
            if (market?.sentiments != null && market.sentiments.isNotEmpty()) {
                // sentiments is non-empty here, so the first entry can be read.
                // The selection is remembered without a key, so it stays on the chip picked first
                // even if a new market arrives later.
                val selectedItem =
                    remember { mutableStateOf(Sentiment(market.sentiments[0].title, market.sentiments[0].value)) }
                // Picking a chip replaces the selected Sentiment. That recomposes
                // GradientProgressBar with the new value.
                ChoiceChipGroup(market.sentiments, selectedItem.value, {
                    selectedItem.value = it
                })
                Spacer(Modifier.height(24.dp))
                // The bar's progress is the value field of whichever Sentiment is selected.
                GradientProgressBar(progress = selectedItem.value.value)
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            thickness = 8.dp,
            color = ThemeUtils.colors.background
        )
        // A null market passes null here, so CryptoMarket shows only its title and divider.
        CryptoMarket(list = market?.marketRate)

        // First ad slot: only entries with adsLocation 11 render, and each match adds its own
        // spacer and banner, so several matches stack in list order.
        adsModel.value?.forEach { adsData ->
            if (adsData.adsLocation == 11) {
                Spacer(Modifier.height(24.dp))
                val interaction = remember { MutableInteractionSource() }
                AsyncImage(model = adsData.urlImage,
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(interaction, null) {
                            // The click first hands the open mode and target URL to
                            // handleComposeAction, then logs an event named after the slot, for
                            // example "ads_location_11".
                            Utils.handleComposeAction(context, navController, adsData.modelOpenAds, adsData.urlAds)
                            coroutineScope.launch {
                                Utils.analytics("ads_location_${adsData.adsLocation}", context)
                            }
                        })
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            thickness = 8.dp,
            color = ThemeUtils.colors.background
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No explicit list is passed; the whole market object is handed over with an icon and
            // a title.
            ExpandableList(
                list = null,
                market,
                R.drawable.ic_document,
                "خبرهای تاثیرگذار بازار",
            )
        }
        // Second ad slot, below the expandable list: only entries with adsLocation 12, handled the
        // same way as the first slot. Clicks here log "ads_location_12".
        adsModel.value?.forEach { adsData ->
            if (adsData.adsLocation == 12) {
                Spacer(Modifier.height(24.dp))
                val interaction = remember { MutableInteractionSource() }
                AsyncImage(model = adsData.urlImage,
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(interaction, null) {
                            Utils.handleComposeAction(context, navController, adsData.modelOpenAds, adsData.urlAds)
                            coroutineScope.launch {
                                Utils.analytics("ads_location_${adsData.adsLocation}", context)
                            }
                        })
            }
        }
    }
}


/**
 * Previews the component with a null market, so only titles, dividers, the expandable list and any
 * stored ads appear. Directionality wraps it to set the layout direction.
 */
@Composable
@Preview(showSystemUi = true)
fun MarketPreview() {
    Directionality {
        MarketComponent(rememberNavController(), null, true)
    }
}

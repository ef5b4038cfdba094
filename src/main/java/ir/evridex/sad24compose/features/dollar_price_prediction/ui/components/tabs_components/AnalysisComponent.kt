/*
 * Renders a dollar-analysis tab with two parts: a card of analysis rows built from the tab's list,
 * and a second card that passes the same tab to ExpandableList, with promotional images read from
 * stored preferences placed around them. AnalysisComponent loads the ad list once from
 * PreferenceRepository into state. It then splits the rows into the first four and the rest, and
 * wraps the first card in a BlurOverlay that receives the negated activeLock flag. AnalysisItem
 * draws each row: a title, an optional help sheet, a coloured percent with a value, and one of two
 * progress widgets chosen by progressModel.type. Ad images are placed by adsLocation 7 or 8; a tap
 * runs the ad's action and logs an analytics event.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.basicMarquee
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.BlurOverlay
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.ExpandableContent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Analysis
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ListItem
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.AlertComponent
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.DynamicSentimentRange
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.ExpandableList
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.SentimentSlider
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet.HelpBottomSheet
import kotlinx.coroutines.launch

/**
 * Composes the whole tab from the Analysis model. activeLock only feeds the overlay of the first
 * card, while hasSub and navController are also forwarded to ExpandableList and the ad click
 * handler.
 */
@Composable
fun AnalysisComponent(
    navController: NavController,
    tab: Analysis,
    activeLock: Boolean,
    hasSub: Boolean
) {

    val context = LocalContext.current
    // remember keeps one repository for as long as this composable stays in composition, built
    // from the application context rather than the current one.
    val repository = remember { PreferenceRepository(context.applicationContext) }
    // Null until the effect below finishes, and stays null if loading fails. Every ad block checks
    // it with ?. so nothing ad-related is drawn in that state.
    var adsModel by remember { mutableStateOf<List<AdsModel>?>(null) }

    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        try {
            // Deserialisation can throw on bad JSON; the catch then leaves adsModel null, so no ad
            // images are drawn.
            // LaunchedEffect(Unit) runs this once per entry into composition, not on
            // recomposition.
            val adsString = repository.getPreference("ListAds", context.applicationContext)
            // adsModel is backed by mutableStateOf, so this assignment triggers recomposition and
            // the ad images below appear once the list has loaded.
            adsModel = JsonHelper.deserializeList(adsString, AdsModel::class.java)
        } catch (_: Exception) {
            // در صورت خطا، adsModel تغییری نمی‌کند
        }
    }

    // A null list becomes empty. take and drop never throw on short lists: with 6 rows fixedItems
    // gets 4 and expandableItems gets 2; with 3 rows fixedItems gets all 3 and expandableItems is
    // empty.
    val list = tab.list ?: emptyList()
    val fixedItems = list.take(4)
    val expandableItems = list.drop(4)
    val analysisList = list

    // Everything inside is laid out right to left, so Row children start from the right edge and
    // start padding means the right side.
    Directionality(LayoutDirection.Rtl) {


        Column {
            // The overlay is handed a message and !activeLock, so activeLock = true passes false
            // and activeLock = false passes true. The analysis card is its content.
            BlurOverlay(
                navController = navController,
                heightOverlay = "تحلیل دلار و جمع بندی پیشنهادی هوش مصنوعی نیازمند اشتراک پلاس است.",
                isRefreshing = !activeLock) {

                // --- کارت تحلیل دلار ---
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_dollar_analysis),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "تحلیل دلار",
                            style = ThemeUtils.typography.medium
                        )
                    }
                    Spacer(Modifier.height(12.dp))

                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color(0xFFF5F5F5)
                    )

                    Spacer(Modifier.height(12.dp))

                    fixedItems.forEachIndexed { index, analysisItem ->

                        AnalysisItem(analysisItem)
                        // This compares against the last index of the full list, not of
                        // fixedItems. With 6 rows (lastIndex 5) all four fixed rows get a divider,
                        // including the fourth one above the expandable part. With 3 rows
                        // (lastIndex 2) the third row gets none, and with exactly 4 rows the
                        // fourth gets none.
                        if (index != analysisList.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                color = Color(0xFFF5F5F5)
                            )
                        }

                    }
                    // The alert built from alertTitle and alert sits inside this block, so it is
                    // composed only when the list has more than four rows.
                    if (expandableItems.isNotEmpty()) {

                        // Everything in this lambda goes to ExpandableContent: the remaining rows,
                        // the spacers and the alert.
                        ExpandableContent({
                            Column {


                                expandableItems.forEachIndexed { index, analysisItem ->

                                    AnalysisItem(analysisItem)
                                    // Here the check uses the expandable sublist's own last index,
                                    // so no divider follows the final row.
                                    if (index != expandableItems.lastIndex) {
                                        HorizontalDivider(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(vertical = 12.dp),
                                            color = Color(0xFFF5F5F5)
                                        )
                                    }

                                }
                            }


                            Spacer(Modifier.height(24.dp))

                            AlertComponent(
                                backgroundColor = Color(0xFFF2F3F7),
                                icon = R.drawable.ic_graph_ai_model,
                                title = tab.alertTitle,
                                description = tab.alert
                            )

                            Spacer(Modifier.height(24.dp))
                        })

                    }
                }
            }

            // Runs over the loaded ads in list order, and the index is ignored. Only entries with
            // adsLocation 7 are drawn here, between the analysis card and the thick divider. Each
            // gets its own 24dp top spacer and side padding.
            adsModel?.forEachIndexed { _, model ->
                if (model.adsLocation == 7) {
                    Column {
                        Spacer(Modifier.height(24.dp))

                        AsyncImage(
                            model = model.urlImage,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .wrapContentHeight()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) {
                                    // The ad's action and its value are handled first, right in
                                    // the click callback. Only the analytics call is moved into a
                                    // coroutine.
                                    Utils.handleComposeAction(
                                        context,
                                        navController,
                                        action = model.modelOpenAds,
                                        actionValue = model.urlAds
                                    )
                                    // scope comes from rememberCoroutineScope, so the launched
                                    // logging belongs to this composition. The event name is built
                                    // from the location, e.g. "ads_location_7".
                                    scope.launch {
                                        Utils.analytics("ads_location_${model.adsLocation}", context)
                                    }
                                },
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }

            // An 8dp divider in the theme background colour, with 24dp of vertical padding,
            // separates the analysis card from the summary card.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                thickness = 8.dp,
                color = ThemeUtils.colors.background
            )


            // --- کارت جمع بندی مدل ---
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                // The whole tab is passed here with a null second argument, a help icon and a
                // fixed title. hasSub and navController reach ExpandableList only through this
                // call.
                ExpandableList(tab,
                    null,
                    R.drawable.ic_help_dollar,
                    "جمع‌بندی مدل هوش‌مصنوعی",
                    hasSub,
                    navController
                )

                Spacer(Modifier.height(24.dp))

                // Ads with adsLocation 8 follow the summary list. They sit inside the padded
                // column, so unlike location 7 they have no padding or spacer of their own.
                adsModel?.forEachIndexed { _, model ->
                    if (model.adsLocation == 8) {

                        AsyncImage(
                            model = model.urlImage,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) {
                                    Utils.handleComposeAction(
                                        context,
                                        navController,
                                        action = model.modelOpenAds,
                                        actionValue = model.urlAds
                                    )
                                    scope.launch {
                                        Utils.analytics("ads_location_${model.adsLocation}", context)
                                    }
                                },
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }

    }
}

/**
 * Draws one analysis row: a header with the title and values, then an optional progress widget
 * below it.
 */
@Composable
fun AnalysisItem(analysisItemModel: ListItem) {
    // Each row keeps its own help-sheet flag. The question icon sets it to true, and the sheet's
    // onDismiss sets it back to false.
    var showHelp by remember { mutableStateOf(false) }

    Column {
        // SpaceBetween pushes the title group and the value group to opposite ends. Under the RTL
        // Directionality of AnalysisComponent, the title ends up on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = analysisItemModel.title,
                    style = ThemeUtils.typography.regular
                )

                // The icon exists only when helpModel is present, and showHelp is set to true only
                // from this icon. So in this code the sheet opens only for rows that have help
                // content.
                if (analysisItemModel.helpModel != null) {
                    Icon(
                        painter = painterResource(R.drawable.ic_question_circle),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            showHelp = true
                        }
                    )
                }
            }

            // The sheet's visibility follows showHelp. The elvis fallbacks give empty strings when
            // helpModel is null.
            AppBottomSheet(
                showHelp,
                analysisItemModel.helpModel?.title ?: "",
                onDismiss = {
                    showHelp = false
                }
            ) {

                // it is the lambda that AppBottomSheet hands to its content. Passing it as
                // onBackClick lets the help sheet's back action use whatever AppBottomSheet
                // supplies.
                HelpBottomSheet(
                    analysisItemModel.helpModel?.description ?: "",
                    analysisItemModel.helpModel?.longDescription ?: "",
                    onBackClick = it
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Only how the value is written differs between the two branches. isPrice formats
                // it with toCurrencyFormatted(withUnit = true), while the else branch shows the
                // raw string with left-to-right direction.
                if (analysisItemModel.isPrice) {
                    // The minus sign is removed and the sign is shown by colour instead: "-2.5"
                    // shows as "2.5" in red, "1.2" in green. A null percent shows empty text, and
                    // since null?.contains gives null, which is not true, the colour falls to
                    // green.
                    Text(
                        analysisItemModel.percent?.replace("-", "") ?: "",
                        modifier = Modifier.padding(start = 4.dp),
                        style = ThemeUtils.typography.regular.copy(
                            color = if (analysisItemModel.percent?.contains("-") == true)
                                Color(0xFFEB5757) else Color(0xFF28A745), textDirection = TextDirection.Ltr
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Clip
                    )
                    // basicMarquee scrolls the single-line value when it is wider than its space.
                    // Int.MAX_VALUE iterations keeps it scrolling for as long as it is shown, and
                    // Clip cuts the text instead of adding an ellipsis.
                    Text(
                        modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                        text = analysisItemModel.value.toCurrencyFormatted(withUnit = true),
                        style = ThemeUtils.typography.regular,
                        maxLines = 1,
                        overflow = TextOverflow.Clip
                    )

                } else {
                    Text(
                        analysisItemModel.percent?.replace("-", "") ?: "",
                        modifier = Modifier.padding(start = 4.dp),
                        style = ThemeUtils.typography.regular.copy(
                            color = if (analysisItemModel.percent?.contains("-") == true)
                                Color(0xFFEB5757) else Color(0xFF28A745), textDirection = TextDirection.Ltr
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Clip
                    )
                    Text(
                        modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                        text = analysisItemModel.value,
                        style = ThemeUtils.typography.regular.copy(textDirection = TextDirection.Ltr),
                        maxLines = 1,
                        overflow = TextOverflow.Clip
                    )

                }
            }

        }
        // progressModel.type picks the widget: 2 gives DynamicSentimentRange and 1 gives
        // SentimentSlider. A null model or any other type draws nothing, and at most one of the
        // two checks can match.
        if (analysisItemModel.progressModel != null && analysisItemModel.progressModel.type == 2)
            DynamicSentimentRange(
                value = analysisItemModel.progressModel.value,
                startValue = analysisItemModel.progressModel.startValue,
                endValue = analysisItemModel.progressModel.endValue,
                textStart = analysisItemModel.progressModel.start,
                textCenter = analysisItemModel.progressModel.center,
                textEnd = analysisItemModel.progressModel.end
            )

        if (analysisItemModel.progressModel != null && analysisItemModel.progressModel.type == 1)
            // The slider takes the model's value as its initialValue, with the same range bounds
            // and the start, center and end labels as the range widget.
            SentimentSlider(
                initialValue = analysisItemModel.progressModel.value,
                startValue = analysisItemModel.progressModel.startValue,
                endValue = analysisItemModel.progressModel.endValue,
                textStart = analysisItemModel.progressModel.start,
                textCenter = analysisItemModel.progressModel.center,
                textEnd = analysisItemModel.progressModel.end
            )
    }


}

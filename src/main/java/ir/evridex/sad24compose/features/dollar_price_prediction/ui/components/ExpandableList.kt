/*
 * Draws an icon and a bold title above an ExpandableContent body. The body's rows come from an
 * Analysis list and a Market news list. When both are given, both are drawn, analysis rows first.
 * The rows are locked behind BlurOverlay only when hasSub is false and a navController is present.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.BlurOverlay
import ir.evridex.sad24compose.common.components.ExpandableContent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Analysis
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Market
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.AnalysisItem

/**
 * A titled, expandable card: the analysis rows of [list] or the news of [market]. Without a
 * subscription ([hasSub] false) the rows stay under the subscription lock.
 */
@Composable
fun ExpandableList(
    list: Analysis?,
    market: Market?,
    icon: Int,
    title: String,
    hasSub: Boolean = true,
    navController: NavController? = null
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // An unspecified tint keeps the drawable's own colors.
            Icon(painterResource(icon), contentDescription = null, tint = Color.Unspecified)
            Text(title, style = ThemeUtils.typography.bold)
        }
        Spacer(Modifier.height(12.dp))
        ExpandableContent(content = {
            if (!hasSub && navController != null) {
                BlurOverlay(
                    navController = navController,
                    heightOverlay = "مشاهده این بخش نیازمند اشتراک پلاس است."
                ) { ExpandableRows(list, market) }
            } else {
                ExpandableRows(list, market)
            }
        })
    }
}

/**
 * Both branches above use this one composable, so the rows under the lock are the same ones shown
 * without it.
 */
@Composable
private fun ExpandableRows(list: Analysis?, market: Market?) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A null Analysis, a null inner list or a null Market adds no rows. If everything is null,
        // the column is empty.
        list?.list?.forEach { AnalysisItem(it) }
        market?.news?.forEach { news ->
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(news.title, style = ThemeUtils.typography.medium)
                Text(news.description, style = ThemeUtils.typography.regular)
                // The date text always takes this fixed gray, whatever the theme.
                Text(news.dateTime, style = ThemeUtils.typography.regular.copy(color = Color(0xFFA6A6A6)))
            }
        }
    }
}

/*
 * Renders a titled two-column grid of link cards from a list of Useful items and handles taps on
 * them. UsefulLinks lays out one GridItem per item in a FlowRow and attaches the click handling.
 * GridItem only draws a card, dimming it according to the item's status. On tap, status 0 shows an
 * error toast, while any other status hands the item's link to Utils.handleComposeAction. Every
 * tap also sends the item's analytics key to Utils.analytics.
 */
package ir.evridex.sad24compose.features.hub.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.features.hub.domain.models.Useful
import kotlinx.coroutines.launch

@Composable
fun UsefulLinks(
    useful: List<Useful>,
    navController:NavController,
) {
    // The context and scope are read during composition because the click lambdas run outside it;
    // the toast, the link action and analytics all need this context.
    val context= LocalContext.current
    val scope= rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = "لینک های پرکاربرد",
            style = ThemeUtils.typography.regular,
        )
        // With two items per row and weight(1f) on each, the items split each row equally; with
        // five items the rows hold 2, 2 and 1, and the lone last item takes the whole row width.
        FlowRow(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 2,
        ) {
            useful.forEach { item->
                key(item.linkId) {
                    GridItem(
                        useful = item,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = {
                                if(item.status==0){
                                    SystemToast.show(
                                        message = "درحال حاضر این آیتم غیرفعال است.",
                                        context = context,
                                        type = AppToastType.Error
                                    )
                                }else{
                                    Utils.handleComposeAction(context,navController, item.modelOpenUrl, item.link)
                                }
                                scope.launch {
                                    Utils.analytics(item.analyticKey,context)
                                }
                            })
                    )
                }
            }
        }
    }
}

@Composable
fun GridItem(useful: Useful,modifier: Modifier = Modifier){
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = if(useful.status==1) Color.White else Color(0xFFE6E6E6)),
        border = BorderStroke(1.dp, Color(0xFFE3E3E3))
    ){
        Row(modifier = Modifier
            .height(72.dp)
            .padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = useful.imageUrl, contentDescription = null,
                modifier = Modifier.size(38.dp),error = painterResource(R.drawable.ic_logo_placeholder)
                , alpha = if(useful.status==0) 0.40f else 1f
            )
            // The text colour follows the same rule as the icon alpha: grey only for status 0,
            // black otherwise.
            Text(useful.text,modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp),style = ThemeUtils.typography.regular.copy(color = if(useful.status==0) Color(0xFFBABABA) else Color.Black, fontSize = 12.sp,lineHeight = 20.sp))

        }
    }
}

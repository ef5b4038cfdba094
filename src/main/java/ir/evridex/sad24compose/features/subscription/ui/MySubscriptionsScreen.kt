/*
 * Builds the subscriptions screen as a light-grey, full-width column that holds a toolbar above a
 * lazy list with one item, which draws the subscription content. On first composition it asks the
 * view model for subscriptions. It then reads a stored ads list from preferences and parses it
 * into state that the content reads. The title and help link come from IntentProvider, with
 * fallbacks.
 */
package ir.evridex.sad24compose.features.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.SystemUiHelper
import ir.evridex.sad24compose.features.subscription.viewmodel.MySubscriptionViewModel

@Composable
fun MySubscriptionsScreen(navController: NavController) {
    val context = LocalContext.current
    // Remembered, so one repository is kept across recompositions; it is built from the
    // application context.
    val repository = remember { PreferenceRepository(context.applicationContext) }
    val scope = rememberCoroutineScope()
    // Stays empty until the stored ads list is read and parsed. It also stays empty if that step
    // throws.
    val adsList = remember { mutableStateOf<List<AdsModel>>(emptyList()) }
    // A new factory is made on each recomposition. viewModel only uses it when no instance exists
    // yet for the current owner, so the existing model is otherwise reused.
    val factory =
        GenericViewModelFactory { MySubscriptionViewModel.create(context = context) }
    val model = viewModel<MySubscriptionViewModel>(factory = factory)
    val title = IntentProvider.getString("Text", "اشتراک\u200cهای من")
    val helpLink = IntentProvider.getString("Help", "")
    SystemUiHelper.SetSystemBarsColor()
    // Keyed on Unit, so this runs once when the screen enters composition. Any exception is
    // swallowed; if the subscription request throws, the ads list is never read.
    LaunchedEffect(Unit) {
        try {
            model.getMySubscriptions()
            val adsListStr =
                repository.getPreference("ListAds", context.applicationContext)
            adsList.value = JsonHelper.deserializeList(adsListStr, AdsModel::class.java)
        } catch (ex: Exception) {
        }
    }
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFFF9F9F9))
            .navigationBarsPadding(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Toolbar
        ToolbarComponent(
            navController,
            title,
            helpLink,
            ThemeUtils.colors.predictPricePrimary
        )
        LazyColumn {
            item {
                // The content returns a function, which is called at once with this item's scope
                // as its argument.
                MySubscriptionsItemContent(model, context, adsList, navController, scope)(this)
            }
        }
    }
}

/**
 * Renders the screen inside Directionality, using a NavController from rememberNavController.
 */
@Preview(showSystemUi = true)
@Composable
fun MySubsPreview() {
    val context = LocalContext.current
    Directionality {
        MySubscriptionsScreen(rememberNavController())
    }
}

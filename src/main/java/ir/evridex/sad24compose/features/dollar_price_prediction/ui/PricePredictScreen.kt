/*
 * Shows the dollar price prediction screen. It reads the prediction from PredictPriceViewModel and
 * builds tabs from whichever result sections are present. Three effects run beside the UI. One
 * copies comment info into SharedPrefManager and rebuilds the pending comments. One refreshes once
 * on entry and picks the first chart range. One checks the cached copy for the selected period and
 * asks UpdateByTimeViewModel to refresh it once it has expired. Prices is a small centered label
 * pair: a price with a gray title beneath it.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.SecureScreen
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeManager
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.common.theme.theme_colors.DarkAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LightAppColorScheme
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.core.utils.SystemUiHelper
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.DynamicTab
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.UpdateByTimeViewModel
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun PricePredictScreen(navController: NavController) {
    SecureScreen()
    val colors = if (ThemeManager.isDarkTheme)
        DarkAppColorScheme
    else
        LightAppColorScheme
    SystemUiHelper.SetSystemBarsColor()
    val context = LocalContext.current
    val activity = context as? Activity
    // viewModel() runs the factory only when the current ViewModelStoreOwner has no instance yet,
    // so recomposition reuses the same view model.
    val viewModel: PredictPriceViewModel = viewModel(factory = GenericViewModelFactory {
        PredictPriceViewModel.create(context)
    })
    val viewModelUpdate: UpdateByTimeViewModel =
        viewModel(factory = GenericViewModelFactory { UpdateByTimeViewModel.create(context) })
    val prediction = viewModel.prediction.collectAsState()
    val result = prediction.value?.result
    // Passed on as isLoading, so the content shows its loading state until the prediction flow
    // emits a non-null value.
    val isEnabled = prediction.value == null
    // Null when the context is not an Activity or the intent has no "Help" extra.
    val helpMessage = activity?.intent?.getStringExtra("Help")
    val expandedNickNameDialog = remember { mutableStateOf(false) }

    // Keyed on result, so the list is rebuilt only when a new result arrives. Each absent section
    // becomes a null entry that is dropped later. For example, a result with only market and
    // comments yields two tabs, in that order.
    val dynamicTabs = remember(result) {
        listOf(
            result?.analysis?.let {
                DynamicTab(
                    "analysis",
                    it.tabTitle
                )
            },
            result?.calculation?.let {
                DynamicTab(
                    "calculation",
                    it.tabTitle
                )
            },
            result?.market?.let { DynamicTab("market", it.tabTitle) },
            result?.comments?.let { DynamicTab("comments", it.tabTitle) }
        )
    }
    // Starts empty, so the expiry effect below also runs once at first composition with an empty
    // period.
    val selectedPeriod = remember { mutableStateOf("") }

    // Store the comment info of the prediction and rebuild the pending comments
    LaunchedEffect(result) {
        // Runs again whenever result changes. Clearing first keeps repeated runs from appending
        // the same inactive comments twice.
        result?.comments?.let {
            SharedPrefManager.getInstance().saveInt("countComments", it.countOfComments)
            SharedPrefManager.getInstance().saveString("nickName", it.nickName)
            SharedPrefManager.getInstance().saveBoolean("hasNickName", it.hasNickName)
            viewModel.pendingComments.clear()
            viewModel.pendingComments += it.inActiveComments.map { item ->
                PendingCommentModel(item.nickName, item.comment, item.avatar)
            }
        }
    }

    // Refresh the prediction once on screen load
    LaunchedEffect(Unit) {
        viewModel.refreshPredictionFromServer()
        // This reads the state after the refresh call. If there is no result yet, or chartRange is
        // null or empty, the key falls back to "weekly".
        val chartPeriod =
            prediction.value?.result?.chartRange?.firstOrNull()?.value ?: "weekly"
        viewModel.updateKey(chartPeriod)
        SharedPrefManager.getInstance().saveBoolean("showedIntro", true)
    }
    // Refresh the selected period's data when its cached copy has expired
    LaunchedEffect(selectedPeriod.value) {
        // Epoch seconds, so cacheTime is compared as seconds.
        val currentTimeInSecond = Instant.now().epochSecond
        val prefRepository = PreferenceRepository(context)
        // The stored prefs for the selected period are read off the main thread before the expiry check.
        val predictionPrefs = withContext(Dispatchers.IO) {
            PredictionPrefsLoader(prefRepository, selectedPeriod).load()
        }
        val tabsDataModel =
            JsonHelper.deserialize(predictionPrefs?.paramValue.toString(), TabsDataModel::class.java)
        val cacheTimeSaved: Long? = tabsDataModel?.result?.cacheTime

        // Refreshes only when a cache time exists and is strictly in the past. With cacheTime
        // 1000, a now of 1005 triggers an update, while 1000 or a null cacheTime does not.
        if (cacheTimeSaved != null && cacheTimeSaved < currentTimeInSecond) {
            viewModelUpdate.updateByTimePredictions(selectedPeriod.value)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarComponent(
            navController = navController,
            title = "\u067e\u06cc\u0634\u200c\u0628\u06cc\u0646\u06cc \u0642\u06cc\u0645\u062a \u062f\u0644\u0627\u0631",
            help = helpMessage,
            color = colors.predictPricePrimary
        )
        LazyColumn(modifier = Modifier) {
            item {
                // Receives the shared state holders selectedPeriod and the dialog flag as
                // rangeLock, so anything the content writes to them reaches this screen's effects.
                // The tab list is filtered here so only present sections appear.
                PricePredictBoxContent(
                    colorScheme = colors,
                    isLoading = isEnabled,
                    viewModel = viewModel,
                    result = result,
                    viewModelUpdate = viewModelUpdate,
                    navController = navController,
                    tabsFromServer = dynamicTabs.filterNotNull(),
                    prediction = prediction,
                    rangeLock = expandedNickNameDialog,
                    selectedPeriod = selectedPeriod
                ).Content()
            }
        }
    }

}

/**
 * Centers the price above its gray title, with an 8dp gap between them.
 */
@Composable
fun Prices(price: String, title: String) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = price,
            style = ThemeUtils.typography.medium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            style = ThemeUtils.typography.medium.copy(color = Color.Gray)
        )
    }
}

/*
 * Builds the main prediction column. On each composition it first copies comment data from result
 * into shared preferences and the view model. It then shows either the market comparison chart or,
 * while no prediction is held, requests one, and finally renders the tabs the server defined.
 * rangeLock and selectedPeriod are MutableState objects owned by the caller and shared by the
 * chart callbacks, the fetch step and AnalysisTab, so a lock set in one place gates range changes
 * in all of them.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.DynamicTab
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.MarketComparisonChart
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.DynamicTabComponent
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.UpdateByTimeViewModel

internal class PricePredictColumnContent(
    private val result: Result?,
    private val viewModel: PredictPriceViewModel,
    private val viewModelUpdate: UpdateByTimeViewModel,
    private val navController: NavController,
    private val tabsFromServer: List<DynamicTab>,
    private val prediction: State<TabsDataModel?>,
    private val rangeLock: MutableState<Boolean>,
    private val selectedPeriod: MutableState<String>,
) {
    @Composable
    fun Content() {
        // Store nickname status and pending comments
        result?.let {
            // This block runs during composition, so the preference write and setPendingComments
            // repeat on every recomposition where result is non-null. A null result leaves both
            // untouched.
            val hasNickNameState = it.comments.hasNickName

            // Update SharedPrefManager with current state
            SharedPrefManager.getInstance().saveBoolean("hasNickName", hasNickNameState)

            // Inactive comments from the server become pending comments; the API nickName is
            // stored as name.
            viewModel.setPendingComments(
                it.comments.inActiveComments.map { pendingCommentModelApi ->
                    PendingCommentModel(
                        name = pendingCommentModelApi.nickName,
                        comment = pendingCommentModelApi.comment,
                        avatar = pendingCommentModelApi.avatar
                    )
                }
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Market comparison chart, or fetch predictions while none are loaded
            prediction.value?.let {
                // rangeLocked lets the chart set the shared lock, and while it is true timeRange
                // ignores picked ranges. For example, after rangeLocked(true), picking a new range
                // changes neither the key nor selectedPeriod until rangeLocked(false) arrives.
                // isLocked mirrors the update view model's loading flag.
                MarketComparisonChart(
                    navController = navController,
                    tabsDataModel = it,
                    rangeLocked = { isFirst ->
                        rangeLock.value = isFirst
                    },
                    timeRange = { range ->
                        if (!rangeLock.value) {
                            viewModel.updateKey(range)
                        }
                        if (!rangeLock.value) {
                            // The fetch branch below reads selectedPeriod, so a range accepted
                            // here becomes the period requested the next time prediction is null.
                            selectedPeriod.value = range
                        }
                    },
                    isLocked = viewModelUpdate.uiState.isLoading
                )
            } ?: run {
                // Fetch predictions for the selected period
                if (!rangeLock.value) {
                    // This is called from composition, so each recomposition issues another
                    // request for selectedPeriod.value while prediction stays null and the lock is
                    // off. With the lock on, nothing is requested and the chart area stays empty.
                    viewModelUpdate.updateByTimePredictions(selectedPeriod.value)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Render dynamic tabs from server
            if (tabsFromServer.isNotEmpty()) {
                // Get the current result data
                val currentResult = result
                // Tabs appear only when the server sent at least one tab and result is non-null.
                // Otherwise this section renders nothing but the spacers around it.
                if (currentResult != null) {
                    // onLoadContent maps a tab id to a composable lambda. The four known ids each
                    // build their tab from the same currentResult, and any other id yields an
                    // empty lambda. selectedTabId is the first server tab's id, passed again on
                    // every composition.
                    DynamicTabComponent(
                        tabs = tabsFromServer,
                        onLoadContent = { tab ->
                            when (tab.id) {
                                "market" -> {
                                    {
                                        MarketTab(
                                            navController = navController,
                                            result = currentResult
                                        )()
                                    }
                                }

                                "calculation" -> {
                                    {
                                        CalculationTab(
                                            navController = navController,
                                            result = currentResult
                                        )()
                                    }
                                }

                                "analysis" -> {
                                    {
                                        // AnalysisTab is the only tab given the shared rangeLock,
                                        // the same state that gates the chart's range picks and
                                        // the fetch above.
                                        AnalysisTab(
                                            navController = navController,
                                            result = currentResult,
                                            rangeLock = rangeLock
                                        )()
                                    }
                                }

                                "comments" -> {
                                    {
                                        // CommentsTab gets the same viewModel whose pending
                                        // comments were set at the top of Content().
                                        CommentsTab(
                                            navController = navController,
                                            result = currentResult,
                                            viewModel = viewModel
                                        )()
                                    }
                                }

                                else -> {
                                    {}
                                }
                            }
                        },
                        selectedTabId = tabsFromServer.first().id
                    )
                }
            }

            // Closing 16dp gap below the tabs, matching the one after the chart.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

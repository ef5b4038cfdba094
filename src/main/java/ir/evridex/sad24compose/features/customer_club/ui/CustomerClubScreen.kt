/*
 * Shows the customer club wheel in one of three states read from the view model: a spinner while
 * loading, an error message with a retry button, or the wheel once data exists. SpinWheelImage is
 * aimed at the data's winnerIndex, and its end callback writes the winning segment's title into
 * local state shown beneath the wheel. A separate isSpinning flag drives a six-second timeout that
 * replaces that text with an error message.
 */
package ir.evridex.sad24compose.features.customer_club.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.evridex.sad24compose.features.customer_club.ui.components.SpinWheelImage
import ir.evridex.sad24compose.features.customer_club.viewmodel.CustomerClubViewModel
import kotlinx.coroutines.delay

/**
 * Content lambda for a Row-scoped slot such as a button body, holding the retry label.
 */
private val retryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "تلاش مجدد")
}

@Composable
fun CustomerClubScreen(navController: NavController) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the loading
    // state outlives recompositions and configuration changes.
    val viewModel: CustomerClubViewModel = viewModel()

    // State for standalone winner display
    var winnerText by remember { mutableStateOf("") }
    // Local flag for the timeout below; remember keeps it across recompositions only, not
    // configuration changes.
    var isSpinning by remember { mutableStateOf(false) }

    // Spin timeout: if the wheel is still spinning after 6 seconds, stop and report an error
    LaunchedEffect(isSpinning) {
        if (isSpinning) {
            // The effect is keyed on isSpinning, so when the flag changes, the running coroutine
            // is cancelled during this delay and a new one starts.
            delay(6000)
            // Checked again after the wait so the error is reported only if the spin has not
            // finished within the six seconds.
            if (isSpinning) {
                isSpinning = false
                winnerText = "خطا در چرخش - لطفاً دوباره تلاش کنید"
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Show loading state
        if (viewModel.isLoading) {
            // The branches are tested in order, so loading hides any error or data; when none of
            // them holds, the column stays empty.
            CircularProgressIndicator()
            Text(
                text = "در حال بارگذاری...",
                modifier = Modifier.padding(16.dp)
            )
        }
        // Show error state
        else if (viewModel.error != null) {
            Text(
                text = viewModel.error ?: "خطا",
                color = Color.Red,
                modifier = Modifier.padding(16.dp)
            )

            // Retry reruns the same load on the view model, and the branch shown next follows from
            // the state that load leaves.
            Button(onClick = { viewModel.loadSpinWheelData() }) {
                Text("تلاش مجدد")
            }
        }
        // Show wheel when data is loaded
        else
            if (viewModel.spinWheelData != null) {
            // Use existing reusable SpinWheelImage component
            SpinWheelImage(
                data = viewModel.spinWheelData!!,
                targetSegment = viewModel.spinWheelData?.winnerIndex,
                onSpinEnd = { winner ->
                    // Callback when wheel spins and selects winner
                    winnerText = winner.title
                    println("Winner: ${winner.title}")
                }
            )

            // Display winner below wheel
            Text(winnerText)
        }
    }
}

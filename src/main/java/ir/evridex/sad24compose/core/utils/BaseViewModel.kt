/*
 * Holds one Compose-observable UiState per view model and runs loads through it. loadData first
 * sets a loading state, then runs the suspend block on the IO dispatcher inside viewModelScope. It
 * then replaces the state with either the result or an error message. Subclasses may also set
 * state directly, and clearState returns to a default UiState.
 */
package ir.evridex.sad24compose.core.utils

import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.evridex.sad24compose.common.theme.AuthEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
open class BaseViewModel<T> : ViewModel() {
    private val uiStateState: MutableState<UiState<T>> = mutableStateOf(UiState())

    val uiState: UiState<T> get() = uiStateState.value

    protected fun setUiState(state: UiState<T>) {
        uiStateState.value = state
    }

    fun loadData(
        onSuccess: (T) -> Unit = {},
        loadBlock: suspend () -> T
    ) {
        // The loading state is set synchronously before the launch, so uiState reports loading as
        // soon as loadData returns, and the whole previous state is replaced.
        setUiState(UiState(isLoading = true))

        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    loadBlock()
                }

                setUiState(
                    UiState(
                        data = result,
                        isLoading = false
                    )
                )

                // onSuccess runs after the state already holds the result, back on the scope's
                // dispatcher rather than IO.
                onSuccess(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any Exception thrown by the block ends here. The error text is
                // AuthEventHandler.errorMessage when it is set, or the fixed fallback string
                // otherwise.
                setUiState(
                    UiState(
                        isLoading = false,
                        error = AuthEventHandler.errorMessage
                            ?: "\u06a9\u0627\u0631\u0628\u0631 \u06af\u0631\u0627\u0645\u06cc\u060c \u0627\u0645\u06a9\u0627\u0646 \u067e\u0631\u062f\u0627\u0632\u0634 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f. \u0644\u0637\u0641\u0627\u064b \u067e\u0633 \u0627\u0632 \u0645\u062f\u062a\u06cc \u06a9\u0648\u062a\u0627\u0647 \u0645\u062c\u062f\u062f\u0627\u064b \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f."
                    )
                )
            }
        }
    }

    fun clearState() {
        setUiState(UiState())
    }
}

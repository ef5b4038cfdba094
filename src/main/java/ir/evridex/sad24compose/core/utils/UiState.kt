package ir.evridex.sad24compose.core.utils

/** What a screen shows of one load: its data, whether it is loading, and its error message. */
data class UiState<T>(
    val data: T? = null,
    val isLoading: Boolean = false,
    val error: String? = null
) {
    val errorMessage: String? get() = error
}

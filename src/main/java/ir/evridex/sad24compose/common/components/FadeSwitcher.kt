/*
 * Chooses one of four slots (loading, error, empty, content) from the three status inputs and
 * cross-fades between them. The chosen key is kept in saveable state, so it survives configuration
 * changes. An effect keyed on the inputs recomputes the key, and AnimatedContent renders the slot
 * for the current key while fading the old slot out.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FadeSwitcher(
    isLoading: Boolean,
    errorMessage: String? = null,
    dataIsEmpty: Boolean = false,
    modifier: Modifier = Modifier,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // برای ذخیره stateها در تغییر configuration
    var currentKey by rememberSaveable { mutableStateOf("loading") }

    // هر وقت وضعیت تغییر کرد، state رو آپدیت کن
    LaunchedEffect(isLoading, errorMessage, dataIsEmpty) {
        // Order sets priority: loading beats error, and error beats empty. For example,
        // isLoading=false, errorMessage="x" and dataIsEmpty=true gives "error". The key only
        // updates after composition, so the first frame shows the initial "loading" or the
        // restored key.
        currentKey = when {
            isLoading -> "loading"
            errorMessage != null -> "error"
            dataIsEmpty -> "empty"
            else -> "content"
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedContent(
            targetState = currentKey,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { key ->
            when (key) {
                "loading" -> loadingContent()
                "error" -> errorContent()
                "empty" -> emptyContent()
                "content" -> content()
            }
        }
    }
}

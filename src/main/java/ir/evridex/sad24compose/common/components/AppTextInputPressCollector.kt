/*
 * Listens to an interaction flow and calls `onClearError` each time a press is released; with a
 * null callback it does nothing.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class AppTextInputPressCollector(
    private val onClearError: (() -> Unit)?
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // A press that is cancelled, for example dragged off, does not clear the error.
        if (value is PressInteraction.Release) {
            onClearError?.invoke()
        }
    }
}

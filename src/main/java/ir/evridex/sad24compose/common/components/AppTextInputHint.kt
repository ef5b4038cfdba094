/*
 * Draws a placeholder line in front of a text input's inner field while the input has no text and
 * hints are turned on.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth

internal class AppTextInputHint(
    private val rawValue: String,
    private val showHint: Boolean,
    private val hint: String,
    private val textAlignment: TextAlign,
    private val hintStyle: TextStyle
) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // Only a truly empty `rawValue` counts, so a single space hides the hint.
        if (rawValue.isEmpty() && showHint) {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlignment,
                style = hintStyle
            )
        }

        // The inner field is composed in both cases. Because the hint comes first, a stacking
        // parent draws the field on top of it.
        innerTextField()
    }
}

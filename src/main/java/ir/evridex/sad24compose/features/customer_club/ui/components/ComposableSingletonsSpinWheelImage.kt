/*
 * Holds one composable label reading Spin, created once and returned by reference on every getter
 * call.
 */
package ir.evridex.sad24compose.features.customer_club.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button content shared by SpinWheelImage
object ComposableSingletonsSpinWheelImage {
    /**
     * The RowScope receiver means this lambda can only be invoked inside a row-scoped content
     * slot.
     */
    private val spinButtonLabel: (@Composable RowScope.() -> Unit) = {

        Text(text = "Spin")

    }

    internal fun getSpinButtonLabel(): @Composable RowScope.() -> Unit {
        return spinButtonLabel
    }
}

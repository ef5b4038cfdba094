/*
 * Builds a Compose Shape outline for a rectangle whose four corners are cubic curves spanning
 * cornerRadius on each edge.
 */
package ir.evridex.sad24compose.core.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ContinuousCornerShape(
    private val cornerRadius: Float = 40f
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            reset()
            val w = size.width
            val h = size.height

            // cornerRadius is taken as raw pixels, and density is not applied to it.
            moveTo(0f, cornerRadius)
            // Both control points sit on the corner itself, so each curve is pulled toward the
            // corner. With radius 40, the top-left curve runs from (0,40) to (40,0), bending
            // toward (0,0).
            cubicTo(0f, 0f, 0f, 0f, cornerRadius, 0f)
            lineTo(w - cornerRadius, 0f)
            cubicTo(w, 0f, w, 0f, w, cornerRadius)
            lineTo(w, h - cornerRadius)
            cubicTo(w, h, w, h, w - cornerRadius, h)
            lineTo(cornerRadius, h)
            cubicTo(0f, h, 0f, h, 0f, h - cornerRadius)
            close()
        }
        return Outline.Generic(path)
    }
}

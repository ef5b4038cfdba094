/*
 * Pairs an image value of any type with an optional payload.
 */
package ir.evridex.sad24compose.features.hub.ui.components

data class CarouselItem(
    val image: Any,
    val data: Any? = null
)

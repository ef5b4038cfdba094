/*
 * One wheel segment: an integer id paired with its display title.
 */
package ir.evridex.sad24compose.features.customer_club.domain.model

data class WheelSegment(
    val id: Int,
    val title: String,
)

/*
 * Holds the wheel's image URLs, its segment list and count, and the index chosen to win.
 */
package ir.evridex.sad24compose.features.customer_club.domain.model

data class SpinWheelData(
    val imageUrl: String,
    val backgroundImageUrl: String,
    val segmentsCount: Int,
    val winnerIndex: Int,
    val segments: List<WheelSegment>,
)

/*
 * Suspending calls that load the wheel data and start a spin, which returns an Int.
 */
package ir.evridex.sad24compose.features.customer_club.domain.repository

import ir.evridex.sad24compose.features.customer_club.domain.model.SpinWheelData

interface CustomerClubRepository {
    suspend fun getSpinWheelData(): SpinWheelData
    suspend fun startSpin(): Int
}

/*
 * Fetches hub data through ApiService and holds a preference store built from the application
 * context.
 */
package ir.evridex.sad24compose.features.hub.domain.repository

import android.content.Context
import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.features.hub.domain.models.HubModel

class HubRepository(
    private val apiService: ApiService,
    private val context: Context,
) {
    /**
     * Using applicationContext keeps the store from holding on to an Activity passed in as
     * context.
     */
    val repo: PreferenceRepository = PreferenceRepository(context.applicationContext)

    /**
     * Nothing is caught here, so API errors reach the caller.
     */
    suspend fun getHubItems(): HubModel = apiService.getHubItems()
}

/*
 * Fetches stored prediction preferences for whichever period is currently selected.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.runtime.MutableState
import ir.evridex.sad24compose.core.db.PreferenceModel
import ir.evridex.sad24compose.core.db.PreferenceRepository

class PredictionPrefsLoader(
    private val repo: PreferenceRepository,
    private val selectedPeriod: MutableState<String>
) {
    suspend fun load(): PreferenceModel? {
        // The key is built when load is called, so a selectedPeriod of 7 gives prediction_7; a
        // later period change needs another load call.
        val key = "prediction_${selectedPeriod.value}"
        return repo.predictionPrefs(key)
    }
}

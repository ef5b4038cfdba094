/*
 * Keeps dollar-price prediction responses from ApiService as JSON in a PreferenceRepository under
 * keys named "prediction_<range>", and hands back each stored entry as a Flow of parsed
 * TabsDataModel. refreshFromServer and updateByTime write those entries, and observePrediction
 * reads them back. The comment, profit and free-start methods call the API directly, with no
 * caching.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository

import android.content.Context

import com.google.gson.Gson

import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CalculateProfitModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CommentResult
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PredictPriceRepository(
        private val apiService: ApiService,
        private val context: Context,
) {

    val repo = PreferenceRepository(context.applicationContext)

    /**
     * The getter asks Utils again on every access, so a changed currency is used by the next
     * request without making a new repository.
     */
    private val currency: String get() = Utils.getCurrencyApiValue()

    fun observePrediction(key: String): Flow<TabsDataModel?> =
            repo.observePrediction("prediction_$key")
                    .map { model ->
                        // Cached JSON that cannot be parsed is treated as absent
                        model?.paramValue?.let { json ->
                            try {
                                Gson().fromJson(json, TabsDataModel::class.java)
                            } catch (e: Throwable) {
                                null
                            }
                        }
                    }
                    .catch { emit(null) }

    suspend fun refreshFromServer(): TabsDataModel? {
        return try {
            val dto = apiService.getPrediction(true, currency)
            val json = Gson().toJson(dto)
            // The whole response is stored once per chart range, so ranges with values a and b
            // both get the same JSON, under prediction_a and prediction_b.
            dto.result.chartRange.forEach { r ->
                repo.insertPreference(key = "prediction_${r.value}", value = json)
            }
            dto
        } catch (e: Exception) {
            e.printStackTrace()
            // On a network or storage failure, entries already written for earlier ranges remain.
            null
        }
    }

    suspend fun updateByTime(mode: String): TabsDataModel? {
        return try {
            val dto = apiService.updateByTimePredictions(mode, currency)
            val json = Gson().toJson(dto)
            // Only this mode's key is overwritten; other ranges keep their cached data.
            repo.insertPreference(key = "prediction_$mode", value = json)
            dto
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun calculateProfit(amount: String, date: String): CalculateProfitModel =
            apiService.calculateProfit(amount = amount, date = date, currency = currency)

    suspend fun getComments(page: Int): CommentResult? =
            apiService.getComments(page, 10).result

    suspend fun addComment(nickName: String, comment: String): BaseResponse =
            apiService.addComment(nickName, comment)
    suspend fun startFree(): BaseResponse =
        apiService.startFree()
}

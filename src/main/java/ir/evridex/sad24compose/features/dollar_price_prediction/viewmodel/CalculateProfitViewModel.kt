/*
 * Requests a profit calculation for an amount and a date through the repository. The call is
 * wrapped in the inherited loadData, whose state is typed as CalculateProfitModel. The create
 * factory builds that repository on a network client.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel

import android.content.Context

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CalculateProfitModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository.PredictPriceRepository

class CalculateProfitViewModel(private val repository: PredictPriceRepository) :
    BaseViewModel<CalculateProfitModel>() {

    /**
     * Both values are passed on unparsed, as strings.
     */
    fun calculateProfit(amount: String, date: String) {
        loadData {
            repository.calculateProfit(
                amount, date
            )
        }
    }

    companion object {
        fun create(context: Context): CalculateProfitViewModel {
            val apiService = NetworkClient().getApiService(context, true)
            val repo = PredictPriceRepository(apiService, context)
            return CalculateProfitViewModel(repo)
        }
    }
}

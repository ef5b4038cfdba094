/*
 * Feeds the product voucher screen from two sources: a network fetch run through loadData, and a
 * StateFlow over the preference that fetch writes. getProductVoucherInfo starts the fetch, and the
 * repository stores the response under "product_voucher_info", which productInfo then emits. The
 * hasLoaded flag keeps repeated calls from fetching again until resetLoading clears it.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import ir.evridex.sad24compose.common.global_service.models.GlobalServiceModel
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.db.PreferenceModel
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.repository.ProductVoucherRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ProductVoucherViewModel(
    private val repository: ProductVoucherRepository,
    repo: PreferenceRepository
) : BaseViewModel<GlobalServiceModel>() {

    /**
     * This is set before loadData starts, so a second call returns early even while the first
     * fetch is running. Only resetLoading clears it, not a failed fetch.
     */
    private var hasLoaded = false

    /**
     * This is null until the first stored value arrives. WhileSubscribed(5000) keeps the
     * observation running for five seconds after the last collector leaves, so a brief gap in
     * collection does not restart it.
     */
    val productInfo: StateFlow<PreferenceModel?> =
        repo.observePreference("product_voucher_info")
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            )

    fun getProductVoucherInfo() {
        if (hasLoaded) return

        hasLoaded = true

        loadData { repository.getProductVoucherInfo() }
    }

    fun resetLoading() {
        hasLoaded = false
    }

    companion object {
        fun create(context: Context): ProductVoucherViewModel {
            val apiService =
                NetworkClient().getApiService(context, true)
            val repository = ProductVoucherRepository(
                apiService,
                context
            )
            // This is a separate PreferenceRepository from the one the voucher repository creates
            // inside getProductVoucherInfo. Both use the same key.
            val repo = PreferenceRepository(context)
            return ProductVoucherViewModel(repository, repo)
        }
    }

}

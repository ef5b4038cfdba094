/*
 * Hands each request to GlobalDynamicApi.execute inside BaseViewModel's loadData, which gets the
 * response string as its result.
 */
package ir.evridex.sad24compose.common.global_service

import ir.evridex.sad24compose.common.global_service.models.DynamicRequest
import ir.evridex.sad24compose.core.utils.BaseViewModel

class GlobalServiceViewModel(private val api: GlobalDynamicApi) : BaseViewModel<String>() {

    fun call(request: DynamicRequest) {
        loadData {
            api.execute(request)
        }
    }
}

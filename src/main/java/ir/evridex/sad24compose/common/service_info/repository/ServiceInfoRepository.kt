/*
 * Forwards a service info lookup by numeric id to the API service and returns its model as is,
 * with no caching or error handling.
 */
package ir.evridex.sad24compose.common.service_info.repository

import ir.evridex.sad24compose.common.service_info.models.ServiceInfoModel
import ir.evridex.sad24compose.core.api_service.ApiService

class ServiceInfoRepository(
    private val apiService: ApiService
) {

    suspend fun getServiceInfo(serviceId: Int): ServiceInfoModel {
        return apiService.getServiceInfo(serviceId)
    }
}

/*
 * Bank payment response: BaseResponse plus a nullable BankResult read from the JSON result key,
 * null when absent.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class PayByBankModel(
    @Expose
    @SerializedName("result")
    var result: BankResult? = null
) : BaseResponse()

/*
 * Wallet payment response: BaseResponse plus a nullable WalletResult read from the result key.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class PayByWalletModel(
    @SerializedName("result") var result: WalletResult? = null
) : BaseResponse()

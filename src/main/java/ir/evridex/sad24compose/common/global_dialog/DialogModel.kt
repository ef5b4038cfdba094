/*
 * Gson model that reads the JSON "result" object into ResultDialog, while extending BaseResponse.
 */
package ir.evridex.sad24compose.common.global_dialog

import com.google.gson.annotations.SerializedName

import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

 data class DialogModel(
    @SerializedName("result")
    val resultDialog: ResultDialog
) : BaseResponse()

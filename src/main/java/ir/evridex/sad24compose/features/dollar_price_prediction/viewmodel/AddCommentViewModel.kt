/*
 * Holds the state for adding a comment. The nickname and its flag are read from shared preferences
 * when the view model is built. saveNickName writes them back and mirrors them into Compose state.
 * addComment sends a nickname and text to the repository through the inherited loadData. The
 * create factory builds the repository on a network client.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse
import ir.evridex.sad24compose.core.db.RoomDB
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.core.utils.SharedPrefManager
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository.PredictPriceRepository

class AddCommentViewModel constructor(private val repository: PredictPriceRepository) :
    BaseViewModel<BaseResponse>() {


    private val prefs = SharedPrefManager.getInstance()
    var hasNickName by mutableStateOf(prefs.getBoolean("hasNickName"))
        private set

    var nickName by mutableStateOf(prefs.getString("nickName"))
        private set
    var name by mutableStateOf("")

    var comment by mutableStateOf("")


    fun addComment(nickName: String, comment: String) {
        loadData { repository.addComment(nickName, comment) }
    }

    /**
     * Writes preferences first and then the observable fields, so the stored value and what the UI
     * shows stay in step after a save.
     */
    fun saveNickName(value: String) {
        prefs.saveString("nickName", value)
        prefs.saveBoolean("hasNickName", true)

        this.nickName = value
        hasNickName = true
    }

    companion object {
        fun create(context: Context): AddCommentViewModel {
            val apiService = NetworkClient().getApiService(context, true)
            RoomDB.getInstance(context)
            val repo = PredictPriceRepository(apiService, context)
            return AddCommentViewModel(repo)
        }
    }


}

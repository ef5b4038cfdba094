/*
 * Wraps the Room preference DAO so callers can read, observe and write string key/value rows, with
 * Int values stored as their decimal text. Tokens use the same rows. clearAll empties each listed
 * table, then deletes the cache directory and resets user data.
 */
package ir.evridex.sad24compose.core.db

import android.content.Context

import ir.evridex.sad24compose.core.utils.Utils

import kotlinx.coroutines.flow.Flow

class PreferenceRepository(context: Context) {
    private val dao = RoomDB.getInstance(context).mainDaoPreference()

    fun observePreference(paramName: String): Flow<PreferenceModel?> = dao.observePreference(paramName)
    fun observePrediction(paramName: String): Flow<PreferenceModel?> = dao.observePrediction(paramName)

    suspend fun predictionPrefs(paramName: String): PreferenceModel? = dao.getPreference(paramName)

    @Deprecated(
        "Use getPreference(name, context) instead.",
        ReplaceWith("getPreference(name, context)")
    )
    suspend fun getPreference(name: String): String? = dao.getPreference(name)?.paramValue

    /**
     * A missing row or a null value gives the string "-1", so callers never get null here.
     */
    suspend fun getPreference(name: String, context: Context): String =
        dao.getPreference(name)?.paramValue ?: "-1"


    suspend fun insertPreference(key: String, value: String) {
        dao.insertPreference(PreferenceModel(key, value))
    }

    suspend fun insertPreference(key: String, value: Int) {
        // For example, 42 is stored as "42".
        dao.insertPreference(PreferenceModel(key, value.toString()))
    }

    suspend fun clearAll(context: Context) {
        dao.deleteAll()
        dao.deleteAllCrash()
        dao.deleteAllInflation()
        dao.deleteAllInvest()
        dao.deleteAllLivePrice()
        dao.deleteAllLivePriceCategory()
        dao.deleteAllInterest()
        dao.deleteAllAnalytics()
        dao.deleteAllNotificationReminder()
        dao.deleteAllSyncNotifies()
        dao.deleteAllUserInvestment()
        Utils.deleteDir(context.cacheDir)
        Utils.resetUserData(context)
    }


    suspend fun saveToken(key: String, value: String?) {
        dao.insertPreference(PreferenceModel(key, value))
    }

    fun observeToken(key: String) =
        dao.observePreference(key)


    suspend fun getToken(key: String) = dao.getPreference(key)?.paramValue


    suspend fun clearToken(key: String) {
        // Keeps the row for this key but sets its value to null, so getToken then returns null.
        dao.insertPreference(PreferenceModel(key,null))
    }
}

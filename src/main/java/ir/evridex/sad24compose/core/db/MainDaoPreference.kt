/*
 * Room DAO that wipes app tables one at a time and reads, observes and writes key-value preference
 * rows. Each delete method empties exactly one table. Preference lookups match on paramName and
 * return at most one row, and writes replace any row with the same name.
 */
package ir.evridex.sad24compose.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MainDaoPreference{
    @Query("DELETE FROM table_name")
    suspend fun deleteAll()

    @Query("DELETE FROM my_analytics")
    suspend fun deleteAllAnalytics()

    @Query("DELETE FROM notification_reminder")
    suspend fun deleteAllNotificationReminder()

    @Query("DELETE FROM tbl_sync_notifies")
    suspend fun deleteAllSyncNotifies()

    @Query("DELETE FROM vam_installment")
    suspend fun deleteAllVamInstallment()

    @Query("DELETE FROM vam_reminder")
    suspend fun deleteAllVamReminder()

    @Query("DELETE FROM live_price")
    suspend fun deleteAllLivePrice()

    @Query("DELETE FROM live_price_category")
    suspend fun deleteAllLivePriceCategory()

    @Query("DELETE FROM live_price_interest")
    suspend fun deleteAllInterest()

    @Query("DELETE FROM UserInvestment")
    suspend fun deleteAllUserInvestment()

    @Query("DELETE FROM error_crash")
    suspend fun deleteAllCrash()

    @Query("DELETE FROM InvestmentPriceAndCategory")
    suspend fun deleteAllInvest()

    @Query("DELETE FROM InflationCalculator")
    suspend fun deleteAllInflation()

    @Query("DELETE FROM preferences")
    suspend fun clearAllPreferences()

    /**
     * Returns null when no row has this paramName; LIMIT 1 adds nothing because paramName is the
     * primary key.
     */
    @Query("SELECT * FROM preferences WHERE paramName = :paramName LIMIT 1")
    suspend fun getPreference(paramName: String): PreferenceModel?

    @Query("SELECT * FROM preferences WHERE paramName = :paramName LIMIT 1")
    fun observePreference(paramName: String): Flow<PreferenceModel?>

    /**
     * REPLACE makes this an upsert: saving an existing paramName overwrites its paramValue.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreference(preference: PreferenceModel)

    /**
     * Runs the same query as observePreference; the Flow emits again whenever the preferences
     * table changes, with null if the row is absent.
     */
    @Query("SELECT * FROM preferences WHERE paramName = :paramName LIMIT 1")
    fun observePrediction(paramName: String): Flow<PreferenceModel?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePrediction(entity: PreferenceModel)



}

/*
 * Room DAO writing analytics rows; inserting an existing primary key replaces the stored row.
 */
package ir.evridex.sad24compose.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import ir.evridex.sad24compose.core.db.entities_mainapp.MyAnalyticsModel

@Dao
interface MainDaoAnalytics {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnalyticsKey(key: MyAnalyticsModel)
}

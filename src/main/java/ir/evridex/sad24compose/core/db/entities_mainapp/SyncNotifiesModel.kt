package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "tbl_sync_notifies" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "tbl_sync_notifies")
data class SyncNotifiesModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "syncType") val syncType: Int,
    @ColumnInfo(name = "syncStatus") val syncStatus: Int,
    @ColumnInfo(name = "syncData") val syncData: String? = null
)

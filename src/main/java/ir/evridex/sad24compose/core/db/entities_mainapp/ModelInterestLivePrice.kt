package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "live_price_interest" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "live_price_interest")
data class ModelInterestLivePrice(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "IdServer") val idServer: String? = null
)

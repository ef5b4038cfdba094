package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "live_price" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "live_price")
data class ModelLivePrice(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "idServer") val idServer: String? = null,
    @ColumnInfo(name = "icon1") val icon1: String? = null,
    @ColumnInfo(name = "icon2") val icon2: String? = null,
    @ColumnInfo(name = "symbol") val symbol: String? = null,
    @ColumnInfo(name = "nameUS") val nameUS: String? = null,
    @ColumnInfo(name = "nameIR") val nameIR: String? = null,
    @ColumnInfo(name = "priceUS") val priceUS: String? = null,
    @ColumnInfo(name = "priceIR") val priceIR: String? = null,
    @ColumnInfo(name = "changeUS") val changeUS: String? = null,
    @ColumnInfo(name = "changeIR") val changeIR: String? = null,
    @ColumnInfo(name = "orderBy1") val orderBy1: String? = null,
    @ColumnInfo(name = "viewType") val viewType: String? = null
)

package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "InflationCalculator" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "InflationCalculator")
data class ModelInflationCalculator(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "year") val year: Int,
    @ColumnInfo(name = "month") val month: Int,
    @ColumnInfo(name = "cpiValue") val cpiValue: Double
)

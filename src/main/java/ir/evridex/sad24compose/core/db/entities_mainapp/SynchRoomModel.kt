package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "table_name" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "table_name")
data class SynchRoomModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "IdRef") val idRef: Int,
    @ColumnInfo(name = "Model") val model: Int,
    @ColumnInfo(name = "status") val status: Int
)

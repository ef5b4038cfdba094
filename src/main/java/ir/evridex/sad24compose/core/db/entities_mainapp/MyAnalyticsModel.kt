package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One analytics event kept in "my_analytics" until it is sent. */
@Entity(tableName = "my_analytics")
data class MyAnalyticsModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "Event") val event: Int,
    @ColumnInfo(name = "EventName") val eventName: String?,
    @ColumnInfo(name = "TimeStamp") val timeStamp: Long
)

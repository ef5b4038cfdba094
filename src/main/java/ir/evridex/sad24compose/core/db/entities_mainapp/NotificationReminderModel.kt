package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "notification_reminder" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "notification_reminder")
data class NotificationReminderModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "objectType") val objectType: Int,
    @ColumnInfo(name = "objectIdRef") val objectIdRef: Int,
    @ColumnInfo(name = "subObjectIdRef") val subObjectIdRef: Int,
    @ColumnInfo(name = "title") val title: String? = null,
    @ColumnInfo(name = "description") val description: String? = null,
    @ColumnInfo(name = "imageType") val imageType: Int,
    @ColumnInfo(name = "image") val image: String? = null,
    @ColumnInfo(name = "url") val url: String? = null,
    @ColumnInfo(name = "modelOpenUrl") val modelOpenUrl: String? = null,
    @ColumnInfo(name = "timeStamp") val timeStamp: Long,
    @ColumnInfo(name = "timeStampExpired") val timeStampExpired: Long,
    @ColumnInfo(name = "status") val status: Int
)

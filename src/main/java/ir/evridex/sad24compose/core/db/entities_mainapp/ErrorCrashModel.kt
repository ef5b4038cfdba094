/*
 * Maps one row of the error_crash table: an error record holding the error text, device
 * manufacturer, model and Android version, app version code and name, market, type, title and
 * timestamp, all as nullable strings.
 */
package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 so that Room assigns a new autoincrement key on insert.
 */
@Entity(tableName = "error_crash")
data class ErrorCrashModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,

    @ColumnInfo(name = "error")
    val error: String?,

    @ColumnInfo(name = "manufacturer")
    val manufacturer: String?,

    @ColumnInfo(name = "versionAndroid")
    val versionAndroid: String?,

    @ColumnInfo(name = "model")
    val model: String?,

    @ColumnInfo(name = "timestamp")
    val timestamp: String?,

    @ColumnInfo(name = "market")
    val market: String?,

    @ColumnInfo(name = "versionCode")
    val versionCode: String?,

    @ColumnInfo(name = "versionName")
    val versionName: String?,

    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "title")
    val title: String?,


    )

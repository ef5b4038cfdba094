/*
 * Maps each reminder to a row of the Room table vam_reminder, keeping the date as a nullable
 * string, as separate Day, Month and Year integers, and as a timestamp; Room does not keep these
 * in agreement.
 */
package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Non-null Int, Long and Float fields become NOT NULL columns, so only the String fields may hold
 * NULL; id defaults to 0 so Room assigns it on insert.
 */
@Entity(tableName = "vam_reminder")
data class VamReminderModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,

    @ColumnInfo(name = "Bank") val bank: String?,
    @ColumnInfo(name = "BankId") val bankId: Int,
    @ColumnInfo(name = "Title") val title: String?,
    @ColumnInfo(name = "Price") val price: Long,
    @ColumnInfo(name = "Installment") val installment: Int,
    @ColumnInfo(name = "Profit") val profit: Float,
    @ColumnInfo(name = "Date") val date: String?,
    @ColumnInfo(name = "TimeStamp") val timeStamp: Long,
    @ColumnInfo(name = "Payment") val payment: Int,
    @ColumnInfo(name = "Description") val description: String?,

    @ColumnInfo(name = "Day") val day: Int,
    @ColumnInfo(name = "Month") val month: Int,
    @ColumnInfo(name = "Year") val year: Int,
    @ColumnInfo(name = "ReminderOneDay") val reminderOneDay: Int,
    @ColumnInfo(name = "ReminderTwoDay") val reminderTwoDay: Int,
    @ColumnInfo(name = "ReminderHour") val reminderHour: Int,
    @ColumnInfo(name = "ReminderMinute") val reminderMinute: Int,

    @ColumnInfo(name = "VamModel") val vamModel: Int,
    @ColumnInfo(name = "InstallmentDistance") val installmentDistance: Int,
)

/*
 * Maps each installment to a row of the Room table vam_installment, linked to another record only
 * by the plain IdVam integer, which Room does not check.
 */
package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key on insert.
 */
@Entity(tableName = "vam_installment")
data class VamInstallmentModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,

    //relational id
    @ColumnInfo(name = "IdVam") val idVam: Int,
    //others
    @ColumnInfo(name = "Price") val price: Long,
    @ColumnInfo(name = "Date") val date: String?,
    @ColumnInfo(name = "DateOld") val dateOld: String?,
    @ColumnInfo(name = "Status") val status: Int,
    @ColumnInfo(name = "TimeStamp") val timeStamp: Long,
    @ColumnInfo(name = "Counter") val counter: Int
)

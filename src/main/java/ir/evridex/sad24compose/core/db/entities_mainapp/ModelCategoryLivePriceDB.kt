/*
 * Maps a row of the live_price_category table created by the 2→3 migration. Only RealTimePriceId
 * is required, and an id of 0 lets Room assign the key on insert.
 */
package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "live_price_category"
)
data class ModelCategoryLivePriceDB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "RealTimePriceId")
    val realTimePriceId: Int,
    @ColumnInfo(name = "CategoryName")
    val categoryName: String?,
    @ColumnInfo(name = "UpdateTime")
    val updateTime: Long?,
    @ColumnInfo(name = "CategoryId")
    val categoryId: String?  // Nullable
)

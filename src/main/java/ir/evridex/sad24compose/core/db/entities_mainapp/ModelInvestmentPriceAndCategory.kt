package ir.evridex.sad24compose.core.db.entities_mainapp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the shared "InvestmentPriceAndCategory" table; its columns are those RoomDB_Impl creates. */
@Entity(tableName = "InvestmentPriceAndCategory")
data class ModelInvestmentPriceAndCategory(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "categoryType") val categoryType: Int,
    @ColumnInfo(name = "categoryName") val categoryName: String? = null,
    @ColumnInfo(name = "categoryId") val categoryId: String? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "price") val price: String? = null,
    @ColumnInfo(name = "img") val img: String? = null
)

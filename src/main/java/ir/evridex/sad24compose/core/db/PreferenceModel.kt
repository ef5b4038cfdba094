/*
 * One named preference row; paramName is the key, paramValue nullable.
 */
package ir.evridex.sad24compose.core.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "preferences")
data class PreferenceModel(
    @PrimaryKey val paramName: String,
    val paramValue: String?
)

package ir.evridex.app.utility.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored setting: a row of the Room table "preferences", keyed by its name. */
@Entity(tableName = "preferences")
public class PreferenceModel {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "paramName")
    private String key;

    @ColumnInfo(name = "paramValue")
    private String value;

    public PreferenceModel(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

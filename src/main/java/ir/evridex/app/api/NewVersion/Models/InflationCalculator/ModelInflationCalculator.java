/*
 * A Room row of the InflationCalculator table that Gson also fills from the same key names. The
 * public no-argument constructor and the setters let both fill the private fields.
 */
package ir.evridex.app.api.NewVersion.Models.InflationCalculator;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The consumer price index of one Persian year and month.
 */
@Entity(tableName = "InflationCalculator")
public class ModelInflationCalculator implements Serializable {

    /**
     * With autoGenerate, an id of 0 on insert is replaced by a new key from Room.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    /**
     * Year and month are stored as plain numbers, and nothing in this class checks their range.
     */
    @ColumnInfo(name = "year")
    @SerializedName("year")
    private int year;

    @ColumnInfo(name = "month")
    @SerializedName("month")
    private int month;

    /**
     * Stored as a REAL column.
     */
    @ColumnInfo(name = "cpiValue")
    @SerializedName("cpiValue")
    private double cpiValue;

    public ModelInflationCalculator() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getCpiValue() {
        return cpiValue;
    }

    public void setCpiValue(double cpiValue) {
        this.cpiValue = cpiValue;
    }
}

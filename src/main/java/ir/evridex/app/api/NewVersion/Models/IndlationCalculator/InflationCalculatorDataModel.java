/*
 * Pairs an int "year" with a double array under "month", both filled by Gson. The array length
 * follows the JSON and is not checked, and an absent "month" key leaves the array null, so callers
 * must guard against it.
 */
package ir.evridex.app.api.NewVersion.Models.IndlationCalculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InflationCalculatorDataModel {
   @SerializedName("month")
   @Expose
    private double[] month;
    @SerializedName("year")
    @Expose
    private int year;

    public double[] getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(double[] month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}

/*
 * Holds the result of a check lookup as strings, bound by matching @SerializedName and @ColumnInfo
 * keys. ParseJson fills a few of these fields from a response JSONObject and returns the same
 * instance, so it can be chained after construction. Serial, Time, Shaba, hour and id are never
 * read from JSON and must be set through their setters.
 */
package ir.evridex.app.model;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SadCheckModel implements Serializable {
    @SerializedName("id")
    @ColumnInfo(name="id")
    private int id;
    @SerializedName("Serial")
    @ColumnInfo(name="Serial")
    private String Serial;
    @SerializedName("Time")
    @ColumnInfo(name="Time")
    private String Time;
    @SerializedName("Status")
    @ColumnInfo(name="Status")
    private String Status;
    @SerializedName("Shaba")
    @ColumnInfo(name="Shaba")
    private String Shaba;
    @SerializedName("Mode")
    @ColumnInfo(name="Mode")
    private String Mode;
    @SerializedName("RegisterDate")
    @ColumnInfo(name="RegisterDate")
    private String RegisterDate;
    @SerializedName("Description")
    @ColumnInfo(name="Description")
    private String Description;
    @SerializedName("hour")
    @ColumnInfo(name="hour")
    private String hour;
    /**
     * Each present, non-null key is converted to a String by concatenation with "", for example a
     * Status of 2 becomes "2". Every exception inside is caught and printed, so the JSONException
     * in the signature does not escape. On a failure the caller still gets this instance, with
     * only the fields set before the failing step.
     */
    public SadCheckModel ParseJson(JSONObject result) throws JSONException {
        try {
            if (result.has("Status") && !result.isNull("Status")) {
                setStatus("" + result.getInt("Status"));
            }
            if (result.has("Description") && !result.isNull("Description")) {
                setDescription("" + result.getString("Description"));
            }
            // Unlike the other keys there is no isNull test here, so a JSON null makes getInt
            // throw. The catch then skips the SearchResult step below.
            if (result.has("FoundResult")) {
                setMode("" + result.getInt("FoundResult"));
            }
            if (result.has("SearchResult") && !result.isNull("SearchResult")) {
                if (result.getJSONObject("SearchResult").has("RegisterDate") && !result.getJSONObject("SearchResult").isNull("RegisterDate")) {
                    // The nested value is read with getDouble, so its text follows
                    // Double.toString, for example 14000101 becomes "1.4000101E7" and 1400 becomes
                    // "1400.0".
                    setRegisterDate("" + result.getJSONObject("SearchResult").getDouble("RegisterDate"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    public String getDescription() {
        return Description;
    }
    public int getId() {
        return id;
    }
    public String getHour() {
        return hour;
    }
    public String getMode() {
        return Mode;
    }
    public String getRegisterDate() {
        return RegisterDate;
    }
    public String getSerial() {
        return Serial;
    }
    public String getShaba() {
        return Shaba;
    }
    public String getStatus() {
        return Status;
    }
    public String getTime() {
        return Time;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public void setHour(String hour) {
        this.hour = hour;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setMode(String mode) {
        Mode = mode;
    }
    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }
    public void setSerial(String serial) {
        Serial = serial;
    }
    public void setShaba(String shaba) {
        Shaba = shaba;
    }
    public void setStatus(String status) {
        Status = status;
    }
    public void setTime(String time) {
        Time = time;
    }
}

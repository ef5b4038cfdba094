/*
 * Holds one check record as strings plus an int id, using the same key for Gson's @SerializedName
 * and Room's @ColumnInfo. Only getters, setters and three constructors are defined. The no-arg
 * constructor fills every String with "" and the seven-argument one sets Time to "", so getters on
 * such instances return "" rather than null until a setter stores null.
 */
package ir.evridex.app.model;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaiadCheckModel implements Serializable {
    @SerializedName("id")
    @ColumnInfo(name="id")
    private int id;
    @SerializedName("Name")
    @ColumnInfo(name="Name")
    private String Name;
    @SerializedName("Time")
    @ColumnInfo(name="Time")
    private String Time;
    @SerializedName("Mode")
    @ColumnInfo(name="Mode")
    private String Mode;
    @SerializedName("Shaba")
    @ColumnInfo(name="Shaba")
    private String Shaba;
    @SerializedName("NationalCode")
    @ColumnInfo(name="NationalCode")
    private String NationalCode;
    @SerializedName("Auth")
    @ColumnInfo(name="Auth")
    private String Auth;
    @SerializedName("Serial")
    @ColumnInfo(name="Serial")
    private String Serial;
    public String getAuth() {
        return Auth;
    }
    public int getId() {
        return id;
    }
    public String getMode() {
        return Mode;
    }
    public String getName() {
        return Name;
    }
    public String getNationalCode() {
        return NationalCode;
    }
    public String getSerial() {
        return Serial;
    }
    public String getShaba() {
        return Shaba;
    }
    public String getTime() {
        return Time;
    }
    public void setAuth(String auth) {
        Auth = auth;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setMode(String mode) {
        Mode = mode;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }
    public void setSerial(String serial) {
        Serial = serial;
    }
    public void setShaba(String shaba) {
        Shaba = shaba;
    }
    public void setTime(String time) {
        Time = time;
    }
    /**
     * Empty strings rather than nulls let callers concatenate or compare fields without null
     * checks on a freshly built instance.
     */
    public SaiadCheckModel() {
        this.id = 0;
        this.Name = "";
        this.Time = "";
        this.Mode = "";
        this.Shaba = "";
        this.NationalCode = "";
        this.Auth = "";
        this.Serial = "";
    }
    /**
     * Time is not a parameter here and is set to "" so it is never left null.
     */
    public SaiadCheckModel(int id, String name, String mode, String shaba, String nationalCode, String auth, String serial) {
        Time = "";
        this.id = id;
        Name = name;
        Mode = mode;
        Shaba = shaba;
        NationalCode = nationalCode;
        Auth = auth;
        Serial = serial;
    }

    /**
     * Every field comes from an argument, so nulls passed in are kept as given.
     */
    public SaiadCheckModel(int id, String name, String time, String mode, String shaba, String nationalCode, String auth, String serial) {
        this.id = id;
        Name = name;
        Time = time;
        Mode = mode;
        Shaba = shaba;
        NationalCode = nationalCode;
        Auth = auth;
        Serial = serial;
    }
}

/*
 * Holds one crash report as both a Room row and a Gson object. Each field uses the same name in
 * @ColumnInfo and @SerializedName, so the stored column and the JSON key always match. The empty
 * constructor and the getter and setter pairs let Room and Gson build and read instances. Every
 * field except id is a String that may be null.
 */
package ir.evridex.app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A crash report kept in the error_crash table until the sync sends it to the server.
 */
@Entity(tableName = "error_crash")
public class ErrorCrashModel implements Serializable {

    /**
     * Because autoGenerate is set, Room assigns the id on insert while it is 0. A new report
     * therefore reads 0 until it has been saved.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "error")
    @SerializedName("error")
    private String error;

    @ColumnInfo(name = "manufacturer")
    @SerializedName("manufacturer")
    private String manufacturer;

    @ColumnInfo(name = "versionAndroid")
    @SerializedName("versionAndroid")
    private String versionAndroid;

    @ColumnInfo(name = "model")
    @SerializedName("model")
    private String model;

    /**
     * Kept as text, so any ordering on this column compares strings rather than numbers.
     */
    @ColumnInfo(name = "timestamp")
    @SerializedName("timestamp")
    private String timestamp;

    @ColumnInfo(name = "market")
    @SerializedName("market")
    private String market;

    /**
     * versionCode is stored as a String here, unlike the int that Android itself reports for a
     * version code.
     */
    @ColumnInfo(name = "versionCode")
    @SerializedName("versionCode")
    private String versionCode;

    @ColumnInfo(name = "versionName")
    @SerializedName("versionName")
    private String versionName;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;

    @ColumnInfo(name = "title")
    @SerializedName("title")
    private String title;

    /**
     * Room and Gson need this no-argument constructor; a new instance has id 0 and every other
     * field null.
     */
    public ErrorCrashModel() {
    }

    public int getId() {
        return id;
    }

    /**
     * A non-zero id given before an insert is used instead of a generated one; update and delete
     * match rows by this id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getVersionAndroid() {
        return versionAndroid;
    }

    public void setVersionAndroid(String versionAndroid) {
        this.versionAndroid = versionAndroid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

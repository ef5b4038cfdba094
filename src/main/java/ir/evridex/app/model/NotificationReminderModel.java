/*
 * Stores one reminder as a Room row and as a Gson object, with matching column and JSON names and
 * the same empty-constructor-plus-setters shape. objectIdRef and subObjectIdRef refer to other
 * records by int id only; no foreign key is declared on the entity. Unset ints and longs read 0,
 * strings null and status false.
 */
package ir.evridex.app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A scheduled notification: objectType 1 is a loan installment, objectIdRef the loan and subObjectIdRef the
 * installment. status turns true once the notification has been shown.
 */
@Entity(tableName = "notification_reminder")
public class NotificationReminderModel implements Serializable {

    /**
     * Room generates the id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "objectType")
    @SerializedName("objectType")
    private int objectType;

    @ColumnInfo(name = "objectIdRef")
    @SerializedName("objectIdRef")
    private int objectIdRef;

    @ColumnInfo(name = "subObjectIdRef")
    @SerializedName("subObjectIdRef")
    private int subObjectIdRef;

    @ColumnInfo(name = "title")
    @SerializedName("title")
    private String title;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    private String description;

    /**
     * imageType is a plain int, and no values for it are defined in this class.
     */
    @ColumnInfo(name = "imageType")
    @SerializedName("imageType")
    private int imageType;

    @ColumnInfo(name = "image")
    @SerializedName("image")
    private String image;

    @ColumnInfo(name = "url")
    @SerializedName("url")
    private String url;

    @ColumnInfo(name = "modelOpenUrl")
    @SerializedName("modelOpenUrl")
    private String modelOpenUrl;

    @ColumnInfo(name = "timeStamp")
    @SerializedName("timeStamp")
    private long timeStamp;

    /**
     * timeStampExpired is an independent long; nothing here requires it to be later than
     * timeStamp.
     */
    @ColumnInfo(name = "timeStampExpired")
    @SerializedName("timeStampExpired")
    private long timeStampExpired;

    /**
     * Room stores this boolean as an integer column, 0 for false and 1 for true; a new reminder
     * starts false.
     */
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private boolean status;

    /**
     * Required by Room and Gson to create instances before filling them; the defaults are 0, false
     * and null.
     */
    public NotificationReminderModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getObjectIdRef() {
        return objectIdRef;
    }

    public void setObjectIdRef(int objectIdRef) {
        this.objectIdRef = objectIdRef;
    }

    public int getSubObjectIdRef() {
        return subObjectIdRef;
    }

    public void setSubObjectIdRef(int subObjectIdRef) {
        this.subObjectIdRef = subObjectIdRef;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModelOpenUrl() {
        return modelOpenUrl;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        this.modelOpenUrl = modelOpenUrl;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStampExpired() {
        return timeStampExpired;
    }

    public void setTimeStampExpired(long timeStampExpired) {
        this.timeStampExpired = timeStampExpired;
    }

    /**
     * The is prefix is the boolean getter form that Room matches to the status field.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

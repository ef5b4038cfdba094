/*
 * Room entity for the table tbl_sync_notifies. Each field also carries a Gson name, so one object
 * serves both as a stored row and as its JSON form.
 */
package ir.evridex.app.database.room.Sync;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "tbl_sync_notifies")
public class SyncNotifiesModel {

    /**
     * autoGenerate is on, so Room assigns a new key when a row is inserted with id 0. The Gson
     * name lets the key travel in JSON too.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @SerializedName("syncData")
    String syncData;
    public String getSyncData() {
        return syncData;
    }
    public void setSyncData(String syncData) {
        this.syncData = syncData;
    }

    @SerializedName("syncStatus")
    int syncStatus;

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    @SerializedName("syncType")
    int syncType;
    public int getSyncType() {
        return syncType;
    }
    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }
}

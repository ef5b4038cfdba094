package ir.evridex.app.api.NewVersion.Models.LivePrice;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "live_price_interest")
public class ModelInterestLivePrice implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    public int id;

    @ColumnInfo(name = "IdServer")
    @SerializedName("IdServer")
    public String IdServer;

    /**
     * Leaves id at 0, so inserting the new object lets Room assign the key; nothing here makes
     * IdServer unique, so the same server id can be stored twice.
     */
    public ModelInterestLivePrice(String idServer) {
        this.IdServer = idServer;

    }

    public int getId() {
        return id;
    }

    public String getIdServer() {
        return IdServer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdServer(String idServer) {
        IdServer = idServer;
    }
}

package ir.evridex.app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "table_name")
public class SynchRoomModel implements Serializable {
    /**
     * With autoGenerate, Room assigns the key on insert when ID is 0, which is what both
     * constructors leave it at.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int ID;
    @ColumnInfo(name = "IdRef")
    private int IdRef;
    @ColumnInfo(name = "Model")
    private int Model;
    /**
     * The field is Status but its column is lowercase "status", which matters in raw queries.
     */
    @ColumnInfo(name = "status")
    private int Status;
    public int getID() {
        return ID;
    }
    public int getIdRef() {
        return IdRef;
    }
    public int getModel() {
        return Model;
    }
    public int getStatus() {
        return Status;
    }
    public void setID(int ID) {
        this.ID = ID;
    }
    public void setIdRef(int idRef) {
        IdRef = idRef;
    }
    public void setModel(int model) {
        Model = model;
    }
    public void setStatus(int status) {
        Status = status;
    }
    public SynchRoomModel() {
    }
    /**
     * ID is left at 0 so an insert gets a new generated key.
     */
    public SynchRoomModel(int idRef, int model, int status) {
        IdRef = idRef;
        Model = model;
        Status = status;
    }
}

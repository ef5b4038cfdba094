/*
 * Room entity for the vam_installment table, one row per installment, also mappable to JSON
 * through matching @SerializedName keys. Each row points to its loan through IdVam, which
 * VamAndInstalmentInnerJoinModel joins against the reminder table's id column.
 */
package ir.evridex.app.model.VamRemindr;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "vam_installment")
public class VamInstallmentModel implements Serializable {
    @SerializedName("Counter")
    @ColumnInfo(name = "Counter")
    private int Counter;
    /**
     * Date and DateOld are kept as free text. Nothing here parses them or keeps them in step.
     */
    @SerializedName("Date")
    @ColumnInfo(name = "Date")
    private String Date;
    @SerializedName("DateOld")
    @ColumnInfo(name = "DateOld")
    private String DateOld;
    /**
     * The JSON key stays ID while the column is the lowercase id. With autoGenerate, inserting a
     * row whose ID is 0 lets the database assign the next key. A nonzero ID is inserted as given.
     */
    @SerializedName("ID")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int ID;
    /**
     * No foreign key is declared on this entity, so deleting a loan row does not by itself remove
     * its installments.
     */
    @SerializedName("IdVam")
    @ColumnInfo(name = "IdVam")
    private int IdVam;
    /**
     * Price is a long, so amounts larger than the int range fit.
     */
    @SerializedName("Price")
    @ColumnInfo(name = "Price")
    private long Price;
    /**
     * Status is a plain int with no allowed set of values enforced here.
     */
    @SerializedName("Status")
    @ColumnInfo(name = "Status")
    private int Status;
    /**
     * TimeStamp is a long stored as given. Nothing here checks that it matches Date.
     */
    @SerializedName("TimeStamp")
    @ColumnInfo(name = "TimeStamp")
    private long TimeStamp;

    public int getCounter() {
        return this.Counter;
    }

    public String getDate() {
        return this.Date;
    }

    public String getDateOld() {
        return this.DateOld;
    }

    public int getID() {
        return this.ID;
    }

    public int getIdVam() {
        return this.IdVam;
    }

    public long getPrice() {
        return this.Price;
    }

    public int getStatus() {
        return this.Status;
    }

    public long getTimeStamp() {
        return this.TimeStamp;
    }

    public void setCounter(int counter) {
        this.Counter = counter;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setDateOld(String dateOld) {
        this.DateOld = dateOld;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setIdVam(int idVam) {
        this.IdVam = idVam;
    }

    public void setPrice(long price) {
        this.Price = price;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setTimeStamp(long timeStamp) {
        this.TimeStamp = timeStamp;
    }
}

/*
 * Maps a row holding a loan id with paid and unpaid counts. It declares the same vam_reminder
 * table name as VamReminderModel.
 */
package ir.evridex.app.model.VamRemindr;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "vam_reminder")
public class VamInnerJoinModel implements Serializable {
    /**
     * This uses the same column name that VamReminderModel keeps as its primary key, so a row can
     * be tied back to one loan.
     */
    @ColumnInfo(name = "id")
    private int id;
    /**
     * Both counts are plain ints that default to 0 and are set without range checks.
     */
    @ColumnInfo(name = "notPayVam")
    private int notPayVam;
    @ColumnInfo(name = "payVam")
    private int payVam;

    public int getId() {
        return this.id;
    }

    public int getNotPayVam() {
        return this.notPayVam;
    }

    public int getPayVam() {
        return this.payVam;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotPayVam(int notPayVam) {
        this.notPayVam = notPayVam;
    }

    public void setPayVam(int payVam) {
        this.payVam = payVam;
    }
}

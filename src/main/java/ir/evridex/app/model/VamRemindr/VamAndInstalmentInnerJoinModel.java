/*
 * Room query result that pairs one installment row with the loan row it belongs to. The
 * installment's columns are embedded directly. Room fills vam by matching the installment's IdVam
 * to the reminder table's id column.
 */
package ir.evridex.app.model.VamRemindr;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.io.Serializable;

public class VamAndInstalmentInnerJoinModel implements Serializable {
    @Embedded
    private VamInstallmentModel installment;
    /**
     * The field is a single object rather than a list, so Room puts only one matching reminder row
     * here.
     */
    @Relation(parentColumn = "IdVam", entityColumn = "id")
    private VamReminderModel vam;
    private String items;

    /**
     * Because this is the only constructor, Room has to build the object through it and passes
     * items from a result column of that name.
     */
    public VamAndInstalmentInnerJoinModel(String items) {
        this.items = items;
    }

    public VamInstallmentModel getInstallment() {
        return this.installment;
    }

    public String getItems() {
        return this.items;
    }

    public VamReminderModel getVam() {
        return this.vam;
    }

    public void setInstallment(VamInstallmentModel VamInstallmentModel) {
        this.installment = VamInstallmentModel;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setVam(VamReminderModel VamReminderModel) {
        this.vam = VamReminderModel;
    }
}

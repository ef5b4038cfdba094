package ir.evridex.app.database.room.Sync;

import android.content.Context;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

/**
 * Keeps loan reminder rows in Room and their sync rows (kind MODEL_VAM_REMINDER) in step, as
 * SyncInvestment does for investments.
 */
public class SyncVam {

    Context context;

    public SyncVam(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }

    /**
     * Returns the ID of the sync row whose idRef equals id, or -1.
     */
    private int findRecordId(int id) {
        ArrayList<SynchRoomModel> syncRecords = new ArrayList<>(Constant.roomDatabase.getMainDao().getVamSyncRecords());
        for (int i = 0; i < syncRecords.size(); i++) {
            if (syncRecords.get(i).getIdRef() == id) {
                return syncRecords.get(i).getID();
            }
        }
        return -1;
    }

    public void clearAll() {
        Constant.roomDatabase.getMainDao().clearVamReminders();
    }

    /**
     * Queues every loan that has no sync row yet with SYNC_PENDING.
     */
    public void addMissingSyncs() {
        ArrayList<VamReminderModel> allRecords = new ArrayList<>(Constant.roomDatabase.getMainDao().getVams());
        for (int i = 0; i < allRecords.size(); i++) {
            addToSync(allRecords.get(i).getID());
        }
    }

    public void addToSync(int id) {
        if (findRecordId(id) == -1) {
            Constant.roomDatabase.getMainDao().insertSyncRecord(new SynchRoomModel(id, Constant.MODEL_VAM_REMINDER, Constant.SYNC_PENDING));
        }
    }

    /**
     * Stores the server's loans under their own ids, replacing rows with the same id.
     */
    public void updateAll(ArrayList<VamReminderModel> vams) {
        for (int i = 0; i < vams.size(); i++) {
            Constant.roomDatabase.getMainDao().insertVamReminder(vams.get(i));
        }
    }

    /**
     * Returns the loans whose sync rows are waiting to be sent, in the order of those rows.
     */
    public ArrayList<VamReminderModel> getSyncedReminders() {
        ArrayList<VamReminderModel> foundRecords = new ArrayList<>();
        ArrayList<SynchRoomModel> syncedRecords = new ArrayList<>(Constant.roomDatabase.getMainDao().getSyncedVamIds());
        for (int i = 0; i < syncedRecords.size(); i++) {
            VamReminderModel vam = Constant.roomDatabase.getMainDao().getVamReminder(syncedRecords.get(i).getIdRef());
            if (vam != null) {
                foundRecords.add(vam);
            }
        }
        return foundRecords;
    }

    /**
     * Marks an existing sync row SYNC_CHANGED, so the changed loan is sent again; unknown ids are ignored.
     */
    public void markDeleted(int id) {
        int syncId = findRecordId(id);
        if (syncId != -1) {
            Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_CHANGED);
        }
    }
}

package ir.evridex.app.database.room.Sync;

import android.content.Context;

import ir.evridex.app.database.SadCheckDBHelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;

/**
 * Links records from SadCheckDBHelper with their Room sync rows (kind MODEL_SAD).
 */
public class SyncSad {

    Context context;

    public SyncSad(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // Sets the shared static helper handle that the SadCheckDBHelper instances here wrap.
        myApp.databaseHandler = dbHandler.getInstance(context);
    }

    /**
     * Reads the sync table on every call. Returns the first matching row ID, or -1.
     */
    private int findRecordId(int id) {
        int ID;
        ArrayList syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getSadSyncRecords());
        for (int i = 0; i < syncRecords.size(); i++) {
            if (((SynchRoomModel) syncRecords.get(i)).getIdRef() == id) {
                ID = ((SynchRoomModel) syncRecords.get(i)).getID();
                return ID;
            }
        }
        return -1;
    }

    public void resolveRecord(int id) {
        // A row still at SYNC_PENDING is removed, and any other status is set to SYNC_DELETED. No sync row
        // means no change.
        int syncId = findRecordId(id);
        if (syncId != -1) {
            //check status
            if (Constant.roomDatabase.getMainDao().getSyncRecord(syncId).getStatus() == Constant.SYNC_PENDING)
                Constant.roomDatabase.getMainDao().removeSyncRecord(syncId);
            else
                Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_DELETED);
        }
    }

    public void clearRecords() {
        SadCheckDBHelper sadCheckDBHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        sadCheckDBHelper.clearRecords();
    }

    public void queueMissing() {
        //queue old records for process
        SadCheckDBHelper reminderHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        ArrayList allRecords = new ArrayList(reminderHelper.loadRecords());
        // Every record without a sync row is queued with SYNC_PENDING. Each lookup rereads the table, so
        // rows inserted earlier in the loop are seen.
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((SadCheckModel) allRecords.get(i)).getId();
            int findId = findRecordId(modelId);
            if (findId == -1) {
                SynchRoomModel model = new SynchRoomModel(modelId, Constant.MODEL_SAD, Constant.SYNC_PENDING);
                //insert found records to database
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    public void insertRecords(ArrayList reminders) {
        SadCheckDBHelper sadCheckDBHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        // Saves each item through saveRecord. Every element must be a SadCheckModel.
        for (int i = 0; i < reminders.size(); i++) {
            sadCheckDBHelper.saveRecord(((SadCheckModel) reminders.get(i)));
        }
    }

    /**
     * Returns records whose id matches a synced idRef, in the order of the synced list. Only the
     * first match per id is taken.
     */
    public ArrayList getSyncedSads() {
        SadCheckDBHelper sadCheckDBHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        ArrayList modelSet = new ArrayList(sadCheckDBHelper.loadRecords());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedSadIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((SadCheckModel) modelSet.get(j)).getId() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((SadCheckModel) modelSet.get(j)));
                    break;
                }
            }
        }
        return foundRecords;
    }

    //for insert operations

    public void queueLatest() {
        SadCheckDBHelper sadCheckDBHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        // loadRecords must return at least one row. For example, a size of 5 makes the lookup read
        // index 4, the last record.
        int lastIndex = sadCheckDBHelper.loadRecords().size();
        int lastIndexId = ((SadCheckModel) sadCheckDBHelper.loadRecords().get(lastIndex - 1)).getId();
        int syncId = findRecordId(lastIndexId);
        if (syncId == -1) {
            //record not in the sync table yet => queue it
            SynchRoomModel model = new SynchRoomModel(lastIndexId, Constant.MODEL_SAD, Constant.SYNC_PENDING);
            //insert found records to database
            Constant.roomDatabase.getMainDao().insertSyncRecord(model);
        } else {
            //already queued => update its sync status
            Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_CHANGED);
        }
    }
}

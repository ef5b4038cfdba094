package ir.evridex.app.database.room.Sync;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

/**
 * Keeps investment rows in Room and their sync rows (kind MODEL_INVESTMENT) in step. Each lookup reads the
 * sync table afresh.
 */
public class SyncInvestment {

    Context context;

    public SyncInvestment(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }

    /**
     * Reloads the investment sync rows on every call. Returns the first matching row ID, or -1.
     */
    private int findRecordId(int id) {
        int ID;
        ArrayList syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getInvestmentSyncRecords());
        for (int i = 0; i < syncRecords.size(); i++) {
            if (((SynchRoomModel) syncRecords.get(i)).getIdRef() == id) {
                ID = ((SynchRoomModel) syncRecords.get(i)).getID();
                return ID;
            }
        }
        return -1;
    }

    public void resolveRecord(int id) {
        // A row at SYNC_PENDING is removed, and any other status becomes SYNC_DELETED. Unknown ids are
        // ignored.
        int syncId = findRecordId(id);
        if (syncId != -1) {
            //check status
            if (Constant.roomDatabase.getMainDao().getSyncRecord(syncId).getStatus() == Constant.SYNC_PENDING)
                Constant.roomDatabase.getMainDao().removeSyncRecord(syncId);
            else
                Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_DELETED);
        }
    }

    public void queueMissing() {
        //queue old records for process
        ArrayList allRecords = new ArrayList(Constant.roomDatabase.getMainDao().getAllInvestments());
        // One sync-table read per investment. Rows inserted earlier in this loop are therefore
        // seen by later lookups. New rows get status SYNC_PENDING here.
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((ModelUserInvestment) allRecords.get(i)).getId();
            int findId = findRecordId(modelId);
            if (findId == -1) {
                SynchRoomModel model = new SynchRoomModel(modelId, Constant.MODEL_INVESTMENT, Constant.SYNC_PENDING);
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    public void insertRecords(ArrayList<ModelUserInvestment> investments) {
        Constant.roomDatabase.getMainDao().insertInvestments(investments);
    }

    /**
     * Returns investments matching synced idRefs, in the order of the synced list. Only the first
     * match per id is taken.
     */
    public ArrayList getSyncedInvestments() {
        ArrayList modelSet = new ArrayList(Constant.roomDatabase.getMainDao().getAllInvestments());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedInvestmentIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((ModelUserInvestment) modelSet.get(j)).getId() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((ModelUserInvestment) modelSet.get(j)));
                    break;
                }
            }
        }
        Log.i("devLog", new Gson().toJson(foundRecords));
        return foundRecords;
    }

    /**
     * Queues id with SYNC_PENDING unless a sync row for it already exists.
     */
    public void markForInsert(int id) {
        int syncId = findRecordId(id);
        if (syncId == -1) {
            SynchRoomModel model = new SynchRoomModel(id, Constant.MODEL_INVESTMENT, Constant.SYNC_PENDING);
            Constant.roomDatabase.getMainDao().insertSyncRecord(model);
        }
    }

    public void markDeleted(int id) {
        // Only existing sync rows are set to SYNC_CHANGED; unknown ids are ignored.
        int syncId = findRecordId(id);
        if (syncId != -1) {
            Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_CHANGED);
        }
    }
}

package ir.evridex.app.database.room.Sync;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

/**
 * Keeps installment rows in Room and their sync rows (kind MODEL_INSTALLMENT) in step. syncRecords caches the
 * last sync list loaded by findRecordId.
 */
public class SyncInstallment {

    Context context;
    ArrayList syncRecords;

    public SyncInstallment(Context context) {
        this.context = context;
        // Sets the shared static database handle. Every Sync* constructor overwrites this same
        // field.
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }

    /**
     * Returns the ID of the first sync row whose idRef equals id, or -1 if there is none. With
     * loadRecords false it reuses the cached list, so a call with true must come first or
     * syncRecords is still null.
     */
    private int findRecordId(int id, boolean loadRecords) {
        int ID;
        if (loadRecords) {
            syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getInstallmentSyncRecords());
        }
        for (int i = 0; i < syncRecords.size(); i++) {
            if (((SynchRoomModel) syncRecords.get(i)).getIdRef() == id) {
                ID = ((SynchRoomModel) syncRecords.get(i)).getID();
                return ID;
            }
        }
        return -1;
    }

    public void resolveRecord(int id) {
        // A row still at SYNC_PENDING is removed outright, and any other status becomes SYNC_DELETED. An id
        // with no sync row is ignored.
        int syncId = findRecordId(id, true);
        if (syncId != -1) {
            //check status
            if (Constant.roomDatabase.getMainDao().getSyncRecord(syncId).getStatus() == Constant.SYNC_PENDING)
                Constant.roomDatabase.getMainDao().removeSyncRecord(syncId);
            else
                Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_DELETED);
        }
    }

    public void clearRecords() {
        Constant.roomDatabase.getMainDao().clearInstallments();
    }

    public void queueMissing() {
        //queue old records for process
        ArrayList allRecords = new ArrayList(Constant.roomDatabase.getMainDao().getAllInstallments());
        // Needed because the cache load below reads element 0.
        if (allRecords.size()==0){
            return;
        }
        // Called only to load the cache; its result is ignored.
        findRecordId(((VamInstallmentModel) allRecords.get(0)).getID(), true);
        // Every lookup below uses that one snapshot. New rows are gathered here and inserted in
        // one batch with status SYNC_DONE.
        ArrayList<SynchRoomModel> missingRecords = new ArrayList<>();
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((VamInstallmentModel) allRecords.get(i)).getID();
            int findId = findRecordId(modelId, false);
            if (findId == -1) {
                missingRecords.add(new SynchRoomModel(modelId, Constant.MODEL_INSTALLMENT, Constant.SYNC_DONE));
            }
        }
        //insert found records to database
        Constant.roomDatabase.getMainDao().insertSyncRecords(missingRecords);
    }

    public void clearSyncTable() {
        Constant.roomDatabase.getMainDao().clearSyncRecords();
    }

    public void insertRecords(ArrayList<VamInstallmentModel> installments) {
        Constant.roomDatabase.getMainDao().insertInstallments(installments);
    }

    /**
     * Returns installments that have a synced row, in the order of the synced ids. Synced ids with
     * no matching installment are skipped, and only the first matching installment is taken.
     */
    public ArrayList getSyncedInstallments() {
        ArrayList modelSet = new ArrayList(Constant.roomDatabase.getMainDao().getAllInstallments());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedInstallmentIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((VamInstallmentModel) modelSet.get(j)).getID() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((VamInstallmentModel) modelSet.get(j)));
                    break;
                }
            }
        }
        Log.i("devLog", new Gson().toJson(foundRecords));
        return foundRecords;
    }

    //for insert operations

    public void markForInsert(ArrayList<VamInstallmentModel> inputs) {
        // A loan paid in full has no unpaid rows, so inputs can be empty. Element 0 is read only
        // to load the cache. Each missing id is then queued with SYNC_PENDING.
        if (inputs.size() == 0) {
            return;
        }
        findRecordId(inputs.get(0).getID(), true);
        for (int i = 0; i < inputs.size(); i++) {
            int id = inputs.get(i).getID();
            int findId = findRecordId(id, false);
            if (findId == -1) {
                SynchRoomModel model = new SynchRoomModel(id, Constant.MODEL_INSTALLMENT, Constant.SYNC_PENDING);
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    public void markDeleted(int id) {
        // Only ids that already have a sync row are set to SYNC_CHANGED. Unknown ids change nothing.
        int syncId = findRecordId(id, true);
        if (syncId != -1) {
            Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_CHANGED);
        }
    }

    public void markAllDeleted(ArrayList<VamInstallmentModel> inputs) {
        // inputs can be empty, as in markForInsert. Element 0 is read only to load the cache.
        if (inputs.size() == 0) {
            return;
        }
        findRecordId(inputs.get(0).getID(), true);
        for (int i = 0; i < inputs.size(); i++) {
            int findId = findRecordId(inputs.get(i).getID(), false);
            if (findId != -1) {
                Constant.roomDatabase.getMainDao().updateSyncStatus(findId, Constant.SYNC_CHANGED);
            }
        }
    }
}

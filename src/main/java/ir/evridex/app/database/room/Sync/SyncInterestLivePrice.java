package ir.evridex.app.database.room.Sync;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

/**
 * Keeps live-price rows in Room and their sync rows (kind MODEL_INTEREST_LIVE_PRICE) in step. syncRecords caches the
 * last sync list loaded by findRecordId.
 */
public class SyncInterestLivePrice {

    Context context;

    public SyncInterestLivePrice(Context context) {
        this.context = context;
        // Overwrites the shared static database handle used by all Sync* classes.
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }

    ArrayList syncRecords;

    /**
     * Returns the ID of the first sync row with idRef equal to id, or -1. With loadRecords false
     * it reads the cached list, which must already have been loaded by a call with true.
     */
    private int findRecordId(int id, boolean loadRecords) {
        int ID;
        if (loadRecords) {
            syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getLivePriceSyncRecords());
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
        // A row still at SYNC_PENDING is deleted, and any other status is set to SYNC_DELETED. Nothing happens
        // without a sync row.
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
        Constant.roomDatabase.getMainDao().clearInterestPrices();
    }

    public void queueMissing() {
        //queue old records for process
        ArrayList allRecords = new ArrayList(Constant.roomDatabase.getMainDao().getAllInterestPrices());
        // The early return keeps the cache load below from reading element 0 of an empty list.
        if (allRecords.size()==0){
            return;
        }
        // Only loads the cache; the returned ID is not used.
        findRecordId(((ModelInterestLivePrice) allRecords.get(0)).getId(), true);
        // Lookups use the snapshot loaded above. Missing rows are queued together with SYNC_DONE in a
        // single insert.
        ArrayList<SynchRoomModel> missingRecords = new ArrayList<>();
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((ModelInterestLivePrice) allRecords.get(i)).getId();
            int findId = findRecordId(modelId, false);
            if (findId == -1) {
                missingRecords.add(new SynchRoomModel(modelId, Constant.MODEL_INTEREST_LIVE_PRICE, Constant.SYNC_DONE));
            }
        }
        //insert found records to database
        Constant.roomDatabase.getMainDao().insertSyncRecords(missingRecords);
    }

    public void insertRecords(ArrayList<ModelInterestLivePrice> prices) {
        Constant.roomDatabase.getMainDao().insertInterestPrices(prices);
    }

    /**
     * Returns live prices whose id matches a synced idRef, ordered by the synced list. Ids with no
     * price row are dropped.
     */
    public ArrayList getSyncedLivePrices() {
        ArrayList modelSet = new ArrayList(Constant.roomDatabase.getMainDao().getAllInterestPrices());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedLivePriceIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((ModelInterestLivePrice) modelSet.get(j)).getId() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((ModelInterestLivePrice) modelSet.get(j)));
                    break;
                }
            }
        }
        Log.i("devLog", new Gson().toJson(foundRecords));
        return foundRecords;
    }

    //for insert operations

    public void markForInsert(int id) {
        // Reloads the sync table, then queues id with SYNC_PENDING only if it has no sync row yet.
        int syncId = findRecordId(id, true);
        if (syncId == -1) {
            SynchRoomModel model = new SynchRoomModel(id, Constant.MODEL_INTEREST_LIVE_PRICE, Constant.SYNC_PENDING);
            Constant.roomDatabase.getMainDao().insertSyncRecord(model);
        }
    }
}

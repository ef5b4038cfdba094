/*
 * Keeps error crash rows paired with pending sync records. queueErrorCrashes adds a pending record
 * for each crash row that has no error crash sync record, and getUnsyncedErrorCrashes returns the
 * crash rows that pending sync records point to. clearSynced deletes all crash rows. The
 * constructor sets the shared Constant.roomDatabase that every method reads.
 */
package ir.evridex.app.database.room.Sync;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

public class SyncErrorCrash {
    Context context;

    public SyncErrorCrash(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }

    /**
     * Scans every sync record and returns the row ID of the first error crash record whose
     * reference id matches. A result of -1 means none matched.
     */
    private int findSyncIdByRef(int refId) {
        // The sync table is reloaded on each call, so queueErrorCrashes reads it once per crash
        // row. With 3 crashes and 20 sync records, that is 3 loads and up to 60 comparisons.
        ArrayList<SynchRoomModel> arSynched = new ArrayList<>(Constant.roomDatabase.getMainDao().getAllSyncRecords());
        for (int i = 0; i < arSynched.size(); i++) {
            if (arSynched.get(i).getIdRef() == refId && arSynched.get(i).getModel() == Constant.MODEL_ERROR_CRASH) {
                return arSynched.get(i).getID();
            }
        }
        return -1;
    }

    public void clearSynced() {
        Constant.roomDatabase.getMainDao().deleteAllErrorCrashes();
    }

    /**
     * Running this twice adds no duplicates, because a crash that already has a sync record of the
     * error crash type is skipped whatever that record's status.
     */
    public void queueErrorCrashes() {
        ArrayList<ErrorCrashModel> arErrorCrash = new ArrayList<>(Constant.roomDatabase.getMainDao().getAllErrorCrashes());
        for (int i = 0; i < arErrorCrash.size(); i++) {
            int syncId = findSyncIdByRef(arErrorCrash.get(i).getId());
            if (syncId == -1) {
                SynchRoomModel model = new SynchRoomModel(arErrorCrash.get(i).getId(), Constant.MODEL_ERROR_CRASH, Constant.SYNC_PENDING);
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    /**
     * Results follow the order of the pending sync records. The break stops at the first crash
     * whose id equals a record's idRef. The result is also logged as JSON.
     */
    public ArrayList<ErrorCrashModel> getUnsyncedErrorCrashes() {
        ArrayList<ErrorCrashModel> arErrorCrash = new ArrayList<>(Constant.roomDatabase.getMainDao().getAllErrorCrashes());
        ArrayList<ErrorCrashModel> arResult = new ArrayList<>();
        ArrayList<SynchRoomModel> arSynched = (ArrayList<SynchRoomModel>) Constant.roomDatabase.getMainDao().getPendingSyncRecords();
        for (int j = 0; j < arSynched.size(); j++) {
            for (int i = 0; i < arErrorCrash.size(); i++) {
                if (arErrorCrash.get(i).getId() == arSynched.get(j).getIdRef()) {
                    arResult.add(arErrorCrash.get(i));
                    break;
                }
            }
        }
        Log.i("debugLog", new Gson().toJson(arResult));
        return arResult;
    }
}

/*
 * Links stored inquiry results to the shared Room sync table. queueMissing gives SYNC_PENDING rows
 * to results that lack one, resolveRecord removes a result's sync row or marks it deleted,
 * insertRecords writes incoming results into the SQLite store, and getSyncedInquiries returns the
 * stored results whose sync rows are listed as synced. The constructor must run first, because it
 * sets the static Room database and database handler that every method reads.
 */
package ir.evridex.app.database.room.Sync;

import android.content.Context;

import ir.evridex.app.database.SayadInquiryDBHelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ModelResultInquiryCheck;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;

/**
 * Links inquiry results from SayadInquiryDBHelper with their Room sync rows (kind MODEL_SAYAD_INQUIRY).
 */
public class SyncSayadInquiry {

    Context context;

    /**
     * Overwrites the shared statics rather than keeping per-instance handles, so this instance
     * uses whatever those references hold at call time.
     */
    public SyncSayadInquiry(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        myApp.databaseHandler = dbHandler.getInstance(context);
    }

    /**
     * Linear search over a fresh read of the inquiry sync rows. If two rows share an idRef, the
     * first in the returned order wins, and -1 means no row exists.
     */
    private int findRecordId(int id) {
        int ID;
        ArrayList syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getInquirySyncRecords());
        for (int i = 0; i < syncRecords.size(); i++) {
            if (((SynchRoomModel) syncRecords.get(i)).getIdRef() == id) {
                ID = ((SynchRoomModel) syncRecords.get(i)).getID();
                return ID;
            }
        }
        return -1;
    }

    public void resolveRecord(int id) {
        // A row still at SYNC_PENDING is deleted, and any other status is set to SYNC_DELETED. Unknown ids are
        // ignored.
        int syncId = findRecordId(id);
        // The status is fetched again by primary key rather than taken from the list that
        // findRecordId loaded.
        if (syncId != -1) {
            //check status
            if (Constant.roomDatabase.getMainDao().getSyncRecord(syncId).getStatus() == Constant.SYNC_PENDING)
                Constant.roomDatabase.getMainDao().removeSyncRecord(syncId);
            else
                Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_DELETED);
        }
    }

    public void clearRecords() {
        SayadInquiryDBHelper sayadInquiryDBHelper = new SayadInquiryDBHelper(myApp.databaseHandler.database);
        sayadInquiryDBHelper.clearInquiries();
    }

    public void queueMissing() {
        //queue old records for process
        SayadInquiryDBHelper sayadInquiryDBHelper = new SayadInquiryDBHelper(myApp.databaseHandler.database);
        // The inquiries are loaded once. The loop then does one sync-table read per inquiry, so n
        // inquiries cost n reads plus up to n single inserts.
        ArrayList allRecords = new ArrayList(sayadInquiryDBHelper.loadInquiries());
        // Inquiries without a sync row are queued with SYNC_PENDING. Each lookup rereads the table, so
        // rows inserted earlier are seen.
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((ModelResultInquiryCheck) allRecords.get(i)).getId();
            int findId = findRecordId(modelId);
            if (findId == -1) {
                SynchRoomModel model = new SynchRoomModel(modelId, Constant.MODEL_SAYAD_INQUIRY, Constant.SYNC_PENDING);
                //insert found records to database
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    /**
     * Each element must be a ModelResultInquiryCheck or the cast throws. Items are inserted in
     * list order, and an exception stops the loop with the earlier items already stored.
     */
    public void insertRecords(ArrayList reminders) {
        SayadInquiryDBHelper sayadInquiryDBHelper = new SayadInquiryDBHelper(myApp.databaseHandler.database);
        for (int i = 0; i < reminders.size(); i++) {
            sayadInquiryDBHelper.insertInquiry(((ModelResultInquiryCheck) reminders.get(i)));
        }
    }

    /**
     * For each synced row in order, the first stored inquiry with that id is added. For example,
     * synced rows referencing 4, 7 and 2, with stored inquiries 2 and 4, give [4, 2], since 7 has
     * no match.
     */
    public ArrayList getSyncedInquiries() {
        SayadInquiryDBHelper sayadInquiryDBHelper = new SayadInquiryDBHelper(myApp.databaseHandler.database);
        ArrayList modelSet = new ArrayList(sayadInquiryDBHelper.loadInquiries());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedInquiryIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((ModelResultInquiryCheck) modelSet.get(j)).getId() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((ModelResultInquiryCheck) modelSet.get(j)));
                    break;
                }
            }
        }
        return foundRecords;
    }
}

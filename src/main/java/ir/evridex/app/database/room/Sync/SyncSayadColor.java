/*
 * Links stored checks to the shared Room sync table. queueMissing gives every check that lacks a
 * sync row a SYNC_PENDING row, insertRecords writes incoming checks into the SQLite store, and
 * getSyncedColors joins the synced sync rows back to the stored checks. All lookups go through
 * findRecordId, which reads the table afresh each time. The constructor must run before any
 * method, because it sets the static references they all read.
 */
package ir.evridex.app.database.room.Sync;

import android.content.Context;

import ir.evridex.app.database.CheckDBModel;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.SaiadCheckModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;

/**
 * Links checks from CheckDBModel with their Room sync rows (kind MODEL_SAYAD_COLOR).
 */
public class SyncSayadColor {

    Context context;

    /**
     * Assigns the process-wide statics Constant.roomDatabase and myApp.databaseHandler, which
     * every method here reads. The instance itself keeps only the context.
     */
    public SyncSayadColor(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        myApp.databaseHandler = dbHandler.getInstance(context);
    }

    /**
     * Returns the primary key of the first color sync row whose idRef equals id, or -1 if none
     * matches. For example, rows with idRef 5 and 9 and an id of 9 return the second row's key.
     */
    private int findRecordId(int id) {
        int ID;
        ArrayList syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getColorSyncRecords());
        for (int i = 0; i < syncRecords.size(); i++) {
            if (((SynchRoomModel) syncRecords.get(i)).getIdRef() == id) {
                ID = ((SynchRoomModel) syncRecords.get(i)).getID();
                return ID;
            }
        }
        return -1;
    }

    public void clearRecords() {
        CheckDBModel checkDBModel = new CheckDBModel(myApp.databaseHandler.database);
        checkDBModel.clearChecks();
    }

    public void queueMissing() {
        //queue old records for process
        CheckDBModel checkDBModel = new CheckDBModel(myApp.databaseHandler.database);
        ArrayList allRecords = new ArrayList(checkDBModel.loadChecks());
        // Checks without a sync row are queued one at a time with SYNC_PENDING. Each lookup rereads the
        // table.
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((SaiadCheckModel) allRecords.get(i)).getId();
            int findId = findRecordId(modelId);
            if (findId == -1) {
                SynchRoomModel model = new SynchRoomModel(modelId, Constant.MODEL_SAYAD_COLOR, Constant.SYNC_PENDING);
                //insert found records to database
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    /**
     * Each element must be a SaiadCheckModel or the cast throws. Items are inserted one at a time
     * in list order, so a failure partway leaves the earlier ones stored.
     */
    public void insertRecords(ArrayList reminders) {
        CheckDBModel checkDBModel = new CheckDBModel(myApp.databaseHandler.database);
        for (int i = 0; i < reminders.size(); i++) {
            checkDBModel.insertCheck(((SaiadCheckModel) reminders.get(i)));
        }
    }

    /**
     * Walks the synced rows in order and adds the first stored check with a matching id. The
     * result therefore follows the sync-row order, and a sync row whose check is gone adds
     * nothing. Cost grows with sync rows times checks.
     */
    public ArrayList getSyncedColors() {
        CheckDBModel checkDBModel = new CheckDBModel(myApp.databaseHandler.database);
        ArrayList modelSet = new ArrayList(checkDBModel.loadChecks());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedColorIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((SaiadCheckModel) modelSet.get(j)).getId() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((SaiadCheckModel) modelSet.get(j)));
                    break;
                }
            }
        }
        return foundRecords;
    }
}

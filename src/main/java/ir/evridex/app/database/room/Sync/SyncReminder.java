package ir.evridex.app.database.room.Sync;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;

/**
 * Links reminders kept in the SQLite helper database with their Room sync rows (kind MODEL_REMINDER).
 */
public class SyncReminder {

    Context context;

    public SyncReminder(Context context) {
        this.context = context;
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // Sets the shared static helper handle that every RemindercheckDBhelper here wraps.
        myApp.databaseHandler = dbHandler.getInstance(context);
    }

    /**
     * Reads the reminder sync rows on every call. Returns the first row ID whose idRef matches, or
     * -1.
     */
    private int findRecordId(int id) {
        int ID;
        ArrayList syncRecords = new ArrayList(Constant.roomDatabase.getMainDao().getReminderSyncRecords());
        for (int i = 0; i < syncRecords.size(); i++) {
            if (((SynchRoomModel) syncRecords.get(i)).getIdRef() == id) {
                ID = ((SynchRoomModel) syncRecords.get(i)).getID();
                return ID;
            }
        }
        return -1;
    }

    public void resyncAll(){
        // Each call to resolveRecord below reloads the table and may delete rows, so this loop
        // walks the list loaded here.
        ArrayList syncRecords = (ArrayList) Constant.roomDatabase.getMainDao().getReminderSyncRecords();
        if(syncRecords!=null && syncRecords.size()>0){
            for (int i=0;i<syncRecords.size();i++){
                resolveRecord(((SynchRoomModel) syncRecords.get(i)).getIdRef());
            }
        }
    }

    public void resolveRecord(int id) {
        // A row still at SYNC_PENDING is removed, and any other status becomes SYNC_DELETED.
        int syncId = findRecordId(id);
        if (syncId != -1) {
            //check status
            if (Constant.roomDatabase.getMainDao().getSyncRecord(syncId).getStatus() == Constant.SYNC_PENDING){
                Constant.roomDatabase.getMainDao().removeSyncRecord(syncId);
            }else{
                Constant.roomDatabase.getMainDao().updateSyncStatus(syncId, Constant.SYNC_DELETED);
            }
        }
    }

    public void clearRecords() {
        RemindercheckDBhelper reminderHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        reminderHelper.deleteAll();
    }

    public void queueMissing() {
        //queue old records for process
        Constant.roomDatabase = RoomDB.getDatabase(context);
        RemindercheckDBhelper reminderHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        ArrayList allRecords = new ArrayList(reminderHelper.getAllReminders());
        // Reminders without a sync row are queued one by one with SYNC_PENDING. Later lookups reread the
        // table, so they see those rows.
        for (int i = 0; i < allRecords.size(); i++) {
            int modelId = ((ReminderCheckModel) allRecords.get(i)).getId();
            int findId = findRecordId(modelId);
            if (findId == -1) {
                SynchRoomModel model = new SynchRoomModel(modelId, Constant.MODEL_REMINDER, Constant.SYNC_PENDING);
                //insert found records to database
                Constant.roomDatabase.getMainDao().insertSyncRecord(model);
            }
        }
    }

    public void updateReminders(ArrayList reminders) {
        RemindercheckDBhelper reminderHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        // Each price has its Persian digits converted before the reminder is inserted with its own
        // id.
        for (int i=0;i<reminders.size();i++){
            ((ReminderCheckModel) reminders.get(i)).setPrice(Validation.convertPersianDigits(((ReminderCheckModel) reminders.get(i)).getPrice()));
            reminderHelper.insertReminderWithId(((ReminderCheckModel) reminders.get(i)));
        }
        // Alarms are scheduled only when at least one reminder was given. Any exception from
        // scheduling is caught and logged, and the inserted reminders stay stored.
        try{
            if(reminders.size()!=0){
                Alarms alarms = new Alarms(context);
                alarms.schedule();
            }
        }catch (Exception exception){
            Log.e("devLog", "Alarm scheduling failed after reminders were stored", exception);
        }
    }

    /**
     * Returns reminders whose id matches a synced idRef, in the order of the synced list. Ids with
     * no reminder are skipped.
     */
    public ArrayList getSyncedReminders() {
        RemindercheckDBhelper reminderHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        ArrayList modelSet = new ArrayList(reminderHelper.getAllReminders());
        ArrayList foundRecords = new ArrayList();
        ArrayList syncedRecords = (ArrayList) Constant.roomDatabase.getMainDao().getSyncedReminderIds();
        for (int i = 0; i < syncedRecords.size(); i++) {
            for (int j = 0; j < modelSet.size(); j++) {
                if (((ReminderCheckModel) modelSet.get(j)).getId() == ((SynchRoomModel) syncedRecords.get(i)).getIdRef()) {
                    foundRecords.add(((ReminderCheckModel) modelSet.get(j)));
                    break;
                }
            }
        }
        Log.i("devLog", new Gson().toJson(foundRecords));
        return foundRecords;
    }

    //for insert operations

    public void queueLatest() {
        RemindercheckDBhelper reminderHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        // getUnsetStatusReminders must return at least one row, or get(lastIndex-1) fails. For
        // example, a size of 3 reads index 2, the last row.
        int lastIndex = reminderHelper.getUnsetStatusReminders().size();
        int lastIndexId = ((ReminderCheckModel) reminderHelper.getUnsetStatusReminders().get(lastIndex-1)).getId();
        int syncId = findRecordId(lastIndexId);
        if (syncId == -1) {
            //record not in the sync table yet => queue it
            SynchRoomModel model = new SynchRoomModel(lastIndexId, Constant.MODEL_REMINDER, Constant.SYNC_PENDING);
            //insert found records to database
            Constant.roomDatabase.getMainDao().insertSyncRecord(model);
        }else{
            //already queued => update its sync status
            Constant.roomDatabase.getMainDao().updateSyncStatus(syncId,Constant.SYNC_CHANGED);
        }
    }

    public void markDeleted(int id) {
        // Only an existing sync row is changed to SYNC_CHANGED.
        int syncId = findRecordId(id);
        if (syncId != -1) {
            SynchRoomModel model = new SynchRoomModel(id, Constant.MODEL_REMINDER, Constant.SYNC_PENDING);
            Constant.roomDatabase.getMainDao().updateSyncStatus(syncId,Constant.SYNC_CHANGED);
        }
    }

}

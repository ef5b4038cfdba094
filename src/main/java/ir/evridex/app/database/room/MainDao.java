package ir.evridex.app.database.room;

import androidx.room.Dao;

import ir.evridex.app.database.room.Sync.SyncNotifiesModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;

import java.util.List;

/**
 * Single DAO surface: extends every feature interface, so RoomDB.getMainDao() exposes all of them
 * through one object. Methods added to any parent interface become part of this DAO too.
 */
@Dao
public interface MainDao extends MainDaoVam,MainDaoAnalytics,MainDaoErrorCrash,MainDaoLivePrice,MainDaoInflationCalculator,MainDaoInvestment, MainDaoPreference {

    List getAllSynchRooms();

    SynchRoomModel getSynchRoomById(int id);

    void updateRecord(int id, int status);

    void deleteById(int id);

    List getAllItems();

    void insertSyncNotify(SyncNotifiesModel syncNotify);

    List getUnsyncedItems();

    void updateSyncStatus(int id, int status);

    void clearSyncNotifies();


    void insertSynchRoom(SynchRoomModel item);

    void insertAll(List items);

    long insertVamReminder(VamReminderModel vamReminder);

    void deleteAll();

    void updateRecordType(int id, int type);

    List getSyncedItems();

    List getAllSyncNotifies();

    List getPendingSyncNotifies();

    List getSentSyncNotifies();

    List getFailedSyncNotifies();

    List getPendingSynchRooms();

    List getSentSynchRooms();

    List getFailedSynchRooms();

    List getLatestSynchRooms();

    List getOldestSynchRooms();

    List getRecentItems();

    List getAllRecords();

    List getSyncQueue();

    List getSyncHistory();

    List getDeletedItems();

    List getUpdatedItems();

    List getInsertedItems();

}

/*
 * Declares the one DAO type RoomDB hands out. It inherits the calls of MainDaoVam,
 * MainDaoAnalytics, MainDaoErrorCrash, MainDaoLivePrice, MainDaoInflationCalculator,
 * MainDaoInvestment and MainDaoPreference. It adds sync-queue calls over SynchRoomModel and
 * notification-sync calls over SyncNotifiesModel. Room generates its implementation, so changes
 * here must stay consistent with the entities RoomDB registers.
 */
package ir.evridex.app.database.room;

import androidx.room.Dao;

import ir.evridex.app.database.room.Sync.SyncNotifiesModel;
import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;

import java.util.List;

@Dao
public interface MainDao extends MainDaoVam,MainDaoAnalytics,MainDaoErrorCrash,MainDaoLivePrice,MainDaoInflationCalculator,MainDaoInvestment, MainDaoPreference {

    /**
     * Methods returning a raw List leave the element type to the caller, so a wrong cast fails
     * only when an element is read.
     */
    List getAllSynchRooms();

    SynchRoomModel getSynchRoomById(int id);

    /**
     * Both arguments are ints, so swapping id and status still compiles; keep id first.
     * updateRecordType has the same shape.
     */
    void updateRecord(int id, int status);

    void deleteById(int id);

    List getAllItems();

    /**
     * Takes the SyncNotifiesModel entity, whose table the 5→6 migration in RoomDB creates.
     */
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


    // Sync queue (table_name): Model holds the kind, status the state of the row's item.

    List<SynchRoomModel> getAllSyncRecords();

    SynchRoomModel getSyncRecord(int id);

    void insertSyncRecord(SynchRoomModel model);

    void insertSyncRecords(List<SynchRoomModel> models);

    void removeSyncRecord(int id);

    void clearSyncRecords();

    /**
     * A sync row is addressed here by the pair of its item's id and its kind, not by the single id
     * that removeSyncRecord takes.
     */
    void deleteSyncRecord(int idRef, int model);

    void markSynced(int idRef, int model);

    List<SynchRoomModel> getPendingSyncRecords();

    List<SynchRoomModel> getDeletedSyncRecords();

    List<SynchRoomModel> getReminderSyncRecords();

    List<SynchRoomModel> getSadSyncRecords();

    List<SynchRoomModel> getColorSyncRecords();

    List<SynchRoomModel> getInquirySyncRecords();

    List<SynchRoomModel> getInstallmentSyncRecords();

    List<SynchRoomModel> getLivePriceSyncRecords();

    List<SynchRoomModel> getInvestmentSyncRecords();

    List<SynchRoomModel> getVamSyncRecords();

    /**
     * The getSynced*Ids methods return the rows of one kind whose items are still to be sent.
     */
    List<SynchRoomModel> getSyncedReminderIds();

    List<SynchRoomModel> getSyncedSadIds();

    List<SynchRoomModel> getSyncedColorIds();

    List<SynchRoomModel> getSyncedInquiryIds();

    List<SynchRoomModel> getSyncedInstallmentIds();

    List<SynchRoomModel> getSyncedLivePriceIds();

    List<SynchRoomModel> getSyncedInvestmentIds();

    List<SynchRoomModel> getSyncedVamIds();

    /**
     * Takes NotificationReminderModel rows, not SynchRoomModel, though it sits among the
     * sync-queue calls.
     */
    void insertSyncReminders(List<NotificationReminderModel> reminders);

    void clearSyncReminders();
}

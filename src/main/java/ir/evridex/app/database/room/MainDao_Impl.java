/*
 * Performs the app's local SQLite reads and writes for the sync queue, loans and their
 * installments, notification reminders, analytics and crash logs, live prices, inflation figures
 * and the user's investments. Inserts go through one EntityInsertAdapter per table, built by
 * adapter with a binder that calls bindAll. Other statements are SQL strings run by list, number,
 * real or exec, which also bind their arguments through bindAll. Row readers map columns by name
 * into model objects. Many public methods are aliases that forward to one query, so several DAO
 * names share the same SQL.
 */
package ir.evridex.app.database.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import ir.evridex.app.api.NewVersion.Models.InflationCalculator.ModelInflationCalculator;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.api.NewVersion.Models.Investment.combinedInvestmentAndLivePrice.CombinedInvestmentAndLivePriceModel;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelTotalSummaryUserInvestmentSummary;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentDetails;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentSummary;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsModel;
import ir.evridex.app.database.room.Sync.SyncNotifiesModel;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamAndInstalmentInnerJoinModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferences.PreferenceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * MainDao for RoomDB, written in the form of Room's generated code (annotation processing is not
 * run): entity insert adapters, and queries that bind every value as a parameter. Lists come back
 * as ArrayList, which the callers cast to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDao_Impl implements MainDao {
  // The only state the class keeps. Each helper borrows a connection from it per call through
  // DBUtil.performBlocking, and no statement or cursor is kept between calls.
  private final RoomDatabase __db;

  // The first value goes through nullif(?, 0), so an entity whose id is still 0 is written with a
  // NULL id and gets one from the table, while a nonzero id replaces the row with that id. Every
  // adapter below except preferences follows this pattern. The getters in the binder must follow
  // the order of the backticked column names.
  private final EntityInsertAdapter<SynchRoomModel> __insertAdapterOfSynchRoomModel = adapter(
      "INSERT OR REPLACE INTO `table_name` (`id`,`IdRef`,`Model`,`status`) VALUES (nullif(?, 0),?,?,?)",
      (s, e) -> bindAll(s, e.getID(), e.getIdRef(), e.getModel(), e.getStatus()));

  // Twenty columns and twenty getters. A column added to the SQL needs its getter at the same
  // position, or values land in the wrong columns with no error.
  private final EntityInsertAdapter<VamReminderModel> __insertAdapterOfVamReminderModel = adapter(
      "INSERT OR REPLACE INTO `vam_reminder` (`id`,`Bank`,`BankId`,`Title`,`Price`,`Installment`,`Profit`,`Date`,`TimeStamp`,`Payment`,`Description`,`Day`,`Month`,`Year`,`ReminderOneDay`,`ReminderTwoDay`,`ReminderHour`,`ReminderMinute`,`VamModel`,`InstallmentDistance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getID(), e.getBank(), e.getBankId(), e.getTitle(), e.getPrice(), e.getInstallment(), e.getProfit(), e.getDate(), e.getTimeStamp(), e.getPayment(), e.getDescription(), e.getDay(), e.getMonth(), e.getYear(), e.getReminderOneDay(), e.getReminderTwoDay(), e.getReminderHour(), e.getReminderMinute(), e.getVamModel(), e.getInstallmentDistance()));

  // DateOld is written as the entity holds it. updateInstallmentPayment and
  // revertInstallmentPayment later move values between Date and DateOld.
  private final EntityInsertAdapter<VamInstallmentModel> __insertAdapterOfVamInstallmentModel = adapter(
      "INSERT OR REPLACE INTO `vam_installment` (`id`,`IdVam`,`Price`,`Date`,`DateOld`,`Status`,`TimeStamp`,`Counter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getID(), e.getIdVam(), e.getPrice(), e.getDate(), e.getDateOld(), e.getStatus(), e.getTimeStamp(), e.getCounter()));

  // isStatus() is a boolean, which bindAll stores as 1 or 0. readNotificationReminder turns it
  // back into a boolean by testing for nonzero.
  private final EntityInsertAdapter<NotificationReminderModel> __insertAdapterOfNotificationReminderModel = adapter(
      "INSERT OR REPLACE INTO `notification_reminder` (`id`,`objectType`,`objectIdRef`,`subObjectIdRef`,`title`,`description`,`imageType`,`image`,`url`,`modelOpenUrl`,`timeStamp`,`timeStampExpired`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getObjectType(), e.getObjectIdRef(), e.getSubObjectIdRef(), e.getTitle(), e.getDescription(), e.getImageType(), e.getImage(), e.getUrl(), e.getModelOpenUrl(), e.getTimeStamp(), e.getTimeStampExpired(), e.isStatus()));

  private final EntityInsertAdapter<MyAnalyticsModel> __insertAdapterOfMyAnalyticsModel = adapter(
      "INSERT OR REPLACE INTO `my_analytics` (`id`,`Event`,`EventName`,`TimeStamp`) VALUES (nullif(?, 0),?,?,?)",
      (s, e) -> bindAll(s, e.getID(), e.getEvent(), e.getEventName(), e.getTimeStamp()));

  private final EntityInsertAdapter<ErrorCrashModel> __insertAdapterOfErrorCrashModel = adapter(
      "INSERT OR REPLACE INTO `error_crash` (`id`,`error`,`manufacturer`,`versionAndroid`,`model`,`timestamp`,`market`,`versionCode`,`versionName`,`type`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getError(), e.getManufacturer(), e.getVersionAndroid(), e.getModel(), e.getTimestamp(), e.getMarket(), e.getVersionCode(), e.getVersionName(), e.getType(), e.getTitle()));

  // The price, change and ordering fields are read back by readLivePrice as text.
  private final EntityInsertAdapter<ModelLivePrice> __insertAdapterOfModelLivePrice = adapter(
      "INSERT OR REPLACE INTO `live_price` (`id`,`idServer`,`icon1`,`icon2`,`symbol`,`nameUS`,`nameIR`,`priceUS`,`priceIR`,`changeUS`,`changeIR`,`orderBy1`,`viewType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getIdServer(), e.getIcon1(), e.getIcon2(), e.getSymbol(), e.getNameUS(), e.getNameIR(), e.getPriceUS(), e.getPriceIR(), e.getChangeUS(), e.getChangeIR(), e.getOrderBy1(), e.getViewType()));

  // UpdateTime may be null. bindAll binds null as NULL, and readCategoryLivePrice keeps it as
  // null.
  private final EntityInsertAdapter<ModelCategoryLivePriceDB> __insertAdapterOfModelCategoryLivePriceDB = adapter(
      "INSERT OR REPLACE INTO `live_price_category` (`id`,`RealTimePriceId`,`CategoryName`,`UpdateTime`,`CategoryId`) VALUES (nullif(?, 0),?,?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getRealTimePriceId(), e.getCategoryName(), e.getUpdateTime(), e.getCategoryId()));

  // Each row holds only a local id and a server id. The lookups below search by IdServer.
  private final EntityInsertAdapter<ModelInterestLivePrice> __insertAdapterOfModelInterestLivePrice = adapter(
      "INSERT OR REPLACE INTO `live_price_interest` (`id`,`IdServer`) VALUES (nullif(?, 0),?)",
      (s, e) -> bindAll(s, e.getId(), e.getIdServer()));

  // getCpiValue reads cpiValue back as a double by year and month.
  private final EntityInsertAdapter<ModelInflationCalculator> __insertAdapterOfModelInflationCalculator = adapter(
      "INSERT OR REPLACE INTO `InflationCalculator` (`id`,`year`,`month`,`cpiValue`) VALUES (nullif(?, 0),?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getYear(), e.getMonth(), e.getCpiValue()));

  // categoryId here is what the joins below match against UserInvestment.categoryId and
  // live_price.idServer.
  private final EntityInsertAdapter<ModelInvestmentPriceAndCategory> __insertAdapterOfModelInvestmentPriceAndCategory = adapter(
      "INSERT OR REPLACE INTO `InvestmentPriceAndCategory` (`id`,`categoryType`,`categoryName`,`categoryId`,`name`,`price`,`img`) VALUES (nullif(?, 0),?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getCategoryType(), e.getCategoryName(), e.getCategoryId(), e.getName(), e.getPrice(), e.getImg()));

  private final EntityInsertAdapter<ModelUserInvestment> __insertAdapterOfModelUserInvestment = adapter(
      "INSERT OR REPLACE INTO `UserInvestment` (`id`,`categoryType`,`categoryName`,`categoryId`,`name`,`price`,`amount`,`date`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getCategoryType(), e.getCategoryName(), e.getCategoryId(), e.getName(), e.getPrice(), e.getAmount(), e.getDate(), e.getDescription()));

  // This adapter has no id column and no nullif; the key is bound exactly as given.
  private final EntityInsertAdapter<PreferenceModel> __insertAdapterOfPreferenceModel = adapter(
      "INSERT OR REPLACE INTO `preferences` (`paramName`,`paramValue`) VALUES (?,?)",
      (s, e) -> bindAll(s, e.getKey(), e.getValue()));

  // syncStatus is stored as given; the three status getters below filter on its number.
  private final EntityInsertAdapter<SyncNotifiesModel> __insertAdapterOfSyncNotifiesModel = adapter(
      "INSERT OR REPLACE INTO `tbl_sync_notifies` (`id`,`syncType`,`syncStatus`,`syncData`) VALUES (nullif(?, 0),?,?,?)",
      (s, e) -> bindAll(s, e.getId(), e.getSyncType(), e.getSyncStatus(), e.getSyncData()));

  // The insert adapters are field initializers and need no database, so they are ready as soon as
  // the instance exists.
  public MainDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because values are bound through bindAll and read through the readers below, so no
    // type converter class is involved.
    return Collections.emptyList();
  }

  // ---------------------------------------------------------------- sync queue (table_name)

  private static final String SYNC_TO_SEND = "SELECT * FROM table_name WHERE Model = ? AND status IN (?, ?)";

  // where is appended to the base SELECT, so it must start with a space, as every caller's string
  // does. Values still go through ? and bindAll. An empty where returns the whole table.
  private ArrayList<SynchRoomModel> syncRows(String where, Object... args) {
    return list("SELECT * FROM table_name" + where, MainDao_Impl::readSynchRoom, args);
  }

  private ArrayList<SynchRoomModel> syncToSend(int kind) {
    // Returns the rows of one Model kind whose status is SYNC_PENDING or SYNC_CHANGED. Arguments
    // bind in SYNC_TO_SEND order: the kind first, then the two statuses.
    return list(SYNC_TO_SEND, MainDao_Impl::readSynchRoom, kind, Constant.SYNC_PENDING, Constant.SYNC_CHANGED);
  }

  // This is the single query behind the three list methods that follow, which return the same rows
  // under other DAO names.
  @Override public List<SynchRoomModel> getAllSyncRecords() { return syncRows(""); }
  @Override public List getAllSynchRooms() { return getAllSyncRecords(); }
  @Override public List getAllItems() { return getAllSyncRecords(); }
  @Override public List getAllRecords() { return getAllSyncRecords(); }
  // first gives null when no row has that id, so callers must handle a missing record.
  @Override public SynchRoomModel getSyncRecord(int id) { return first(syncRows(" WHERE id = ?", id)); }
  @Override public SynchRoomModel getSynchRoomById(int id) { return getSyncRecord(id); }
  @Override public void insertSyncRecord(SynchRoomModel model) { insert(__insertAdapterOfSynchRoomModel, model); }
  @Override public void insertSynchRoom(SynchRoomModel item) { insertSyncRecord(item); }
  @Override public void insertSyncRecords(List<SynchRoomModel> models) { insertAll(__insertAdapterOfSynchRoomModel, models); }
  @Override public void insertAll(List items) { insertSyncRecords(items); }
  @Override public void removeSyncRecord(int id) { exec("DELETE FROM table_name WHERE id = ?", id); }
  @Override public void deleteById(int id) { removeSyncRecord(id); }
  @Override public void clearSyncRecords() { exec("DELETE FROM table_name"); }
  @Override public void deleteAll() { clearSyncRecords(); }
  // Deletes by the referenced entity and its kind, not by row id. All matching rows go, so
  // duplicates for one entity are removed together.
  @Override public void deleteSyncRecord(int idRef, int model) { exec("DELETE FROM table_name WHERE IdRef = ? AND Model = ?", idRef, model); }
  // Sets SYNC_DONE on every queue row of that entity and kind, whatever status each row had
  // before, SYNC_DELETED included.
  @Override public void markSynced(int idRef, int model) { exec("UPDATE table_name SET status = ? WHERE IdRef = ? AND Model = ?", Constant.SYNC_DONE, idRef, model); }
  @Override public void updateSyncStatus(int id, int status) { exec("UPDATE table_name SET status = ? WHERE id = ?", status, id); }
  @Override public void updateRecord(int id, int status) { updateSyncStatus(id, status); }
  // Changing Model moves the row from one per-kind getter below to another.
  @Override public void updateRecordType(int id, int type) { exec("UPDATE table_name SET Model = ? WHERE id = ?", type, id); }
  // Runs SYNC_TO_SEND with MODEL_ERROR_CRASH as the kind, so it returns only error-crash rows
  // whose status is pending or changed.
  @Override public List<SynchRoomModel> getPendingSyncRecords() { return list(SYNC_TO_SEND, MainDao_Impl::readSynchRoom, Constant.MODEL_ERROR_CRASH, Constant.SYNC_PENDING, Constant.SYNC_CHANGED); }
  @Override public List<SynchRoomModel> getDeletedSyncRecords() { return syncRows(" WHERE status = ?", Constant.SYNC_DELETED); }
  @Override public List getDeletedItems() { return getDeletedSyncRecords(); }
  // Returns both SYNC_PENDING and SYNC_CHANGED rows. getPendingSynchRooms and getUpdatedItems
  // below return these two statuses separately.
  @Override public List getUnsyncedItems() { return syncRows(" WHERE status IN (?, ?)", Constant.SYNC_PENDING, Constant.SYNC_CHANGED); }
  @Override public List getSyncQueue() { return getUnsyncedItems(); }
  @Override public List getPendingSynchRooms() { return syncRows(" WHERE status = ?", Constant.SYNC_PENDING); }
  @Override public List getInsertedItems() { return getPendingSynchRooms(); }
  @Override public List getUpdatedItems() { return syncRows(" WHERE status = ?", Constant.SYNC_CHANGED); }
  @Override public List getFailedSynchRooms() { return getUpdatedItems(); }
  @Override public List getSyncedItems() { return syncRows(" WHERE status = ?", Constant.SYNC_DONE); }
  @Override public List getSentSynchRooms() { return getSyncedItems(); }
  @Override public List getSyncHistory() { return getSyncedItems(); }
  // Returns the same rows as getAllSyncRecords with the highest id first; getOldestSynchRooms
  // gives the reverse order.
  @Override public List getLatestSynchRooms() { return syncRows(" ORDER BY id DESC"); }
  @Override public List getRecentItems() { return getLatestSynchRooms(); }
  @Override public List getOldestSynchRooms() { return syncRows(" ORDER BY id ASC"); }
  // These getters filter only by Model, so they return rows in every status, SYNC_DONE and
  // SYNC_DELETED included.
  @Override public List<SynchRoomModel> getReminderSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_REMINDER); }
  @Override public List<SynchRoomModel> getSadSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_SAD); }
  @Override public List<SynchRoomModel> getColorSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_SAYAD_COLOR); }
  @Override public List<SynchRoomModel> getInquirySyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_SAYAD_INQUIRY); }
  @Override public List<SynchRoomModel> getInstallmentSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_INSTALLMENT); }
  @Override public List<SynchRoomModel> getLivePriceSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_INTEREST_LIVE_PRICE); }
  @Override public List<SynchRoomModel> getInvestmentSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_INVESTMENT); }
  @Override public List<SynchRoomModel> getVamSyncRecords() { return syncRows(" WHERE Model = ?", Constant.MODEL_VAM_REMINDER); }
  // Each of these goes through syncToSend and returns the rows of its kind whose status is
  // SYNC_PENDING or SYNC_CHANGED; rows marked SYNC_DONE are not included.
  @Override public List<SynchRoomModel> getSyncedReminderIds() { return syncToSend(Constant.MODEL_REMINDER); }
  @Override public List<SynchRoomModel> getSyncedSadIds() { return syncToSend(Constant.MODEL_SAD); }
  @Override public List<SynchRoomModel> getSyncedColorIds() { return syncToSend(Constant.MODEL_SAYAD_COLOR); }
  @Override public List<SynchRoomModel> getSyncedInquiryIds() { return syncToSend(Constant.MODEL_SAYAD_INQUIRY); }
  @Override public List<SynchRoomModel> getSyncedInstallmentIds() { return syncToSend(Constant.MODEL_INSTALLMENT); }
  @Override public List<SynchRoomModel> getSyncedLivePriceIds() { return syncToSend(Constant.MODEL_INTEREST_LIVE_PRICE); }
  @Override public List<SynchRoomModel> getSyncedInvestmentIds() { return syncToSend(Constant.MODEL_INVESTMENT); }
  @Override public List<SynchRoomModel> getSyncedVamIds() { return syncToSend(Constant.MODEL_VAM_REMINDER); }

  // ---------------------------------------------------------------- tbl_sync_notifies

  private ArrayList<SyncNotifiesModel> notifies(String where, Object... args) {
    // Works like syncRows, but for the notify table.
    return list("SELECT * FROM tbl_sync_notifies" + where, MainDao_Impl::readSyncNotifies, args);
  }

  @Override public void insertSyncNotify(SyncNotifiesModel syncNotify) { insert(__insertAdapterOfSyncNotifiesModel, syncNotify); }
  @Override public void clearSyncNotifies() { exec("DELETE FROM tbl_sync_notifies"); }
  @Override public List getAllSyncNotifies() { return notifies(""); }
  // The three getters differ only in the syncStatus number they match: 0, 1 or 2. A row with any
  // other status appears only in getAllSyncNotifies.
  @Override public List getPendingSyncNotifies() { return notifies(" WHERE syncStatus = ?", 0); }
  @Override public List getSentSyncNotifies() { return notifies(" WHERE syncStatus = ?", 1); }
  @Override public List getFailedSyncNotifies() { return notifies(" WHERE syncStatus = ?", 2); }

  // ---------------------------------------------------------------- loans (vam_reminder)

  private ArrayList<VamReminderModel> vams(String where, Object... args) {
    return list("SELECT * FROM vam_reminder" + where, MainDao_Impl::readVamReminder, args);
  }

  // Returns the id of the written row from insertAndReturnId, which callers can use as the IdVam
  // of installments.
  @Override public long insertVamReminder(VamReminderModel vamReminder) { return insertId(__insertAdapterOfVamReminderModel, vamReminder); }
  @Override public List<VamReminderModel> getVams() { return vams(""); }
  @Override public List getAllVamReminders() { return getVams(); }
  @Override public List getAllReminders() { return getVams(); }
  @Override public VamReminderModel getVamReminder(int id) { return first(vams(" WHERE id = ?", id)); }
  @Override public VamReminderModel getVamReminderById(int id) { return getVamReminder(id); }
  // Builds one ? per id, so the statement has as many parameters as the list has items. Each id is
  // bound by its Java type.
  @Override public List getAllByIds(ArrayList ids) { return vams(" WHERE id IN (" + placeholders(ids.size()) + ")", ids.toArray()); }
  // pattern is used in LIKE as given; the caller supplies any % wildcards.
  @Override public List getRemindersByName(String pattern) { return vams(" WHERE Title LIKE ?", pattern); }
  // Returns loans that have at least one installment whose Date matches the pattern. A loan
  // matched by several installments still appears once, because IN only tests membership.
  @Override public List<VamReminderModel> getRemindersByDate(String datePattern) { return vams(" WHERE id IN (SELECT IdVam FROM vam_installment WHERE Date LIKE ?)", datePattern); }
  // The range is inclusive. For example, 1, 10 and 30 match loans whose Day is between 1 and 10
  // and whose InstallmentDistance is 30.
  @Override public List getRemindersByDate(int startDay, int endDay, int intervalDays) { return vams(" WHERE Day BETWEEN ? AND ? AND InstallmentDistance = ?", startDay, endDay, intervalDays); }
  // A loan is active while its Payment count is below its Installment count, for example Payment 5
  // of Installment 12. Once updatePaidCount raises Payment to 12, the loan appears in
  // getFinishedReminders instead.
  @Override public List<VamReminderModel> getActiveReminders() { return vams(" WHERE Payment < Installment"); }
  @Override public List<VamReminderModel> getFinishedReminders() { return vams(" WHERE Payment >= Installment"); }
  // status 0 selects active loans and 1 finished ones, using the same Payment-versus-Installment
  // test; any other value matches nothing. username is the LIKE pattern on Title. LIMIT and OFFSET
  // page the result, and with no ORDER BY the rows come in SQLite's scan order.
  @Override public List getRemindersFiltered(int status, String username, int limit, int offset) { return vams(" WHERE (CASE WHEN Payment < Installment THEN 0 ELSE 1 END) = ? AND Title LIKE ? LIMIT ? OFFSET ?", status, username, limit, offset); }
  // When nothing matches, SUM yields NULL, which number turns into 0.
  @Override public long getSumByDate(String datePattern) { return number("SELECT SUM(Price) FROM vam_installment WHERE Date LIKE ?", datePattern); }
  // updateInstallmentPayment writes Status 1 and revertInstallmentPayment writes 0, so these two
  // sums split installment prices by that flag.
  @Override public long getRemainingSum() { return number("SELECT SUM(Price) FROM vam_installment WHERE Status = 0"); }
  @Override public long getPaidSum() { return number("SELECT SUM(Price) FROM vam_installment WHERE Status = 1"); }
  // Sums the loan-level Price of finished loans from vam_reminder, not installment prices.
  @Override public long getSettledSum() { return number("SELECT SUM(Price) FROM vam_reminder WHERE Payment >= Installment"); }
  @Override public long countAllReminders() { return number("SELECT COUNT(*) FROM vam_reminder"); }
  @Override public long countAllActive() { return number("SELECT COUNT(*) FROM vam_reminder WHERE Payment < Installment"); }
  @Override public long countByName(String name) { return number("SELECT COUNT(*) FROM vam_reminder WHERE Title = ?", name); }
  // Title is compared with =, not LIKE, so only an exact title on that id counts.
  @Override public long countByIdAndName(int id, String name) { return number("SELECT COUNT(*) FROM vam_reminder WHERE id = ? AND Title = ?", id, name); }
  @Override public long countByNameAndType(int type, String name) { return number("SELECT COUNT(*) FROM vam_reminder WHERE VamModel = ? AND Title = ?", type, name); }
  @Override public void updateVamInfo(String bank, String title, String description, int id) { exec("UPDATE vam_reminder SET Bank = ?, Title = ?, Description = ? WHERE id = ?", bank, title, description, id); }
  @Override public void updateNameById(int id, String newName) { exec("UPDATE vam_reminder SET Title = ? WHERE id = ?", newName, id); }
  // Writes name to Title, startDay to Date and endDay to Description of one loan.
  @Override public void updateReminder(String name, String startDay, String endDay, int id) { exec("UPDATE vam_reminder SET Title = ?, Date = ?, Description = ? WHERE id = ?", name, startDay, endDay, id); }
  // start goes to Day and end goes to InstallmentDistance.
  @Override public void updateDates(int id, int start, int end) { exec("UPDATE vam_reminder SET Day = ?, InstallmentDistance = ? WHERE id = ?", start, end, id); }
  // bindAll stores the two booleans as 1 or 0.
  @Override public void updateVamReminder(int id, boolean oneDay, boolean twoDay, int hour, int minute) { exec("UPDATE vam_reminder SET ReminderOneDay = ?, ReminderTwoDay = ?, ReminderHour = ?, ReminderMinute = ? WHERE id = ?", oneDay, twoDay, hour, minute, id); }
  // status goes to ReminderOneDay, isSent to ReminderTwoDay, type to VamModel and day to Day.
  @Override public void updateReminderFlags(int id, boolean status, boolean isSent, int type, int day) { exec("UPDATE vam_reminder SET ReminderOneDay = ?, ReminderTwoDay = ?, VamModel = ?, Day = ? WHERE id = ?", status, isSent, type, day, id); }
  // Sets the paid count that getActiveReminders and getFinishedReminders compare with Installment.
  @Override public void updatePaidCount(int vamId, int count) { exec("UPDATE vam_reminder SET Payment = ? WHERE id = ?", count, vamId); }
  // Issues a DELETE on vam_reminder by id only; no statement here touches vam_installment or
  // notification_reminder.
  @Override public void deleteReminder(int id) { exec("DELETE FROM vam_reminder WHERE id = ?", id); }
  @Override public void deleteReminderById(int id) { deleteReminder(id); }
  @Override public void clearReminders() { exec("DELETE FROM vam_reminder"); }
  @Override public void clearVamReminders() { clearReminders(); }
  @Override public long insertVam(VamReminderModel vam) { return insertVamReminder(vam); }

  // ---------------------------------------------------------------- installments (vam_installment)

  private ArrayList<VamInstallmentModel> installments(String where, Object... args) {
    return list("SELECT * FROM vam_installment" + where, MainDao_Impl::readVamInstallment, args);
  }

  // Writes the whole list through one adapter call in a single transaction.
  @Override public void insertInstallments(List installments) { insertAll(__insertAdapterOfVamInstallmentModel, installments); }
  @Override public List getAllInstallments() { return installments(""); }
  @Override public void clearInstallments() { exec("DELETE FROM vam_installment"); }
  @Override public void deleteInstallment(int id) { exec("DELETE FROM vam_installment WHERE id = ?", id); }
  // Issues one DELETE per item, each in its own performBlocking call, so a failure part way leaves
  // the earlier rows deleted. Every item must be a VamInstallmentModel, or the cast throws.
  @Override public void deleteInstallments(List installments) { for (Object item : installments) deleteInstallment(((VamInstallmentModel) item).getID()); }
  // Matches Date with LIKE for one loan and returns the first matching row in SQLite's order, or
  // null.
  @Override public VamInstallmentModel getInstallmentByName(String pattern, int id) { return first(installments(" WHERE Date LIKE ? AND IdVam = ?", pattern, id)); }
  // Returns the earliest installment of the loan dated on or after fromDate, comparing the two as
  // text, or null when there is none.
  @Override public VamInstallmentModel getInstallmentByDate(String fromDate, int vamId) { return first(installments(" WHERE IdVam = ? AND Date >= ? ORDER BY Date LIMIT 1", vamId, fromDate)); }
  // Returns up to limit installments of one loan with the given Status from fromDate on, ordered
  // by Date.
  @Override public List<VamInstallmentModel> getInstallments(int vamId, String fromDate, int status, int limit) { return installments(" WHERE IdVam = ? AND Date >= ? AND Status = ? ORDER BY Date LIMIT ?", vamId, fromDate, status, limit); }
  @Override public List<VamInstallmentModel> getInstallmentsFromDate(int vamId, String fromDate, int status, int limit) { return getInstallments(vamId, fromDate, status, limit); }
  // username is the LIKE pattern on the loan Title. The subquery keeps installments of matching
  // loans, and the result is paged by LIMIT and OFFSET in Date order.
  @Override public List getInstallmentsFiltered(int status, String username, int limit, int offset) { return installments(" WHERE Status = ? AND IdVam IN (SELECT id FROM vam_reminder WHERE Title LIKE ?) ORDER BY Date LIMIT ? OFFSET ?", status, username, limit, offset); }
  // Both ends of the Counter range are inclusive.
  @Override public List getRemindersByRange(int start, int end, int status) { return installments(" WHERE Counter BETWEEN ? AND ? AND Status = ?", start, end, status); }
  // Returns 0 for an id that does not exist, the same as a row with Status 0, because number maps
  // a missing row to 0.
  @Override public int getStatusById(int id) { return (int) number("SELECT Status FROM vam_installment WHERE id = ?", id); }
  @Override public long countByStatus(int status) { return number("SELECT COUNT(*) FROM vam_installment WHERE Status = ?", status); }
  @Override public long countByVamId(int vamId) { return number("SELECT COUNT(*) FROM vam_installment WHERE IdVam = ?", vamId); }
  @Override public long countInstallments() { return countAllInstallments(); }
  @Override public List<VamInstallmentModel> getInstallmentsByVamId(int vamId, int status, int limit) { return installments(" WHERE IdVam = ? AND Status = ? ORDER BY Date LIMIT ?", vamId, status, limit); }
  @Override public long countAllInstallments() { return number("SELECT COUNT(*) FROM vam_installment"); }
  // Counts installments with Status 1, the value that updateInstallmentPayment sets.
  @Override public int countPaidInstallments(int vamId) { return (int) number("SELECT COUNT(*) FROM vam_installment WHERE IdVam = ? AND Status = 1", vamId); }
  @Override public void updateInstallmentStatus(int id, int status) { exec("UPDATE vam_installment SET Status = ? WHERE id = ?", status, id); }
  // Also requires the row to belong to vamId, so a mismatched pair updates nothing.
  @Override public void updateInstallmentStatus(int vamId, int id, int status) { exec("UPDATE vam_installment SET Status = ? WHERE id = ? AND IdVam = ?", status, id, vamId); }
  // On the right of SET, Date still means the value before the update, so DateOld receives the old
  // date and Date the new one. Paying the same row twice without a revert in between copies the
  // first payment date into DateOld.
  @Override public void updateInstallmentPayment(int id, String date, long price) { exec("UPDATE vam_installment SET DateOld = Date, Date = ?, Price = ?, Status = 1 WHERE id = ?", date, price, id); }
  // Puts the saved date back and sets Status to 0; DateOld itself is left unchanged.
  @Override public void revertInstallmentPayment(int id) { exec("UPDATE vam_installment SET Date = DateOld, Status = 0 WHERE id = ?", id); }

  @Override
  public List<VamAndInstalmentInnerJoinModel> getVamsWithInstallments(List ids) {
    // The first unpaid installment of each loan, then its loan through the IdVam relation.
    final ArrayList<VamInstallmentModel> rows = installments(" WHERE Status = 0 AND IdVam IN (" + placeholders(ids.size()) + ") ORDER BY IdVam, Date", ids.toArray());
    final ArrayList<VamAndInstalmentInnerJoinModel> result = new ArrayList<>();
    // Records which loans already have an item. Rows come sorted by IdVam and then Date, so the
    // first row seen for a loan is its earliest Status 0 installment. For example, loan 7 with two
    // such rows keeps only the earlier one.
    final Set<Integer> seen = new HashSet<>();
    for (VamInstallmentModel row : rows) {
      if (seen.add(row.getIdVam())) {
        // Created with null and then filled by the two setters.
        final VamAndInstalmentInnerJoinModel item = new VamAndInstalmentInnerJoinModel(null);
        item.setInstallment(row);
        // Runs one more query per loan; if the loan row is missing, the pair holds a null loan.
        item.setVam(getVamReminder(row.getIdVam()));
        result.add(item);
      }
    }
    // Loans in ids with no Status 0 installment produce no item, and items follow IdVam order, not
    // the order of ids.
    return result;
  }

  // ---------------------------------------------------------------- notification_reminder

  private ArrayList<NotificationReminderModel> notifications(String where, Object... args) {
    return list("SELECT * FROM notification_reminder" + where, MainDao_Impl::readNotificationReminder, args);
  }

  @Override public void insertNotifications(List notifications) { insertAll(__insertAdapterOfNotificationReminderModel, notifications); }
  // These insert methods all share one adapter, so a reminder with a nonzero id replaces the row
  // that has that id.
  @Override public void insertAlarms(List<NotificationReminderModel> alarms) { insertNotifications(alarms); }
  @Override public void insertReminders(List<NotificationReminderModel> reminders) { insertNotifications(reminders); }
  @Override public void insertNotificationReminders(List<NotificationReminderModel> reminders) { insertNotifications(reminders); }
  @Override public void insertSyncReminders(List<NotificationReminderModel> reminders) { insertNotifications(reminders); }
  @Override public List getAllReminderNotifications() { return notifications(""); }
  @Override public void clearNotifications() { exec("DELETE FROM notification_reminder"); }
  @Override public void clearSyncReminders() { clearNotifications(); }
  @Override public void deleteNotification(int id) { exec("DELETE FROM notification_reminder WHERE id = ?", id); }
  // Needs both objectIdRef and objectType to match, so rows of other types with the same
  // objectIdRef remain.
  @Override public void deleteRemindersByVam(int vamId, int objectType) { exec("DELETE FROM notification_reminder WHERE objectIdRef = ? AND objectType = ?", vamId, objectType); }
  @Override public NotificationReminderModel getNotificationById(long id) { return first(notifications(" WHERE id = ?", id)); }
  // The int id is widened to long for the lookup.
  @Override public NotificationReminderModel getReminderById(int id) { return getNotificationById(id); }
  // Returns the earliest notification by timeStamp for that objectIdRef, of any objectType or
  // status, or null when there is none.
  @Override public NotificationReminderModel getNotificationByReminderId(int reminderId) { return first(notifications(" WHERE objectIdRef = ? ORDER BY timeStamp LIMIT 1", reminderId)); }
  // Returns the next notification at or after fromTime that is still at status 0.
  // updateReminderStatus sets status 1, which removes a row from these results.
  @Override public NotificationReminderModel getNextReminder(long fromTime) { return first(notifications(" WHERE status = 0 AND timeStamp >= ? ORDER BY timeStamp LIMIT 1", fromTime)); }
  // Counts only status 0 rows, unlike countAllNotifications.
  @Override public long countReminders() { return number("SELECT COUNT(*) FROM notification_reminder WHERE status = 0"); }
  @Override public long countAllNotifications() { return number("SELECT COUNT(*) FROM notification_reminder"); }
  // Counts rows of the sync queue table, not of notification_reminder.
  @Override public long countAllRecords() { return number("SELECT COUNT(*) FROM table_name"); }
  // Returns the highest notification id for that owner, or 0 when it has none.
  @Override public long getLastReminderId(int id) { return number("SELECT MAX(id) FROM notification_reminder WHERE objectIdRef = ?", id); }
  @Override public void updateReminderStatus(int id) { exec("UPDATE notification_reminder SET status = 1 WHERE id = ?", id); }
  @Override public void updateStatusById(int id, int status) { exec("UPDATE notification_reminder SET status = ? WHERE id = ?", status, id); }
  // Sets the status of every notification for that owner, whatever its objectType.
  @Override public void updateVamStatus(int vamId, int status) { exec("UPDATE notification_reminder SET status = ? WHERE objectIdRef = ?", status, vamId); }
  // Both id and title must match; with a different title, no row changes.
  @Override public void updateNotificationTime(int id, String name, long newTime) { exec("UPDATE notification_reminder SET timeStamp = ? WHERE id = ? AND title = ?", newTime, id, name); }

  // ---------------------------------------------------------------- my_analytics, error_crash

  @Override public void insertAnalytics(MyAnalyticsModel item) { insert(__insertAdapterOfMyAnalyticsModel, item); }
  // Run through list with no arguments, so no parameters are bound.
  @Override public List<MyAnalyticsModel> getAllAnalytics() { return list("SELECT * FROM my_analytics", MainDao_Impl::readAnalytics); }
  @Override public List getAllEvents() { return getAllAnalytics(); }
  @Override public void deleteAllAnalytics() { exec("DELETE FROM my_analytics"); }
  @Override public void clearAnalytics() { deleteAllAnalytics(); }
  @Override public void insertErrorCrash(ErrorCrashModel item) { insert(__insertAdapterOfErrorCrashModel, item); }
  @Override public List getAllErrorCrashes() { return list("SELECT * FROM error_crash", MainDao_Impl::readErrorCrash); }
  @Override public void deleteAllErrorCrashes() { exec("DELETE FROM error_crash"); }
  @Override public void clearErrorCrashes() { deleteAllErrorCrashes(); }

  // ---------------------------------------------------------------- live prices

  private ArrayList<ModelLivePrice> livePrices(String where, Object... args) {
    return list("SELECT * FROM live_price" + where, MainDao_Impl::readLivePrice, args);
  }

  @Override public void insertLivePrices(List items) { insertAll(__insertAdapterOfModelLivePrice, items); }
  @Override public List getAllLivePrices() { return livePrices(""); }
  @Override public void clearLivePrices() { exec("DELETE FROM live_price"); }
  @Override public void deleteAllLivePrices() { clearLivePrices(); }
  /** A price row carries its category's id in orderBy1, the only column that groups the rows. */
  @Override public List<ModelLivePrice> getLivePricesByCategory(String categoryId) { return livePrices(" WHERE orderBy1 = ?", categoryId); }
  // Adds one ? per server id. An id with no row is simply left out, and rows come in SQLite's
  // order, not the list's order.
  @Override public List<ModelLivePrice> getLivePricesByIds(List<String> idsServer) { return livePrices(" WHERE idServer IN (" + placeholders(idsServer.size()) + ")", idsServer.toArray()); }
  @Override public List getLivePriceByServerId(String idServer) { return livePrices(" WHERE idServer = ?", idServer); }
  // nameIR must match exactly.
  @Override public int getCountByName(String name) { return (int) number("SELECT COUNT(*) FROM live_price WHERE nameIR = ?", name); }
  // Deletes every price row with that nameIR.
  @Override public void deleteByName(String name) { exec("DELETE FROM live_price WHERE nameIR = ?", name); }
  @Override public void insertLivePriceCategories(List<ModelCategoryLivePriceDB> categories) { insertAll(__insertAdapterOfModelCategoryLivePriceDB, categories); }
  @Override public void insertCategories(ArrayList items) { insertLivePriceCategories(items); }
  // Categories come back ordered by their local id.
  @Override public List<ModelCategoryLivePriceDB> getAllCategories() { return list("SELECT * FROM live_price_category ORDER BY id", MainDao_Impl::readCategoryLivePrice); }
  @Override public List getAllCategoriesLive() { return getAllCategories(); }
  @Override public void deleteAllLivePriceCategories() { exec("DELETE FROM live_price_category"); }
  @Override public void clearCategories() { deleteAllLivePriceCategories(); }

  private ArrayList<ModelInterestLivePrice> interests(String where, Object... args) {
    return list("SELECT * FROM live_price_interest" + where, MainDao_Impl::readInterestLivePrice, args);
  }

  @Override public void insertInterestPrices(List items) { insertAll(__insertAdapterOfModelInterestLivePrice, items); }
  // Returns the id of the written row.
  @Override public long insertInterestLivePrice(ModelInterestLivePrice item) { return insertId(__insertAdapterOfModelInterestLivePrice, item); }
  @Override public List<ModelInterestLivePrice> getAllInterestLivePrices() { return interests(""); }
  @Override public List getAllInterestPrices() { return getAllInterestLivePrices(); }
  // Filters by the local id column, not by IdServer.
  @Override public List getInterestPricesByIds(List ids) { return interests(" WHERE id IN (" + placeholders(ids.size()) + ")", ids.toArray()); }
  @Override public void clearInterestPrices() { exec("DELETE FROM live_price_interest"); }
  // EXISTS returns 1 or 0, which number passes through, so the test against 0 gives the boolean.
  @Override public boolean isInterestLivePrice(String idServer) { return number("SELECT EXISTS(SELECT 1 FROM live_price_interest WHERE IdServer = ?)", idServer) != 0; }
  @Override public boolean existsByIdServer(String idServer) { return isInterestLivePrice(idServer); }
  // Returns 0 when no row has that server id, because number maps a missing row to 0.
  @Override public int getInterestLivePriceRoomId(String idServer) { return (int) number("SELECT id FROM live_price_interest WHERE IdServer = ? LIMIT 1", idServer); }
  // Removes every row with that server id.
  @Override public void deleteInterestLivePrice(String idServer) { exec("DELETE FROM live_price_interest WHERE IdServer = ?", idServer); }

  // ---------------------------------------------------------------- InflationCalculator

  @Override public void insertInflation(ModelInflationCalculator inflationCalculator) { insert(__insertAdapterOfModelInflationCalculator, inflationCalculator); }
  // Returns 0.0 when that month is not stored, because real maps a missing row or NULL to 0.
  @Override public double getCpiValue(int year, int month) { return real("SELECT cpiValue FROM InflationCalculator WHERE year = ? AND month = ? LIMIT 1", year, month); }
  @Override public void clearAll() { exec("DELETE FROM InflationCalculator"); }
  @Override public int getCount() { return (int) number("SELECT COUNT(*) FROM InflationCalculator"); }
  @Override public int getCountByYear(int year) { return (int) number("SELECT COUNT(*) FROM InflationCalculator WHERE year = ?", year); }
  // MIN and MAX give NULL on an empty table, which becomes 0 here. getLastMonthOfYear likewise
  // returns 0 for a year with no rows.
  @Override public int getFirstYear() { return (int) number("SELECT MIN(year) FROM InflationCalculator"); }
  @Override public int getLastYear() { return (int) number("SELECT MAX(year) FROM InflationCalculator"); }
  @Override public int getLatestYear() { return getLastYear(); }
  @Override public int getLastMonthOfYear(int year) { return (int) number("SELECT MAX(month) FROM InflationCalculator WHERE year = ?", year); }

  // ---------------------------------------------------------------- investment items (InvestmentPriceAndCategory)

  private ArrayList<ModelInvestmentPriceAndCategory> items(String where, Object... args) {
    return list("SELECT * FROM InvestmentPriceAndCategory" + where, MainDao_Impl::readInvestmentItem, args);
  }

  @Override public void insertInvestmentItem(ModelInvestmentPriceAndCategory model) { insert(__insertAdapterOfModelInvestmentPriceAndCategory, model); }
  @Override public void insertInvestmentCategory(ModelInvestmentPriceAndCategory model) { insertInvestmentItem(model); }
  @Override public void insertAllInvestments(List chatList) { insertAll(__insertAdapterOfModelInvestmentPriceAndCategory, chatList); }
  @Override public void deleteAllInvestmentItems() { exec("DELETE FROM InvestmentPriceAndCategory"); }
  @Override public void clearInvestments() { deleteAllInvestmentItems(); }
  // Matches the given number against categoryType.
  @Override public void deleteCategory(int categoryId) { exec("DELETE FROM InvestmentPriceAndCategory WHERE categoryType = ?", categoryId); }
  @Override public List getAllPriceCategories() { return items(""); }
  // Returns items whose categoryType equals the given number; getInvestmentsByType returns the
  // same rows.
  @Override public List<ModelInvestmentPriceAndCategory> getCategoriesByParentId(int categoryType) { return items(" WHERE categoryType = ?", categoryType); }
  @Override public List getInvestmentsByType(int categoryType) { return getCategoriesByParentId(categoryType); }
  @Override public List getInvestmentsByCategory(String categoryName) { return items(" WHERE categoryName = ?", categoryName); }
  @Override public boolean hasCategoryType(int categoryType) { return number("SELECT EXISTS(SELECT 1 FROM InvestmentPriceAndCategory WHERE categoryType = ?)", categoryType) != 0; }
  // Checks categoryId, the column that the joins match against live_price.idServer.
  @Override public boolean isInInvestment(String idServer) { return number("SELECT EXISTS(SELECT 1 FROM InvestmentPriceAndCategory WHERE categoryId = ?)", idServer) != 0; }
  // True only when a live price with that idServer exists and some item's categoryId equals it;
  // either row on its own is not enough.
  @Override public boolean existsCombinedInvestment(String idServer) { return number("SELECT EXISTS(SELECT 1 FROM live_price l INNER JOIN InvestmentPriceAndCategory i ON i.categoryId = l.idServer WHERE l.idServer = ?)", idServer) != 0; }

  // The INNER JOIN leaves out a live price with no matching item and an item with no matching
  // price. The item's price comes back as price next to the live priceUS and priceIR, and
  // readCombined reads each by these names.
  private static final String COMBINED = "SELECT l.idServer, l.icon1, l.icon2, l.symbol, l.nameUS, l.nameIR, l.priceUS, l.priceIR, l.changeUS, l.changeIR, l.orderBy1, l.viewType, i.categoryType, i.categoryName, i.categoryId, i.name, i.price, i.img FROM live_price l INNER JOIN InvestmentPriceAndCategory i ON i.categoryId = l.idServer";

  // With LIMIT 1, if several items share the categoryId only the first row SQLite returns is used;
  // the result is null when there is no match.
  @Override public CombinedInvestmentAndLivePriceModel getCombinedInvestmentAndLivePrice(String idServer) { return first(list(COMBINED + " WHERE l.idServer = ? LIMIT 1", MainDao_Impl::readCombined, idServer)); }
  @Override public CombinedInvestmentAndLivePriceModel getCombinedByName(String categoryName) { return first(list(COMBINED + " WHERE i.categoryName = ? LIMIT 1", MainDao_Impl::readCombined, categoryName)); }
  @Override public List getAllCombinedInvestmentAndLivePriceList() { return list(COMBINED, MainDao_Impl::readCombined); }

  // ---------------------------------------------------------------- the user's holdings (UserInvestment)

  private ArrayList<ModelUserInvestment> holdings(String where, Object... args) {
    return list("SELECT * FROM UserInvestment" + where, MainDao_Impl::readUserInvestment, args);
  }

  // Returns the id of the written row.
  @Override public long insertUserInvestment(ModelUserInvestment model) { return insertId(__insertAdapterOfModelUserInvestment, model); }
  // Writes every column except id, matched by the model's id. An id with no row updates nothing,
  // because unlike the insert adapter no row is added.
  @Override public void updateUserInvestment(ModelUserInvestment model) { exec("UPDATE UserInvestment SET categoryType = ?, categoryName = ?, categoryId = ?, name = ?, price = ?, amount = ?, date = ?, description = ? WHERE id = ?", model.getCategoryType(), model.getCategoryName(), model.getCategoryId(), model.getName(), model.getPrice(), model.getAmount(), model.getDate(), model.getDescription(), model.getId()); }
  @Override public void insertInvestments(List<ModelUserInvestment> investments) { insertAll(__insertAdapterOfModelUserInvestment, investments); }
  @Override public List<ModelUserInvestment> getAllInvestments() { return holdings(""); }
  @Override public List getAllUserInvestmentList() { return getAllInvestments(); }
  @Override public List getAllInvestmentsList() { return getAllInvestments(); }
  @Override public void deleteInvestment(int id) { exec("DELETE FROM UserInvestment WHERE id = ?", id); }
  @Override public void clearUserInvestments() { exec("DELETE FROM UserInvestment"); }
  @Override public boolean hasInvestments() { return number("SELECT EXISTS(SELECT 1 FROM UserInvestment)") != 0; }
  @Override public boolean hasUserInvestments() { return hasInvestments(); }
  @Override public boolean hasInvestmentCategory(String categoryId) { return existsByCategory(categoryId); }
  // EXISTS gives 1 or 0, so these return true only when at least one holding matches.
  @Override public boolean existsByCategory(String category) { return number("SELECT EXISTS(SELECT 1 FROM UserInvestment WHERE categoryId = ?)", category) != 0; }
  @Override public boolean existsById(int id) { return number("SELECT EXISTS(SELECT 1 FROM UserInvestment WHERE id = ?)", id) != 0; }
  @Override public boolean existsByName(String name) { return number("SELECT EXISTS(SELECT 1 FROM UserInvestment WHERE name = ?)", name) != 0; }

  // Amounts and prices are TEXT columns: "+ 0" turns them into numbers and keeps whole numbers whole.
  // The live price of a holding is its item's price in InvestmentPriceAndCategory.
  private static final String LIVE_SUM = "CAST((u.amount + 0) * (i.price + 0) AS INTEGER)";

  // The LEFT JOIN keeps holdings that have no item; their livePrice, sumLivePrice, profit and
  // profitPercentage then come back NULL. The CAST drops fractions toward zero, so amount "1.5" at
  // price "7" gives 10. Example: price "2000", amount "2" and item price "1250" give sumLivePrice
  // 2500, profit 500 and profitPercentage 25.0. A price of 0 gives a percentage of 0 instead of a
  // division by zero.
  private static final String DETAILS = "SELECT u.*, i.img AS img, i.price AS livePrice, " + LIVE_SUM + " AS sumLivePrice, "
      + LIVE_SUM + " - (u.price + 0) AS profit, CASE WHEN (u.price + 0) = 0 THEN 0 ELSE ROUND((" + LIVE_SUM + " - (u.price + 0)) * 100.0 / (u.price + 0), 2) END AS profitPercentage "
      + "FROM UserInvestment u LEFT JOIN InvestmentPriceAndCategory i ON i.categoryId = u.categoryId";

  // Groups holdings by categoryId. categoryName, categoryType, img, livePrice and name are not
  // aggregated, so SQLite takes them from one row of the group. A holding with no item adds its
  // price to totalPrice but nothing to sumLivePrice, because SUM skips NULL. Example: holdings of
  // "1000" for amount "1" and "3000" for amount "2" at item price "2000" give totalAmount 3,
  // totalPrice 4000, sumLivePrice 6000 and profit 2000.
  private static final String SUMMARY = "SELECT u.categoryId, u.categoryName, u.categoryType, i.img AS img, i.price AS livePrice, u.name, "
      + "SUM(u.amount + 0) AS totalAmount, SUM(u.price + 0) AS totalPrice, SUM(" + LIVE_SUM + ") AS sumLivePrice, "
      + "SUM(" + LIVE_SUM + ") - SUM(u.price + 0) AS profit "
      + "FROM UserInvestment u LEFT JOIN InvestmentPriceAndCategory i ON i.categoryId = u.categoryId";

  // tail carries the WHERE, GROUP BY and ORDER BY parts, each starting with a space.
  private ArrayList<ModelUserInvestmentSummary> summaries(String tail, Object... args) {
    return list(SUMMARY + tail, MainDao_Impl::readSummary, args);
  }

  @Override public List<ModelUserInvestmentDetails> getInvestmentDetailsByCategory(String categoryId) { return list(DETAILS + " WHERE u.categoryId = ? ORDER BY u.id", MainDao_Impl::readDetails, categoryId); }
  // Returns one summary for that category, or null when it has no holdings.
  @Override public ModelUserInvestmentSummary getInvestmentSummaryByCategory(String categoryId) { return first(summaries(" WHERE u.categoryId = ? GROUP BY u.categoryId", categoryId)); }
  // Filters by holding name before grouping, so the sums cover only holdings with that name. If
  // those holdings span several categories, first keeps only the first group returned.
  @Override public ModelUserInvestmentSummary getUserInvestmentSummary(String name) { return first(summaries(" WHERE u.name = ? GROUP BY u.categoryId", name)); }
  // Categories are ordered by their lowest holding id.
  @Override public List<ModelUserInvestmentSummary> getSummaries() { return summaries(" GROUP BY u.categoryId ORDER BY MIN(u.id)"); }
  @Override public List getAllSummaries() { return getSummaries(); }
  @Override public List getAllInvestmentSummaries() { return getSummaries(); }
  // profit is the SELECT alias, so these orderings sort by each group's computed profit or total
  // price.
  @Override public List<ModelUserInvestmentSummary> getSummariesByProfitDesc() { return summaries(" GROUP BY u.categoryId ORDER BY profit DESC"); }
  @Override public List<ModelUserInvestmentSummary> getSummariesByProfitAsc() { return summaries(" GROUP BY u.categoryId ORDER BY profit ASC"); }
  @Override public List<ModelUserInvestmentSummary> getSummariesByPriceDesc() { return summaries(" GROUP BY u.categoryId ORDER BY totalPrice DESC"); }
  @Override public List<ModelUserInvestmentSummary> getSummariesByPriceAsc() { return summaries(" GROUP BY u.categoryId ORDER BY totalPrice ASC"); }

  @Override
  public ModelTotalSummaryUserInvestmentSummary getTotalSummary() {
    // The inner query aggregates without GROUP BY, so it always yields one row, even with no
    // holdings. IFNULL turns the empty sums into 0, and the CASE gives a percentage of 0 instead
    // of dividing by zero. Example: totalPrice 4000 and sumLivePrice 6000 give profit 2000 and
    // profitPercentage 50.0.
    return first(list("SELECT totalPrice, sumLivePrice, sumLivePrice - totalPrice AS profit, CASE WHEN totalPrice = 0 THEN 0 ELSE ROUND((sumLivePrice - totalPrice) * 100.0 / totalPrice, 2) END AS profitPercentage "
        + "FROM (SELECT IFNULL(SUM(u.price + 0), 0) AS totalPrice, IFNULL(SUM(" + LIVE_SUM + "), 0) AS sumLivePrice FROM UserInvestment u LEFT JOIN InvestmentPriceAndCategory i ON i.categoryId = u.categoryId)", s -> {
      final ModelTotalSummaryUserInvestmentSummary r = new ModelTotalSummaryUserInvestmentSummary();
      // The numeric results are read with text, so the model receives their text form, such as
      // "4000" or "50.0".
      r.setTotalPrice(text(s, "totalPrice"));
      r.setSumLivePrice(text(s, "sumLivePrice"));
      r.setProfit(text(s, "profit"));
      r.setProfitPercentage(text(s, "profitPercentage"));
      return r;
    }));
  }

  // ---------------------------------------------------------------- preferences

  @Override public void savePreference(PreferenceModel preference) { insert(__insertAdapterOfPreferenceModel, preference); }
  @Override public void insertPreference(PreferenceModel preference) { savePreference(preference); }
  // Returns null when the key is absent; LIMIT 1 keeps a single row even if several share the
  // name.
  @Override public PreferenceModel getPreference(String key) { return first(list("SELECT * FROM preferences WHERE paramName = ? LIMIT 1", s -> new PreferenceModel(text(s, "paramName"), text(s, "paramValue")), key)); }

  // ---------------------------------------------------------------- row readers

  private static SynchRoomModel readSynchRoom(SQLiteStatement s) {
    // Each reader finds columns by name with getColumnIndexOrThrow, so a query that lacks a column
    // throws instead of reading the wrong one.
    final SynchRoomModel r = new SynchRoomModel();
    r.setID(integer(s, "id"));
    r.setIdRef(integer(s, "IdRef"));
    r.setModel(integer(s, "Model"));
    r.setStatus(integer(s, "status"));
    return r;
  }

  private static SyncNotifiesModel readSyncNotifies(SQLiteStatement s) {
    final SyncNotifiesModel r = new SyncNotifiesModel();
    r.setId(integer(s, "id"));
    r.setSyncType(integer(s, "syncType"));
    r.setSyncStatus(integer(s, "syncStatus"));
    r.setSyncData(text(s, "syncData"));
    return r;
  }

  private static VamReminderModel readVamReminder(SQLiteStatement s) {
    final VamReminderModel r = new VamReminderModel();
    r.setID(integer(s, "id"));
    r.setBank(text(s, "Bank"));
    r.setBankId(integer(s, "BankId"));
    r.setTitle(text(s, "Title"));
    r.setPrice(lng(s, "Price"));
    r.setInstallment(integer(s, "Installment"));
    // Profit is read as a double and narrowed to float.
    r.setProfit((float) s.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(s, "Profit")));
    r.setDate(text(s, "Date"));
    r.setTimeStamp(lng(s, "TimeStamp"));
    r.setPayment(integer(s, "Payment"));
    r.setDescription(text(s, "Description"));
    r.setDay(integer(s, "Day"));
    r.setMonth(integer(s, "Month"));
    r.setYear(integer(s, "Year"));
    // These come back as ints; updateVamReminder binds them from booleans as 1 or 0.
    r.setReminderOneDay(integer(s, "ReminderOneDay"));
    r.setReminderTwoDay(integer(s, "ReminderTwoDay"));
    r.setReminderHour(integer(s, "ReminderHour"));
    r.setReminderMinute(integer(s, "ReminderMinute"));
    r.setVamModel(integer(s, "VamModel"));
    r.setInstallmentDistance(integer(s, "InstallmentDistance"));
    return r;
  }

  private static VamInstallmentModel readVamInstallment(SQLiteStatement s) {
    final VamInstallmentModel r = new VamInstallmentModel();
    r.setID(integer(s, "id"));
    r.setIdVam(integer(s, "IdVam"));
    r.setPrice(lng(s, "Price"));
    r.setDate(text(s, "Date"));
    r.setDateOld(text(s, "DateOld"));
    r.setStatus(integer(s, "Status"));
    r.setTimeStamp(lng(s, "TimeStamp"));
    r.setCounter(integer(s, "Counter"));
    return r;
  }

  private static NotificationReminderModel readNotificationReminder(SQLiteStatement s) {
    final NotificationReminderModel r = new NotificationReminderModel();
    r.setId(integer(s, "id"));
    r.setObjectType(integer(s, "objectType"));
    r.setObjectIdRef(integer(s, "objectIdRef"));
    r.setSubObjectIdRef(integer(s, "subObjectIdRef"));
    r.setTitle(text(s, "title"));
    r.setDescription(text(s, "description"));
    r.setImageType(integer(s, "imageType"));
    r.setImage(text(s, "image"));
    r.setUrl(text(s, "url"));
    r.setModelOpenUrl(text(s, "modelOpenUrl"));
    r.setTimeStamp(lng(s, "timeStamp"));
    r.setTimeStampExpired(lng(s, "timeStampExpired"));
    // Any nonzero status reads as true.
    r.setStatus(integer(s, "status") != 0);
    return r;
  }

  private static MyAnalyticsModel readAnalytics(SQLiteStatement s) {
    final MyAnalyticsModel r = new MyAnalyticsModel();
    r.setID(integer(s, "id"));
    r.setEvent(integer(s, "Event"));
    r.setEventName(text(s, "EventName"));
    r.setTimeStamp(lng(s, "TimeStamp"));
    return r;
  }

  private static ErrorCrashModel readErrorCrash(SQLiteStatement s) {
    final ErrorCrashModel r = new ErrorCrashModel();
    r.setId(integer(s, "id"));
    r.setError(text(s, "error"));
    r.setManufacturer(text(s, "manufacturer"));
    r.setVersionAndroid(text(s, "versionAndroid"));
    r.setModel(text(s, "model"));
    r.setTimestamp(text(s, "timestamp"));
    r.setMarket(text(s, "market"));
    r.setVersionCode(text(s, "versionCode"));
    r.setVersionName(text(s, "versionName"));
    r.setType(text(s, "type"));
    r.setTitle(text(s, "title"));
    return r;
  }

  private static ModelLivePrice readLivePrice(SQLiteStatement s) {
    final ModelLivePrice r = new ModelLivePrice();
    r.setId(integer(s, "id"));
    r.setIdServer(text(s, "idServer"));
    r.setIcon1(text(s, "icon1"));
    r.setIcon2(text(s, "icon2"));
    r.setSymbol(text(s, "symbol"));
    r.setNameUS(text(s, "nameUS"));
    r.setNameIR(text(s, "nameIR"));
    r.setPriceUS(text(s, "priceUS"));
    r.setPriceIR(text(s, "priceIR"));
    r.setChangeUS(text(s, "changeUS"));
    r.setChangeIR(text(s, "changeIR"));
    r.setOrderBy1(text(s, "orderBy1"));
    r.setViewType(text(s, "viewType"));
    return r;
  }

  private static ModelCategoryLivePriceDB readCategoryLivePrice(SQLiteStatement s) {
    // UpdateTime stays nullable: a NULL column gives a null Long rather than 0.
    final int updateTime = SQLiteStatementUtil.getColumnIndexOrThrow(s, "UpdateTime");
    final ModelCategoryLivePriceDB r = new ModelCategoryLivePriceDB(integer(s, "RealTimePriceId"), text(s, "CategoryName"),
        s.isNull(updateTime) ? null : s.getLong(updateTime), text(s, "CategoryId"));
    r.setId(integer(s, "id"));
    return r;
  }

  private static ModelInterestLivePrice readInterestLivePrice(SQLiteStatement s) {
    final ModelInterestLivePrice r = new ModelInterestLivePrice(text(s, "IdServer"));
    r.setId(integer(s, "id"));
    return r;
  }

  private static ModelInvestmentPriceAndCategory readInvestmentItem(SQLiteStatement s) {
    // price is read as text; the join queries convert it with + 0 before doing arithmetic.
    final ModelInvestmentPriceAndCategory r = new ModelInvestmentPriceAndCategory(integer(s, "categoryType"), text(s, "categoryName"),
        text(s, "categoryId"), text(s, "name"), text(s, "price"), text(s, "img"));
    r.setId(integer(s, "id"));
    return r;
  }

  private static ModelUserInvestment readUserInvestment(SQLiteStatement s) {
    final ModelUserInvestment r = new ModelUserInvestment();
    r.setId(integer(s, "id"));
    r.setCategoryType(integer(s, "categoryType"));
    r.setCategoryName(text(s, "categoryName"));
    r.setCategoryId(text(s, "categoryId"));
    r.setName(text(s, "name"));
    r.setPrice(text(s, "price"));
    r.setAmount(text(s, "amount"));
    r.setDate(text(s, "date"));
    r.setDescription(text(s, "description"));
    return r;
  }

  private static ModelUserInvestmentDetails readDetails(SQLiteStatement s) {
    final ModelUserInvestmentDetails r = new ModelUserInvestmentDetails();
    r.setId(integer(s, "id"));
    r.setCategoryType(integer(s, "categoryType"));
    r.setCategoryName(text(s, "categoryName"));
    r.setCategoryId(text(s, "categoryId"));
    r.setName(text(s, "name"));
    r.setPrice(text(s, "price"));
    r.setAmount(text(s, "amount"));
    r.setDate(text(s, "date"));
    r.setDescription(text(s, "description"));
    // img through profitPercentage come from the DETAILS aliases and are null for a holding with
    // no matching item.
    r.setImg(text(s, "img"));
    r.setLivePrice(text(s, "livePrice"));
    r.setSumLivePrice(text(s, "sumLivePrice"));
    r.setProfit(text(s, "profit"));
    r.setProfitPercentage(text(s, "profitPercentage"));
    return r;
  }

  private static ModelUserInvestmentSummary readSummary(SQLiteStatement s) {
    final ModelUserInvestmentSummary r = new ModelUserInvestmentSummary();
    r.setCategoryId(text(s, "categoryId"));
    r.setCategoryName(text(s, "categoryName"));
    r.setCategoryType(integer(s, "categoryType"));
    r.setImg(text(s, "img"));
    r.setLivePrice(text(s, "livePrice"));
    r.setName(text(s, "name"));
    r.setTotalAmount(text(s, "totalAmount"));
    r.setTotalPrice(text(s, "totalPrice"));
    r.setSumLivePrice(text(s, "sumLivePrice"));
    r.setProfit(text(s, "profit"));
    return r;
  }

  private static CombinedInvestmentAndLivePriceModel readCombined(SQLiteStatement s) {
    // Reads by the unqualified names that COMBINED selects; price and img here are the item's
    // columns.
    final CombinedInvestmentAndLivePriceModel r = new CombinedInvestmentAndLivePriceModel(text(s, "idServer"), text(s, "icon1"),
        text(s, "icon2"), text(s, "symbol"), text(s, "nameUS"), text(s, "nameIR"), text(s, "priceUS"), text(s, "priceIR"),
        text(s, "changeUS"), text(s, "changeIR"), text(s, "orderBy1"), text(s, "viewType"));
    r.setCategoryType(integer(s, "categoryType"));
    r.setCategoryName(text(s, "categoryName"));
    r.setCategoryId(text(s, "categoryId"));
    r.setName(text(s, "name"));
    r.setPrice(text(s, "price"));
    r.setImg(text(s, "img"));
    return r;
  }

  // ---------------------------------------------------------------- statement helpers

  private interface Binder<T> {
    /**
     * Binds one entity's getters to the ? positions of an insert statement.
     */
    void bind(SQLiteStatement statement, T entity);
  }

  private interface Row<T> {
    /**
     * Maps the current row of a stepped statement to one value; list calls it once per row.
     */
    T read(SQLiteStatement statement);
  }

  // Wraps a fixed INSERT string and a binder in Room's EntityInsertAdapter, which prepares the
  // query and calls bind for each entity.
  private static <T> EntityInsertAdapter<T> adapter(final String query, final Binder<T> binder) {
    return new EntityInsertAdapter<T>() {
      @Override
      @NonNull
      protected String createQuery() {
        return query;
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final T entity) {
        binder.bind(statement, entity);
      }
    };
  }

  /** Binds each value to its 1-based position, by its Java type. */
  private static void bindAll(SQLiteStatement statement, Object... args) {
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      // null is checked first, so the instanceof tests below never see it.
      if (arg == null) {
        statement.bindNull(i + 1);
      } else if (arg instanceof Boolean) {
        statement.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
      } else if (arg instanceof Float || arg instanceof Double) {
        statement.bindDouble(i + 1, ((Number) arg).doubleValue());
      } else if (arg instanceof Number) {
        // Every other Number, such as Integer or Long, binds through longValue.
        statement.bindLong(i + 1, ((Number) arg).longValue());
      } else {
        // Everything else, String included, binds as text through toString. Example: bindAll(s, 5,
        // "a", true, null) binds 5, 'a', 1 and NULL at positions 1 to 4.
        statement.bindText(i + 1, arg.toString());
      }
    }
  }

  // Makes count comma-separated question marks; for example, 3 gives ?,?,? and 0 gives an empty
  // string.
  private static String placeholders(int count) {
    final StringBuilder builder = new StringBuilder();
    for (int i = 0; i < count; i++) {
      builder.append(i == 0 ? "?" : ",?");
    }
    return builder.toString();
  }

  private <T> ArrayList<T> list(final String sql, final Row<T> row, final Object... args) {
    // The two booleans run the query read-only and outside a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        // bindAll binds exactly args.length values, so the SQL must have that many ?.
        bindAll(_stmt, args);
        final ArrayList<T> _result = new ArrayList<T>();
        // step returns true while a row is ready, so a query with no rows returns an empty list.
        while (_stmt.step()) {
          _result.add(row.read(_stmt));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a reader throws.
        _stmt.close();
      }
    });
  }

  private static <T> T first(List<T> rows) {
    // Later rows are ignored.
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The first column of the first row as a number; 0 when there is no row or it is null. */
  private long number(final String sql, final Object... args) {
    // Column 0 is read by position, so the wanted value must be the first selected expression;
    // getLong on a real value drops its fraction.
    final Long value = first(list(sql, s -> s.isNull(0) ? 0L : s.getLong(0), args));
    return value == null ? 0 : value;
  }

  private double real(final String sql, final Object... args) {
    // Works like number but keeps fractions, so cpiValue is read as a double.
    final Double value = first(list(sql, s -> s.isNull(0) ? 0d : s.getDouble(0), args));
    return value == null ? 0 : value;
  }

  private void exec(final String sql, final Object... args) {
    // Runs in write mode inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        bindAll(_stmt, args);
        // A single step runs an UPDATE or DELETE; nothing is read back.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  private <T> void insert(final EntityInsertAdapter<T> adapter, final T entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each single insert is its own write transaction.
      adapter.insert(_connection, entity);
      return Unit.INSTANCE;
    });
  }

  private <T> void insertAll(final EntityInsertAdapter<T> adapter, final Iterable<? extends T> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter inserts every entity of the iterable within this one transaction, so the batch
      // is written together or rolled back together on failure.
      adapter.insert(_connection, entities);
      return Unit.INSTANCE;
    });
  }

  private <T> long insertId(final EntityInsertAdapter<T> adapter, final T entity) {
    // Returns the row id reported by insertAndReturnId.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> adapter.insertAndReturnId(_connection, entity));
  }

  private static String text(SQLiteStatement s, String column) {
    // Throws when the query has no column with that name.
    final int index = SQLiteStatementUtil.getColumnIndexOrThrow(s, column);
    // A NULL column stays null instead of becoming an empty string.
    return s.isNull(index) ? null : s.getText(index);
  }

  private static int integer(SQLiteStatement s, String column) {
    // A NULL column reads as 0, and the long is narrowed to int.
    return (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, column));
  }

  private static long lng(SQLiteStatement s, String column) {
    // A NULL column reads as 0.
    return s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, column));
  }
}

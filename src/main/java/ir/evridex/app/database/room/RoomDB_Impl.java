/*
 * Defines the SQLite schema behind RoomDB and gives the rest of the app its MainDao. Room calls
 * createOpenDelegate when the database opens. createAllTables builds fourteen entity tables plus
 * room_master_table on a fresh file, dropAllTables removes the same fourteen, and onValidateSchema
 * compares each live table with the expected column layout before onOpen starts change tracking.
 * The same fourteen table names also appear in clearAllTables and createInvalidationTracker, so a
 * table added or renamed in one place has to be changed in all five. getMainDao lazily creates one
 * MainDao_Impl bound to this database and shares it across threads.
 */
package ir.evridex.app.database.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warning is suppressed because the overrides below return raw List, Set and Map
 * types that Room reads as typed collections.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Written only inside the synchronized block in getMainDao. volatile lets the unlocked first
  // read there see a fully built MainDao_Impl once another thread has published it.
  private volatile MainDao _mainDao;

  @Override
  public void clearAllTables() {
    // Deletes the rows of all fourteen tables but keeps the tables themselves. preferences and
    // tbl_sync_notifies are in the list, so stored preference values and queued sync records are
    // wiped along with user data. The leading false is Room's has-foreign-keys flag. It matches
    // the schema, because every foreign key set built in onValidateSchema is empty.
    super.performClear(false, "table_name", "vam_reminder", "vam_installment", "notification_reminder", "my_analytics", "error_crash", "live_price", "live_price_category", "live_price_interest", "InflationCalculator", "InvestmentPriceAndCategory", "UserInvestment", "preferences", "tbl_sync_notifies");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Stays empty because no table here is a full-text-search table with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Stays empty because the schema declares no database views, so no view has to be mapped to
    // its underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are watched for writes. If a table is left out of this list,
    // changes to it never reach observers, even when its DAO queries are observable.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_name","vam_reminder","vam_installment","notification_reminder","my_analytics","error_crash","live_price","live_price_category","live_price_interest","InflationCalculator","InvestmentPriceAndCategory","UserInvestment","preferences","tbl_sync_notifies");
  }

  @Override
  public List getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a new empty list whatever spec map is passed in, so no automatic migration is
    // registered from this class.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are demanded, which matches the empty list returned by
    // getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it needs, so Room can check at build time that
    // those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The converter list comes from MainDao_Impl itself, so this map follows whatever converters
    // that DAO declares.
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MainDao getMainDao() {
    // Fast path: once the DAO exists, callers get it without taking the lock.
    if (_mainDao != null) {
      return _mainDao;
    } else {
      // The lock is the database instance itself, so any other code that synchronizes on this
      // object competes with the first DAO creation.
      synchronized(this) {
        // The second null check stops two threads that both missed the fast path from each
        // building a MainDao_Impl. The thread that gets the lock second finds the field already
        // set.
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        // Returning inside the lock hands back the instance that has just been published,
        // whichever thread created it.
        return _mainDao;
      }
    }
  }

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 7 goes to the delegate together with two hash strings. The first must be
    // identical to the value that createAllTables writes into room_master_table; otherwise the
    // stored identity will not match on a later open. Any change to a table definition below also
    // has to be mirrored in onValidateSchema, or opening the database reports a schema mismatch.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(7, "ac0daf6deb328c61c1464dff15bab90a", "66c690d6091c5bf75d8f8bd7756bc3d8") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // Every statement uses IF NOT EXISTS, so running this against a file that already holds
        // some of the tables skips those tables instead of failing. Like most tables here, this
        // one keys rows on an AUTOINCREMENT id, so SQLite never reuses the id of a deleted row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `table_name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdRef` INTEGER NOT NULL, `Model` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        // Integer and REAL columns are NOT NULL and TEXT columns allow null. onValidateSchema
        // mirrors this with notNull true for the first kind and false for TEXT, and the two must
        // stay in step.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `vam_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Bank` TEXT, `BankId` INTEGER NOT NULL, `Title` TEXT, `Price` INTEGER NOT NULL, `Installment` INTEGER NOT NULL, `Profit` REAL NOT NULL, `Date` TEXT, `TimeStamp` INTEGER NOT NULL, `Payment` INTEGER NOT NULL, `Description` TEXT, `Day` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `ReminderOneDay` INTEGER NOT NULL, `ReminderTwoDay` INTEGER NOT NULL, `ReminderHour` INTEGER NOT NULL, `ReminderMinute` INTEGER NOT NULL, `VamModel` INTEGER NOT NULL, `InstallmentDistance` INTEGER NOT NULL)");
        // Rows here carry IdVam as a plain INTEGER. No foreign key ties it to vam_reminder, so
        // SQLite does not stop installment rows from outliving their reminder.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `vam_installment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdVam` INTEGER NOT NULL, `Price` INTEGER NOT NULL, `Date` TEXT, `DateOld` TEXT, `Status` INTEGER NOT NULL, `TimeStamp` INTEGER NOT NULL, `Counter` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `notification_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectType` INTEGER NOT NULL, `objectIdRef` INTEGER NOT NULL, `subObjectIdRef` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `imageType` INTEGER NOT NULL, `image` TEXT, `url` TEXT, `modelOpenUrl` TEXT, `timeStamp` INTEGER NOT NULL, `timeStampExpired` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `my_analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Event` INTEGER NOT NULL, `EventName` TEXT, `TimeStamp` INTEGER NOT NULL)");
        // Apart from id, every column, including timestamp, is nullable TEXT, so no value in this
        // table is checked or typed by SQLite.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `error_crash` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `error` TEXT, `manufacturer` TEXT, `versionAndroid` TEXT, `model` TEXT, `timestamp` TEXT, `market` TEXT, `versionCode` TEXT, `versionName` TEXT, `type` TEXT, `title` TEXT)");
        // Prices, changes and orderBy1 are stored as TEXT, so any numeric ordering or arithmetic
        // has to convert the values after they are read.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `live_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idServer` TEXT, `icon1` TEXT, `icon2` TEXT, `symbol` TEXT, `nameUS` TEXT, `nameIR` TEXT, `priceUS` TEXT, `priceIR` TEXT, `changeUS` TEXT, `changeIR` TEXT, `orderBy1` TEXT, `viewType` TEXT)");
        // UpdateTime is the only INTEGER column in the whole schema without NOT NULL. Its
        // validation entry below therefore uses notNull false.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `live_price_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RealTimePriceId` INTEGER NOT NULL, `CategoryName` TEXT, `UpdateTime` INTEGER, `CategoryId` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `live_price_interest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdServer` TEXT)");
        // cpiValue is REAL NOT NULL, so every row needs a numeric value; year and month are
        // separate integers rather than a date string.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `InflationCalculator` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `cpiValue` REAL NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `InvestmentPriceAndCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryType` INTEGER NOT NULL, `categoryName` TEXT, `categoryId` TEXT, `name` TEXT, `price` TEXT, `img` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `UserInvestment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryType` INTEGER NOT NULL, `categoryName` TEXT, `categoryId` TEXT, `name` TEXT, `price` TEXT, `amount` TEXT, `date` TEXT, `description` TEXT)");
        // This is the only table without an id column. paramName is the primary key, so each name
        // holds at most one row, and inserting an existing name conflicts instead of adding a
        // duplicate.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `preferences` (`paramName` TEXT NOT NULL, `paramValue` TEXT, PRIMARY KEY(`paramName`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tbl_sync_notifies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncType` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `syncData` TEXT)");
        // room_master_table is created here but is not in dropAllTables, clearAllTables or the
        // tracker list. Its stored hash therefore survives a clear and is replaced only by the
        // insert below.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on primary key 42 means that running this again overwrites that one
        // row instead of adding another. Room compares the stored hash with the delegate's
        // identity hash on later opens.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac0daf6deb328c61c1464dff15bab90a')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        // IF EXISTS lets the drop sequence run on a file where some tables were never created,
        // without raising an error.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `table_name`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `vam_reminder`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `vam_installment`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `notification_reminder`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `my_analytics`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `error_crash`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `live_price`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `live_price_category`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `live_price_interest`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `InflationCalculator`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `InvestmentPriceAndCategory`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `UserInvestment`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `preferences`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tbl_sync_notifies`");
      }

      // Intentionally empty: no seed rows are inserted after the tables are created, so every
      // table starts with no rows.
      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker. Without this call, writes would not notify observers.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Removes Room's full-text-search sync triggers before migrations change tables. With an
        // empty shadow table map, this schema declares no such tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after a migration, so no triggers or data are recreated here.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        // Each table is checked the same way. An expected TableInfo is built from Column entries
        // (name, SQL type, not-null flag, primary key position, default value, origin),
        // TableInfo.read loads what the file actually holds, and the two are compared. A primary
        // key position of 1 marks the key column and 0 marks the rest. The map capacity equals the
        // column count: 4 here.
        final Map<String, TableInfo.Column> _columnsTableName = new HashMap<String, TableInfo.Column>(4);
        _columnsTableName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableName.put("IdRef", new TableInfo.Column("IdRef", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableName.put("Model", new TableInfo.Column("Model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableName.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets state that this table is expected to have neither.
        final Set<TableInfo.ForeignKey> _foreignKeysTableName = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTableName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableName = new TableInfo("table_name", _columnsTableName, _foreignKeysTableName, _indicesTableName);
        final TableInfo _existingTableName = TableInfo.read(db, "table_name");
        // The first table that does not match ends validation, so a failure message names only one
        // table even when several differ.
        if (!_infoTableName.equals(_existingTableName)) {
          // The message starts with the table name and the entity class in parentheses, followed
          // by the expected and found layouts, so the mismatching column can be read directly from
          // it.
          return new RoomOpenDelegate.ValidationResult(false, "table_name(ir.evridex.app.model.SynchRoomModel).\n"
                  + " Expected:\n" + _infoTableName + "\n"
                  + " Found:\n" + _existingTableName);
        }
        // Twenty columns. For example, if an older file lacks InstallmentDistance, TableInfo.read
        // returns 19 columns, equals fails, and the result is false with
        // "vam_reminder(...VamReminderModel)" followed by both layouts.
        final Map<String, TableInfo.Column> _columnsVamReminder = new HashMap<String, TableInfo.Column>(20);
        _columnsVamReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Bank", new TableInfo.Column("Bank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("BankId", new TableInfo.Column("BankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Price", new TableInfo.Column("Price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Installment", new TableInfo.Column("Installment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Profit is the only REAL column in this table, so its expected type is "REAL" rather than
        // "INTEGER".
        _columnsVamReminder.put("Profit", new TableInfo.Column("Profit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("TimeStamp", new TableInfo.Column("TimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Payment", new TableInfo.Column("Payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Day", new TableInfo.Column("Day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Month", new TableInfo.Column("Month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Year", new TableInfo.Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("ReminderOneDay", new TableInfo.Column("ReminderOneDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("ReminderTwoDay", new TableInfo.Column("ReminderTwoDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("ReminderHour", new TableInfo.Column("ReminderHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("ReminderMinute", new TableInfo.Column("ReminderMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("VamModel", new TableInfo.Column("VamModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("InstallmentDistance", new TableInfo.Column("InstallmentDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVamReminder = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVamReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVamReminder = new TableInfo("vam_reminder", _columnsVamReminder, _foreignKeysVamReminder, _indicesVamReminder);
        final TableInfo _existingVamReminder = TableInfo.read(db, "vam_reminder");
        if (!_infoVamReminder.equals(_existingVamReminder)) {
          return new RoomOpenDelegate.ValidationResult(false, "vam_reminder(ir.evridex.app.model.VamRemindr.VamReminderModel).\n"
                  + " Expected:\n" + _infoVamReminder + "\n"
                  + " Found:\n" + _existingVamReminder);
        }
        // Eight columns. Date and DateOld are the only nullable entries.
        final Map<String, TableInfo.Column> _columnsVamInstallment = new HashMap<String, TableInfo.Column>(8);
        _columnsVamInstallment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("IdVam", new TableInfo.Column("IdVam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("Price", new TableInfo.Column("Price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("DateOld", new TableInfo.Column("DateOld", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("TimeStamp", new TableInfo.Column("TimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamInstallment.put("Counter", new TableInfo.Column("Counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVamInstallment = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVamInstallment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVamInstallment = new TableInfo("vam_installment", _columnsVamInstallment, _foreignKeysVamInstallment, _indicesVamInstallment);
        final TableInfo _existingVamInstallment = TableInfo.read(db, "vam_installment");
        if (!_infoVamInstallment.equals(_existingVamInstallment)) {
          return new RoomOpenDelegate.ValidationResult(false, "vam_installment(ir.evridex.app.model.VamRemindr.VamInstallmentModel).\n"
                  + " Expected:\n" + _infoVamInstallment + "\n"
                  + " Found:\n" + _existingVamInstallment);
        }
        // Thirteen columns. The five TEXT columns (title, description, image, url, modelOpenUrl)
        // are nullable and the rest are NOT NULL.
        final Map<String, TableInfo.Column> _columnsNotificationReminder = new HashMap<String, TableInfo.Column>(13);
        _columnsNotificationReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("objectIdRef", new TableInfo.Column("objectIdRef", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("subObjectIdRef", new TableInfo.Column("subObjectIdRef", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("modelOpenUrl", new TableInfo.Column("modelOpenUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("timeStampExpired", new TableInfo.Column("timeStampExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationReminder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotificationReminder = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotificationReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationReminder = new TableInfo("notification_reminder", _columnsNotificationReminder, _foreignKeysNotificationReminder, _indicesNotificationReminder);
        final TableInfo _existingNotificationReminder = TableInfo.read(db, "notification_reminder");
        if (!_infoNotificationReminder.equals(_existingNotificationReminder)) {
          return new RoomOpenDelegate.ValidationResult(false, "notification_reminder(ir.evridex.app.model.NotificationReminderModel).\n"
                  + " Expected:\n" + _infoNotificationReminder + "\n"
                  + " Found:\n" + _existingNotificationReminder);
        }
        // Four columns. EventName is the only nullable one.
        final Map<String, TableInfo.Column> _columnsMyAnalytics = new HashMap<String, TableInfo.Column>(4);
        _columnsMyAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAnalytics.put("Event", new TableInfo.Column("Event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAnalytics.put("EventName", new TableInfo.Column("EventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAnalytics.put("TimeStamp", new TableInfo.Column("TimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMyAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMyAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyAnalytics = new TableInfo("my_analytics", _columnsMyAnalytics, _foreignKeysMyAnalytics, _indicesMyAnalytics);
        final TableInfo _existingMyAnalytics = TableInfo.read(db, "my_analytics");
        if (!_infoMyAnalytics.equals(_existingMyAnalytics)) {
          return new RoomOpenDelegate.ValidationResult(false, "my_analytics(ir.evridex.app.database.room.MyAnalytics.MyAnalyticsModel).\n"
                  + " Expected:\n" + _infoMyAnalytics + "\n"
                  + " Found:\n" + _existingMyAnalytics);
        }
        // Eleven columns. Every entry except id has notNull false, matching the all-TEXT
        // definition in createAllTables.
        final Map<String, TableInfo.Column> _columnsErrorCrash = new HashMap<String, TableInfo.Column>(11);
        _columnsErrorCrash.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("versionAndroid", new TableInfo.Column("versionAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("market", new TableInfo.Column("market", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("versionCode", new TableInfo.Column("versionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCrash.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysErrorCrash = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesErrorCrash = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorCrash = new TableInfo("error_crash", _columnsErrorCrash, _foreignKeysErrorCrash, _indicesErrorCrash);
        final TableInfo _existingErrorCrash = TableInfo.read(db, "error_crash");
        if (!_infoErrorCrash.equals(_existingErrorCrash)) {
          return new RoomOpenDelegate.ValidationResult(false, "error_crash(ir.evridex.app.model.ErrorCrashModel).\n"
                  + " Expected:\n" + _infoErrorCrash + "\n"
                  + " Found:\n" + _existingErrorCrash);
        }
        // Thirteen columns, all nullable TEXT apart from id, so a row with only an id still passes
        // type checks.
        final Map<String, TableInfo.Column> _columnsLivePrice = new HashMap<String, TableInfo.Column>(13);
        _columnsLivePrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("idServer", new TableInfo.Column("idServer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("icon1", new TableInfo.Column("icon1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("icon2", new TableInfo.Column("icon2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("nameUS", new TableInfo.Column("nameUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("nameIR", new TableInfo.Column("nameIR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("priceUS", new TableInfo.Column("priceUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("priceIR", new TableInfo.Column("priceIR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("changeUS", new TableInfo.Column("changeUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("changeIR", new TableInfo.Column("changeIR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("orderBy1", new TableInfo.Column("orderBy1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePrice.put("viewType", new TableInfo.Column("viewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLivePrice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLivePrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePrice = new TableInfo("live_price", _columnsLivePrice, _foreignKeysLivePrice, _indicesLivePrice);
        final TableInfo _existingLivePrice = TableInfo.read(db, "live_price");
        if (!_infoLivePrice.equals(_existingLivePrice)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_price(ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice).\n"
                  + " Expected:\n" + _infoLivePrice + "\n"
                  + " Found:\n" + _existingLivePrice);
        }
        final Map<String, TableInfo.Column> _columnsLivePriceCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsLivePriceCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("RealTimePriceId", new TableInfo.Column("RealTimePriceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, unlike every other INTEGER column in the schema, because
        // createAllTables declares UpdateTime without NOT NULL.
        _columnsLivePriceCategory.put("UpdateTime", new TableInfo.Column("UpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLivePriceCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLivePriceCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePriceCategory = new TableInfo("live_price_category", _columnsLivePriceCategory, _foreignKeysLivePriceCategory, _indicesLivePriceCategory);
        final TableInfo _existingLivePriceCategory = TableInfo.read(db, "live_price_category");
        if (!_infoLivePriceCategory.equals(_existingLivePriceCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_price_category(ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB).\n"
                  + " Expected:\n" + _infoLivePriceCategory + "\n"
                  + " Found:\n" + _existingLivePriceCategory);
        }
        // The smallest id-based table: just id and a nullable IdServer, giving a capacity of 2.
        final Map<String, TableInfo.Column> _columnsLivePriceInterest = new HashMap<String, TableInfo.Column>(2);
        _columnsLivePriceInterest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceInterest.put("IdServer", new TableInfo.Column("IdServer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLivePriceInterest = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLivePriceInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePriceInterest = new TableInfo("live_price_interest", _columnsLivePriceInterest, _foreignKeysLivePriceInterest, _indicesLivePriceInterest);
        final TableInfo _existingLivePriceInterest = TableInfo.read(db, "live_price_interest");
        if (!_infoLivePriceInterest.equals(_existingLivePriceInterest)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_price_interest(ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice).\n"
                  + " Expected:\n" + _infoLivePriceInterest + "\n"
                  + " Found:\n" + _existingLivePriceInterest);
        }
        final Map<String, TableInfo.Column> _columnsInflationCalculator = new HashMap<String, TableInfo.Column>(4);
        _columnsInflationCalculator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInflationCalculator.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInflationCalculator.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL with notNull true, matching cpiValue REAL NOT NULL in createAllTables.
        _columnsInflationCalculator.put("cpiValue", new TableInfo.Column("cpiValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInflationCalculator = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesInflationCalculator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInflationCalculator = new TableInfo("InflationCalculator", _columnsInflationCalculator, _foreignKeysInflationCalculator, _indicesInflationCalculator);
        final TableInfo _existingInflationCalculator = TableInfo.read(db, "InflationCalculator");
        if (!_infoInflationCalculator.equals(_existingInflationCalculator)) {
          return new RoomOpenDelegate.ValidationResult(false, "InflationCalculator(ir.evridex.app.api.NewVersion.Models.InflationCalculator.ModelInflationCalculator).\n"
                  + " Expected:\n" + _infoInflationCalculator + "\n"
                  + " Found:\n" + _existingInflationCalculator);
        }
        // Seven columns. The first six names match UserInvestment, while img is specific to this
        // table.
        final Map<String, TableInfo.Column> _columnsInvestmentPriceAndCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsInvestmentPriceAndCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestmentPriceAndCategory.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestmentPriceAndCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestmentPriceAndCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestmentPriceAndCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestmentPriceAndCategory.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestmentPriceAndCategory.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInvestmentPriceAndCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesInvestmentPriceAndCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestmentPriceAndCategory = new TableInfo("InvestmentPriceAndCategory", _columnsInvestmentPriceAndCategory, _foreignKeysInvestmentPriceAndCategory, _indicesInvestmentPriceAndCategory);
        final TableInfo _existingInvestmentPriceAndCategory = TableInfo.read(db, "InvestmentPriceAndCategory");
        if (!_infoInvestmentPriceAndCategory.equals(_existingInvestmentPriceAndCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "InvestmentPriceAndCategory(ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory).\n"
                  + " Expected:\n" + _infoInvestmentPriceAndCategory + "\n"
                  + " Found:\n" + _existingInvestmentPriceAndCategory);
        }
        // Nine columns. price and amount are nullable TEXT, so quantities are kept as strings
        // rather than numbers.
        final Map<String, TableInfo.Column> _columnsUserInvestment = new HashMap<String, TableInfo.Column>(9);
        _columnsUserInvestment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInvestment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserInvestment = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserInvestment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInvestment = new TableInfo("UserInvestment", _columnsUserInvestment, _foreignKeysUserInvestment, _indicesUserInvestment);
        final TableInfo _existingUserInvestment = TableInfo.read(db, "UserInvestment");
        if (!_infoUserInvestment.equals(_existingUserInvestment)) {
          return new RoomOpenDelegate.ValidationResult(false, "UserInvestment(ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment).\n"
                  + " Expected:\n" + _infoUserInvestment + "\n"
                  + " Found:\n" + _existingUserInvestment);
        }
        final Map<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(2);
        // paramName takes primary key position 1 and is TEXT NOT NULL. This is the one table whose
        // key is not an integer id.
        _columnsPreferences.put("paramName", new TableInfo.Column("paramName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("paramValue", new TableInfo.Column("paramValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferences = new TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
        final TableInfo _existingPreferences = TableInfo.read(db, "preferences");
        if (!_infoPreferences.equals(_existingPreferences)) {
          return new RoomOpenDelegate.ValidationResult(false, "preferences(ir.evridex.app.utility.SharedPreferences.PreferenceModel).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        // Four columns. syncType and syncStatus are NOT NULL integers, and syncData is nullable
        // TEXT.
        final Map<String, TableInfo.Column> _columnsSyncNotifies = new HashMap<String, TableInfo.Column>(4);
        _columnsSyncNotifies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncNotifies.put("syncType", new TableInfo.Column("syncType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncNotifies.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncNotifies.put("syncData", new TableInfo.Column("syncData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSyncNotifies = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSyncNotifies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncNotifies = new TableInfo("tbl_sync_notifies", _columnsSyncNotifies, _foreignKeysSyncNotifies, _indicesSyncNotifies);
        final TableInfo _existingSyncNotifies = TableInfo.read(db, "tbl_sync_notifies");
        if (!_infoSyncNotifies.equals(_existingSyncNotifies)) {
          return new RoomOpenDelegate.ValidationResult(false, "tbl_sync_notifies(ir.evridex.app.database.room.Sync.SyncNotifiesModel).\n"
                  + " Expected:\n" + _infoSyncNotifies + "\n"
                  + " Found:\n" + _existingSyncNotifies);
        }
        // Reached only after all fourteen tables have matched; the valid result carries no
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }
}

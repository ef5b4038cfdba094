/*
 * Declares the concrete database behind RoomDB: fourteen tables, two lazily built DAO objects, and
 * the open delegate that Room uses to create, drop and check the schema. When the database opens,
 * Room gets the delegate from createOpenDelegate. It runs createAllTables on a fresh file and
 * onValidateSchema on an existing one, then onOpen, which connects the invalidation tracker built
 * by createInvalidationTracker. onValidateSchema compares an expected TableInfo for each table
 * with the one read from the file and stops at the first mismatch. The same fourteen table names
 * appear in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema, so adding or renaming a table means editing all five.
 */
package ir.evridex.sad24compose.core.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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
 * Final subclass that supplies RoomDB's schema and DAO accessors. The two DAO fields are the only
 * mutable state, and the lock on this instance guards their one-time creation.
 */
public final class RoomDB_Impl extends RoomDB {
  /**
   * Null until mainDaoAnalytics() first runs, then holds one shared instance for the life of the
   * database. It is volatile so a thread that reads it without the lock sees a fully constructed
   * object.
   */
  private volatile MainDaoAnalytics _mainDaoAnalytics;

  /**
   * Same lazy, volatile, single-instance rule as _mainDaoAnalytics, used by mainDaoPreference().
   */
  private volatile MainDaoPreference _mainDaoPreference;

  /**
   * Deletes every row from all fourteen tables but keeps the tables themselves, so the schema and
   * its identity row stay valid.
   */
  @Override
  public void clearAllTables() {
    // The false flag is the foreign-key argument. No table validated below declares a foreign key,
    // so its foreign-key set is always empty. The list must name the same tables as
    // createAllTables, or a table would be left uncleared.
    super.performClear(false, "preferences", "InflationCalculator", "InvestmentPriceAndCategory", "UserInvestment", "live_price", "vam_installment", "vam_reminder", "notification_reminder", "error_crash", "table_name", "my_analytics", "live_price_category", "live_price_interest", "tbl_sync_notifies");
  }

  /**
   * Builds the tracker that records which tables a write touched, so observers of those tables can
   * be told to re-query.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is backed by a shadow (FTS content) table.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view has to be mapped onto the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each of the fourteen names becomes a tracked table. A table left out here would never signal
    // changes to observers, even though it exists in the file.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "preferences","InflationCalculator","InvestmentPriceAndCategory","UserInvestment","live_price","vam_installment","vam_reminder","notification_reminder","error_crash","table_name","my_analytics","live_price_category","live_price_interest","tbl_sync_notifies");
  }

  /**
   * The schema relies on no automatic migrations, so Room receives an empty list whatever specs
   * the caller passes.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new list on each call. Nothing in this class holds on to it.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Empty, so the database builder does not require any AutoMigrationSpec instance to be
   * registered.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Tells Room which type-converter classes each DAO needs, so it can check that the builder was
   * given all of them.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO interface. Each value is the list reported by that DAO's own
    // implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MainDaoPreference.class, MainDaoPreference_Impl.getRequiredConverters());
    _typeConvertersMap.put(MainDaoAnalytics.class, MainDaoAnalytics_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single MainDaoAnalytics_Impl bound to this database and creates it on first use.
   */
  @Override
  public MainDaoAnalytics mainDaoAnalytics() {
    // Fast path: once the field is set, callers return without taking the lock.
    if (_mainDaoAnalytics != null) {
      return _mainDaoAnalytics;
    } else {
      // Only the first callers reach this point. The lock makes sure just one of them builds the
      // DAO.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the unlocked check and acquiring the lock. Without this check, two instances could be
        // created and one of them lost.
        if(_mainDaoAnalytics == null) {
          _mainDaoAnalytics = new MainDaoAnalytics_Impl(this);
        }
        return _mainDaoAnalytics;
      }
    }
  }

  /**
   * Same double-checked lazy creation as mainDaoAnalytics(), for the preference DAO.
   */
  @Override
  public MainDaoPreference mainDaoPreference() {
    if (_mainDaoPreference != null) {
      return _mainDaoPreference;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls still produce only one instance.
        if(_mainDaoPreference == null) {
          _mainDaoPreference = new MainDaoPreference_Impl(this);
        }
        return _mainDaoPreference;
      }
    }
  }

  /**
   * Builds the delegate Room calls during open to create, drop, migrate and validate the schema.
   * The delegate is an anonymous class, so it can call this database's
   * internalInitInvalidationTracker.
   */
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 7 is the schema version number. The first hash string is the identity hash that
    // createAllTables writes into room_master_table, so both literals must stay identical. Room
    // compares the stored value on later opens to detect a schema that does not match.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(7, "ac0daf6deb328c61c1464dff15bab90a", "66c690d6091c5bf75d8f8bd7756bc3d8") {
      // Runs when the file has no schema yet. It lays down all fourteen tables plus the master
      // table that records the identity hash.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS makes each statement harmless if the table is already present. Column
        // names, affinities and NOT NULL flags here must agree exactly with the TableInfo columns
        // built in onValidateSchema, or the next open fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `preferences` (`paramName` TEXT NOT NULL, `paramValue` TEXT, PRIMARY KEY(`paramName`))");
        // Every table except preferences uses an AUTOINCREMENT integer id as its primary key.
        // preferences is keyed by its TEXT paramName instead.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `InflationCalculator` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `cpiValue` REAL NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `InvestmentPriceAndCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryType` INTEGER NOT NULL, `categoryName` TEXT, `categoryId` TEXT, `name` TEXT, `price` TEXT, `img` TEXT)");
        // price, amount and date are stored as nullable TEXT, not as numbers. Any arithmetic on
        // them happens outside SQL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserInvestment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryType` INTEGER NOT NULL, `categoryName` TEXT, `categoryId` TEXT, `name` TEXT, `price` TEXT, `amount` TEXT, `date` TEXT, `description` TEXT)");
        // Apart from id, every column of live_price is nullable TEXT, including prices, changes
        // and orderBy1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idServer` TEXT, `icon1` TEXT, `icon2` TEXT, `symbol` TEXT, `nameUS` TEXT, `nameIR` TEXT, `priceUS` TEXT, `priceIR` TEXT, `changeUS` TEXT, `changeIR` TEXT, `orderBy1` TEXT, `viewType` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vam_installment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdVam` INTEGER NOT NULL, `Price` INTEGER NOT NULL, `Date` TEXT, `DateOld` TEXT, `Status` INTEGER NOT NULL, `TimeStamp` INTEGER NOT NULL, `Counter` INTEGER NOT NULL)");
        // Twenty columns. Profit is the only REAL one, and Bank, Title, Date and Description are
        // the only nullable ones.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vam_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Bank` TEXT, `BankId` INTEGER NOT NULL, `Title` TEXT, `Price` INTEGER NOT NULL, `Installment` INTEGER NOT NULL, `Profit` REAL NOT NULL, `Date` TEXT, `TimeStamp` INTEGER NOT NULL, `Payment` INTEGER NOT NULL, `Description` TEXT, `Day` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Year` INTEGER NOT NULL, `ReminderOneDay` INTEGER NOT NULL, `ReminderTwoDay` INTEGER NOT NULL, `ReminderHour` INTEGER NOT NULL, `ReminderMinute` INTEGER NOT NULL, `VamModel` INTEGER NOT NULL, `InstallmentDistance` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectType` INTEGER NOT NULL, `objectIdRef` INTEGER NOT NULL, `subObjectIdRef` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `imageType` INTEGER NOT NULL, `image` TEXT, `url` TEXT, `modelOpenUrl` TEXT, `timeStamp` INTEGER NOT NULL, `timeStampExpired` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `error_crash` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `error` TEXT, `manufacturer` TEXT, `versionAndroid` TEXT, `model` TEXT, `timestamp` TEXT, `market` TEXT, `versionCode` TEXT, `versionName` TEXT, `type` TEXT, `title` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `table_name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdRef` INTEGER NOT NULL, `Model` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `my_analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Event` INTEGER NOT NULL, `EventName` TEXT, `TimeStamp` INTEGER NOT NULL)");
        // UpdateTime is the only INTEGER column anywhere in this schema without NOT NULL. Its
        // validation entry uses notNull false to match.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_price_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RealTimePriceId` INTEGER NOT NULL, `CategoryName` TEXT, `UpdateTime` INTEGER, `CategoryId` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_price_interest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdServer` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_sync_notifies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncType` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `syncData` TEXT)");
        // Holds the schema identity hash, so a later open can tell whether the file was built with
        // this schema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac0daf6deb328c61c1464dff15bab90a')");
      }

      // Removes all fourteen tables, for example when Room rebuilds the file instead of migrating
      // it. IF EXISTS lets it run on a partly built file.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // room_master_table is not dropped here. createAllTables recreates it only if absent and
        // then overwrites its single row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `preferences`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `InflationCalculator`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `InvestmentPriceAndCategory`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserInvestment`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_price`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vam_installment`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vam_reminder`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notification_reminder`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `error_crash`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `table_name`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `my_analytics`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_price_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_price_interest`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_sync_notifies`");
      }

      // No extra work after creation. The table statements in createAllTables are the entire
      // initial setup.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Called each time the database opens, after creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Connects the tracker from createInvalidationTracker to this connection. Before this
        // call, writes to the tracked tables do not notify observers.
        internalInitInvalidationTracker(connection);
      }

      // Runs before any migration steps.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Drops the triggers Room uses to keep FTS tables in sync, so a migration can change
        // tables without old triggers firing. The shadow table map is empty, so this schema has no
        // FTS tables for them to serve.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No post-migration work. Validation of the result happens in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the fourteen tables in a fixed order. Each one gets the same four steps: build the
      // expected columns, pair them with empty foreign-key and index sets, read the real table,
      // and compare. It returns a failed result naming the first table that differs, so a file
      // with several wrong tables reports only the earliest one in this order.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Capacity is set to the column count, here 2. Each later map follows the same rule, for
        // example 20 for vam_reminder.
        final Map<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type affinity, notNull, primary-key position, default value
        // and origin. paramName is primary-key position 1 with no default. paramValue below has
        // position 0 because it is not part of the key.
        _columnsPreferences.put("paramName", new TableInfo.Column("paramName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("paramValue", new TableInfo.Column("paramValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected table has no foreign keys or indices. A real table that carried
        // one would fail the equals check below.
        final Set<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferences = new TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
        // Reads the table's actual columns, foreign keys and indices from the open file.
        final TableInfo _existingPreferences = TableInfo.read(connection, "preferences");
        // Comparison is by structure. A column whose name, affinity, nullability or key position
        // differs from the expected entry makes this table invalid.
        if (!_infoPreferences.equals(_existingPreferences)) {
          // The message names the table and its entity class, then prints the expected and found
          // structures so the mismatch can be seen side by side.
          return new RoomOpenDelegate.ValidationResult(false, "preferences(ir.evridex.sad24compose.core.db.PreferenceModel).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        // Four columns, all NOT NULL. cpiValue is the only REAL column, matching the REAL affinity
        // in createAllTables.
        final Map<String, TableInfo.Column> _columnsInflationCalculator = new HashMap<String, TableInfo.Column>(4);
        _columnsInflationCalculator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInflationCalculator.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInflationCalculator.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInflationCalculator.put("cpiValue", new TableInfo.Column("cpiValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInflationCalculator = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesInflationCalculator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInflationCalculator = new TableInfo("InflationCalculator", _columnsInflationCalculator, _foreignKeysInflationCalculator, _indicesInflationCalculator);
        final TableInfo _existingInflationCalculator = TableInfo.read(connection, "InflationCalculator");
        if (!_infoInflationCalculator.equals(_existingInflationCalculator)) {
          return new RoomOpenDelegate.ValidationResult(false, "InflationCalculator(ir.evridex.sad24compose.core.db.entities_mainapp.ModelInflationCalculator).\n"
                  + " Expected:\n" + _infoInflationCalculator + "\n"
                  + " Found:\n" + _existingInflationCalculator);
        }
        // Seven columns. categoryType is the only NOT NULL column besides id, and the rest are
        // nullable TEXT.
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
        final TableInfo _existingInvestmentPriceAndCategory = TableInfo.read(connection, "InvestmentPriceAndCategory");
        if (!_infoInvestmentPriceAndCategory.equals(_existingInvestmentPriceAndCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "InvestmentPriceAndCategory(ir.evridex.sad24compose.core.db.entities_mainapp.ModelInvestmentPriceAndCategory).\n"
                  + " Expected:\n" + _infoInvestmentPriceAndCategory + "\n"
                  + " Found:\n" + _existingInvestmentPriceAndCategory);
        }
        // Nine columns that repeat the five category and name columns of
        // InvestmentPriceAndCategory, then add amount, date and description in place of img.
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
        final TableInfo _existingUserInvestment = TableInfo.read(connection, "UserInvestment");
        if (!_infoUserInvestment.equals(_existingUserInvestment)) {
          return new RoomOpenDelegate.ValidationResult(false, "UserInvestment(ir.evridex.sad24compose.core.db.entities_mainapp.ModelUserInvestment).\n"
                  + " Expected:\n" + _infoUserInvestment + "\n"
                  + " Found:\n" + _existingUserInvestment);
        }
        // Thirteen columns. Every one except id is expected with notNull false, because the create
        // statement leaves them nullable.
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
        final TableInfo _existingLivePrice = TableInfo.read(connection, "live_price");
        if (!_infoLivePrice.equals(_existingLivePrice)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_price(ir.evridex.sad24compose.core.db.entities_mainapp.ModelLivePrice).\n"
                  + " Expected:\n" + _infoLivePrice + "\n"
                  + " Found:\n" + _existingLivePrice);
        }
        // Eight columns. Date and DateOld are nullable TEXT, and the other six are NOT NULL
        // INTEGER.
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
        final TableInfo _existingVamInstallment = TableInfo.read(connection, "vam_installment");
        if (!_infoVamInstallment.equals(_existingVamInstallment)) {
          return new RoomOpenDelegate.ValidationResult(false, "vam_installment(ir.evridex.sad24compose.core.db.entities_mainapp.VamInstallmentModel).\n"
                  + " Expected:\n" + _infoVamInstallment + "\n"
                  + " Found:\n" + _existingVamInstallment);
        }
        // Twenty entries, so the map capacity is 20. Profit's REAL affinity and the nullability of
        // Bank, Title, Date and Description must stay in step with createAllTables.
        final Map<String, TableInfo.Column> _columnsVamReminder = new HashMap<String, TableInfo.Column>(20);
        _columnsVamReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Bank", new TableInfo.Column("Bank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("BankId", new TableInfo.Column("BankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Price", new TableInfo.Column("Price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVamReminder.put("Installment", new TableInfo.Column("Installment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        final TableInfo _existingVamReminder = TableInfo.read(connection, "vam_reminder");
        if (!_infoVamReminder.equals(_existingVamReminder)) {
          return new RoomOpenDelegate.ValidationResult(false, "vam_reminder(ir.evridex.sad24compose.core.db.entities_mainapp.VamReminderModel).\n"
                  + " Expected:\n" + _infoVamReminder + "\n"
                  + " Found:\n" + _existingVamReminder);
        }
        // Thirteen columns. Only title, description, image, url and modelOpenUrl are nullable. The
        // three id-style references and both timestamps are NOT NULL INTEGER.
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
        final TableInfo _existingNotificationReminder = TableInfo.read(connection, "notification_reminder");
        if (!_infoNotificationReminder.equals(_existingNotificationReminder)) {
          return new RoomOpenDelegate.ValidationResult(false, "notification_reminder(ir.evridex.sad24compose.core.db.entities_mainapp.NotificationReminderModel).\n"
                  + " Expected:\n" + _infoNotificationReminder + "\n"
                  + " Found:\n" + _existingNotificationReminder);
        }
        // Eleven columns, all nullable TEXT except id. Here timestamp is TEXT, unlike the INTEGER
        // timestamp columns in other tables.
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
        final TableInfo _existingErrorCrash = TableInfo.read(connection, "error_crash");
        if (!_infoErrorCrash.equals(_existingErrorCrash)) {
          return new RoomOpenDelegate.ValidationResult(false, "error_crash(ir.evridex.sad24compose.core.db.entities_mainapp.ErrorCrashModel).\n"
                  + " Expected:\n" + _infoErrorCrash + "\n"
                  + " Found:\n" + _existingErrorCrash);
        }
        // The table is literally called table_name and is checked under the SynchRoomModel entity.
        // Its four columns are all NOT NULL INTEGER.
        final Map<String, TableInfo.Column> _columnsTableName = new HashMap<String, TableInfo.Column>(4);
        _columnsTableName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableName.put("IdRef", new TableInfo.Column("IdRef", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableName.put("Model", new TableInfo.Column("Model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableName.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTableName = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTableName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableName = new TableInfo("table_name", _columnsTableName, _foreignKeysTableName, _indicesTableName);
        final TableInfo _existingTableName = TableInfo.read(connection, "table_name");
        if (!_infoTableName.equals(_existingTableName)) {
          return new RoomOpenDelegate.ValidationResult(false, "table_name(ir.evridex.sad24compose.core.db.entities_mainapp.SynchRoomModel).\n"
                  + " Expected:\n" + _infoTableName + "\n"
                  + " Found:\n" + _existingTableName);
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
        final TableInfo _existingMyAnalytics = TableInfo.read(connection, "my_analytics");
        if (!_infoMyAnalytics.equals(_existingMyAnalytics)) {
          return new RoomOpenDelegate.ValidationResult(false, "my_analytics(ir.evridex.sad24compose.core.db.entities_mainapp.MyAnalyticsModel).\n"
                  + " Expected:\n" + _infoMyAnalytics + "\n"
                  + " Found:\n" + _existingMyAnalytics);
        }
        // Five columns. UpdateTime is INTEGER with notNull false. Making it non-null would require
        // changing this entry and the create statement together.
        final Map<String, TableInfo.Column> _columnsLivePriceCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsLivePriceCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("RealTimePriceId", new TableInfo.Column("RealTimePriceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("UpdateTime", new TableInfo.Column("UpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceCategory.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLivePriceCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLivePriceCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePriceCategory = new TableInfo("live_price_category", _columnsLivePriceCategory, _foreignKeysLivePriceCategory, _indicesLivePriceCategory);
        final TableInfo _existingLivePriceCategory = TableInfo.read(connection, "live_price_category");
        if (!_infoLivePriceCategory.equals(_existingLivePriceCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_price_category(ir.evridex.sad24compose.core.db.entities_mainapp.ModelCategoryLivePriceDB).\n"
                  + " Expected:\n" + _infoLivePriceCategory + "\n"
                  + " Found:\n" + _existingLivePriceCategory);
        }
        // Two columns: the id key and a nullable TEXT IdServer.
        final Map<String, TableInfo.Column> _columnsLivePriceInterest = new HashMap<String, TableInfo.Column>(2);
        _columnsLivePriceInterest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePriceInterest.put("IdServer", new TableInfo.Column("IdServer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLivePriceInterest = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLivePriceInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePriceInterest = new TableInfo("live_price_interest", _columnsLivePriceInterest, _foreignKeysLivePriceInterest, _indicesLivePriceInterest);
        final TableInfo _existingLivePriceInterest = TableInfo.read(connection, "live_price_interest");
        if (!_infoLivePriceInterest.equals(_existingLivePriceInterest)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_price_interest(ir.evridex.sad24compose.core.db.entities_mainapp.ModelInterestLivePrice).\n"
                  + " Expected:\n" + _infoLivePriceInterest + "\n"
                  + " Found:\n" + _existingLivePriceInterest);
        }
        // Four columns. syncType and syncStatus are NOT NULL INTEGER, and syncData is nullable
        // TEXT.
        final Map<String, TableInfo.Column> _columnsTblSyncNotifies = new HashMap<String, TableInfo.Column>(4);
        _columnsTblSyncNotifies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSyncNotifies.put("syncType", new TableInfo.Column("syncType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSyncNotifies.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSyncNotifies.put("syncData", new TableInfo.Column("syncData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTblSyncNotifies = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTblSyncNotifies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSyncNotifies = new TableInfo("tbl_sync_notifies", _columnsTblSyncNotifies, _foreignKeysTblSyncNotifies, _indicesTblSyncNotifies);
        final TableInfo _existingTblSyncNotifies = TableInfo.read(connection, "tbl_sync_notifies");
        if (!_infoTblSyncNotifies.equals(_existingTblSyncNotifies)) {
          return new RoomOpenDelegate.ValidationResult(false, "tbl_sync_notifies(ir.evridex.sad24compose.core.db.entities_mainapp.SyncNotifiesModel).\n"
                  + " Expected:\n" + _infoTblSyncNotifies + "\n"
                  + " Found:\n" + _existingTblSyncNotifies);
        }
        // Reached only when all fourteen tables matched, so the schema is accepted with no
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Room keeps this delegate for the open sequence. Its version and hashes are fixed when it is
    // constructed above.
    return _openDelegate;
  }
}

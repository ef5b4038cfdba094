/*
 * Builds one Room database file named Sad24Room at schema version 7 over fourteen entity classes.
 * It hands out a single MainDao under three accessor names. getDatabase creates the instance on
 * the first call and returns the same one afterward. Older files reach 7 through five migrations
 * chained from 2→3 to 6→7. Room runs every step from a file's version up to 7 in order, and drops
 * and recreates all tables when no chain covers the gap.
 */
package ir.evridex.app.database.room;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ir.evridex.app.api.NewVersion.Models.InflationCalculator.ModelInflationCalculator;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsModel;
import ir.evridex.app.database.room.Sync.SyncNotifiesModel;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.SharedPreferences.PreferenceModel;

/**
 * Version 7 is where the last migration ends. A new entity or column needs version 8, a
 * MIGRATION_7_8 registered in the builder and, for a new entity, an entry here. Without that
 * migration, fallbackToDestructiveMigration wipes stored data on upgrade.
 */
@Database(
        entities = {
                SynchRoomModel.class,
                VamReminderModel.class,
                VamInstallmentModel.class,
                NotificationReminderModel.class,
                MyAnalyticsModel.class,
                ErrorCrashModel.class,
                ModelLivePrice.class,
                ModelCategoryLivePriceDB.class,
                ModelInterestLivePrice.class,
                ModelInflationCalculator.class,
                ModelInvestmentPriceAndCategory.class,
                ModelUserInvestment.class,
                PreferenceModel.class,
                SyncNotifiesModel.class
        },
        exportSchema = true,
        version = 7
)
public abstract class RoomDB extends RoomDatabase {

    // Set only inside the synchronized getDatabase and never reset.
    private static RoomDB instance;
    // Room uses this as the file name, so changing it opens a new empty database beside the old
    // file.
    private static String databaseName = "Sad24Room";

    public abstract MainDao getMainDao();

    // The loan and notification-sync callers reach the same DAO under these names.
    public MainDao vamDao() {
        return getMainDao();
    }

    public MainDao syncNotifiesDao() {
        return getMainDao();
    }

    // Uses the application context, so the singleton holds no Activity. If building throws, the
    // exception is dropped and null is returned; the next call tries again. Room opens the file
    // lazily, so migration errors surface on the first DAO call rather than here.
    public static synchronized RoomDB getDatabase(Context context) {
        try {
            if (instance == null) {
                // A version 4 file runs MIGRATION_4_5, MIGRATION_5_6 and MIGRATION_6_7 in that
                // order. A version 1 file has no starting migration, so the destructive fallback
                // rebuilds every table empty. allowMainThreadQueries lets DAO calls run on the UI
                // thread instead of Room throwing.
                instance = Room.databaseBuilder(
                                context.getApplicationContext(),
                                RoomDB.class,
                                databaseName
                        )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .build();
            }
        } catch (Exception ignored) {}
        return instance;
    }


    // MIGRATION 2 → 3
    static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Room checks each table against its entity once migrations finish, so these column
            // lists, types and NOT NULL flags must match the entity classes exactly.
            database.execSQL("CREATE TABLE IF NOT EXISTS `live_price` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`idServer` TEXT, " +
                    "`icon1` TEXT, " +
                    "`icon2` TEXT, " +
                    "`symbol` TEXT, " +
                    "`nameUS` TEXT, " +
                    "`nameIR` TEXT, " +
                    "`priceUS` TEXT, " +
                    "`priceIR` TEXT, " +
                    "`changeUS` TEXT, " +
                    "`changeIR` TEXT, " +
                    "`orderBy1` TEXT, " +
                    "`viewType` TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `live_price_category` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`RealTimePriceId` INTEGER NOT NULL, " +
                    "`CategoryName` TEXT, " +
                    "`UpdateTime` INTEGER, " +
                    "`CategoryId` TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `live_price_interest` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`IdServer` TEXT)");
        }
    };


    // MIGRATION 3 → 4
    static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // These three statements repeat those of 2→3. IF NOT EXISTS makes them no-ops on a
            // file that ran 2→3, and an existing table keeps its columns and rows unchanged.
            database.execSQL("CREATE TABLE IF NOT EXISTS `live_price` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`idServer` TEXT, " +
                    "`icon1` TEXT, " +
                    "`icon2` TEXT, " +
                    "`symbol` TEXT, " +
                    "`nameUS` TEXT, " +
                    "`nameIR` TEXT, " +
                    "`priceUS` TEXT, " +
                    "`priceIR` TEXT, " +
                    "`changeUS` TEXT, " +
                    "`changeIR` TEXT, " +
                    "`orderBy1` TEXT, " +
                    "`viewType` TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `live_price_category` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`RealTimePriceId` INTEGER NOT NULL, " +
                    "`CategoryName` TEXT, " +
                    "`UpdateTime` INTEGER, " +
                    "`CategoryId` TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `live_price_interest` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`IdServer` TEXT)");

            // year and month are NOT NULL integers, the two keys getCpiValue takes.
            database.execSQL("CREATE TABLE IF NOT EXISTS `InflationCalculator` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`cpiValue` REAL NOT NULL)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `InvestmentPriceAndCategory` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`categoryType` INTEGER NOT NULL, " +
                    "`categoryName` TEXT, " +
                    "`categoryId` TEXT, " +
                    "`name` TEXT, " +
                    "`price` TEXT, " +
                    "`img` TEXT)");

            // price and amount are stored as TEXT, so any arithmetic on them has to parse the
            // strings first.
            database.execSQL("CREATE TABLE IF NOT EXISTS `UserInvestment` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`categoryType` INTEGER NOT NULL, " +
                    "`categoryName` TEXT, " +
                    "`categoryId` TEXT, " +
                    "`name` TEXT, " +
                    "`price` TEXT, " +
                    "`amount` TEXT, " +
                    "`date` TEXT, " +
                    "`description` TEXT)");
        }
    };

    // MIGRATION 4 → 5 - PreferenceModel
    static Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // paramName is the primary key, so each name holds at most one row. A second insert
            // with the same name conflicts unless the DAO replaces on conflict.
            database.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (" +
                    "`paramName` TEXT NOT NULL, " +
                    "`paramValue` TEXT, " +
                    "PRIMARY KEY(`paramName`))");
        }
    };

    // MIGRATION 5 → 6 - SyncNotifiesModel
    static Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_sync_notifies` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`syncType` INTEGER NOT NULL, " +
                    "`syncStatus` INTEGER NOT NULL, " +
                    "`syncData` TEXT)");
        }
    };

    // MIGRATION 6 → 7 - Add EventName
    static Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // بررسی ستون EventName
            boolean hasEventName = false;
            Cursor cursor = database.query("PRAGMA table_info(my_analytics)");
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if ("EventName".equals(columnName)) {
                    hasEventName = true;
                    break;
                }
            }
            // Closed before the ALTER, so the cursor is released before the schema changes.
            cursor.close();

            // اضافه کردن ستون اگر وجود نداره
            if (!hasEventName) {
                // SQLite rejects ADD COLUMN for a column that already exists, which would fail the
                // migration, hence the check above. The new column is nullable TEXT, so existing
                // rows get NULL.
                database.execSQL("ALTER TABLE my_analytics ADD COLUMN EventName TEXT");
            }
        }
    };


}

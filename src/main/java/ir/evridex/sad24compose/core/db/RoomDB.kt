/*
 * Defines the app's single Room database at schema version 7 over fourteen entity tables, exposes
 * two DAOs, and holds the SQL migrations that bring databases at versions 2 through 6 up to 7.
 * getInstance builds the database once per process under a lock and registers every migration.
 * Room then runs the chain in order, for example 4→5→6→7 for a version-4 file, and checks the
 * resulting tables against the entity classes. Each migration only creates tables or adds a
 * column, so existing rows are kept.
 */
package ir.evridex.sad24compose.core.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ir.evridex.sad24compose.core.db.entities_mainapp.ErrorCrashModel
import ir.evridex.sad24compose.core.db.entities_mainapp.ModelCategoryLivePriceDB
import ir.evridex.sad24compose.core.db.entities_mainapp.ModelInflationCalculator
import ir.evridex.sad24compose.core.db.entities_mainapp.ModelInterestLivePrice
import ir.evridex.sad24compose.core.db.entities_mainapp.ModelInvestmentPriceAndCategory
import ir.evridex.sad24compose.core.db.entities_mainapp.ModelLivePrice
import ir.evridex.sad24compose.core.db.entities_mainapp.ModelUserInvestment
import ir.evridex.sad24compose.core.db.entities_mainapp.MyAnalyticsModel
import ir.evridex.sad24compose.core.db.entities_mainapp.NotificationReminderModel
import ir.evridex.sad24compose.core.db.entities_mainapp.SyncNotifiesModel
import ir.evridex.sad24compose.core.db.entities_mainapp.SynchRoomModel
import ir.evridex.sad24compose.core.db.entities_mainapp.VamInstallmentModel
import ir.evridex.sad24compose.core.db.entities_mainapp.VamReminderModel

/**
 * The version here must equal the highest migration target. Raising it means adding a Migration to
 * the builder in getInstance, because the builder sets no destructive fallback and Room will not
 * open a database it has no migration path for.
 */
@Database(
    entities = [PreferenceModel::class,
        ModelInflationCalculator::class,
        ModelInvestmentPriceAndCategory::class,
        ModelUserInvestment::class,
        ModelLivePrice::class,
        VamInstallmentModel::class,
        VamReminderModel::class,
        NotificationReminderModel::class,
        ErrorCrashModel::class,
        SynchRoomModel::class,
        MyAnalyticsModel::class,
        ModelCategoryLivePriceDB::class,
        ModelInterestLivePrice::class,
        SyncNotifiesModel::class], version = 7, exportSchema = true
)
abstract class RoomDB : RoomDatabase() {


    /**
     * Room generates the implementations of both DAO getters, so callers reach them through the
     * instance returned by getInstance.
     */
    abstract fun mainDaoPreference(): MainDaoPreference

    abstract fun mainDaoAnalytics(): MainDaoAnalytics

    companion object {
        @Volatile
        private var INSTANCE: RoomDB? = null
        /**
         * Name of the database file on the device; changing it would make Room open a new, empty
         * file instead of the existing one.
         */
        private const val DATABASE_NAME = "Sad24Room"

        /**
         * Creates the live price, category and interest tables. IF NOT EXISTS lets each statement
         * run even when its table is already there, which matters because MIGRATION_3_4 creates
         * the same three tables again.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // ایجاد جدول جدید live_price
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `live_price` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `idServer` TEXT,
                        `icon1` TEXT,
                        `icon2` TEXT,
                        `symbol` TEXT,
                        `nameUS` TEXT,
                        `nameIR` TEXT,
                        `priceUS` TEXT,
                        `priceIR` TEXT,
                        `changeUS` TEXT,
                        `changeIR` TEXT,
                        `orderBy1` TEXT,
                        `viewType` TEXT
                    )
                """
                )

                // ایجاد جدول live_price_category
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `live_price_category` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `RealTimePriceId` INTEGER NOT NULL,
                        `CategoryName` TEXT,
                        `UpdateTime` INTEGER,
                        `CategoryId` TEXT
                    )
                """
                )

                // ایجاد جدول live_price_interest
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `live_price_interest` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `IdServer` TEXT
                    )
                """
                )
            }
        }

        /**
         * Re-creates the three tables from MIGRATION_2_3 and adds the inflation, investment-price
         * and user-investment tables. For a version-2 database Room runs 2→3 first and then this,
         * so IF NOT EXISTS turns the repeated CREATEs into no-ops, while a version-3 database that
         * lacks any of these tables still gets it. Column types and NOT NULL flags must match the
         * entities, for example RealTimePriceId INTEGER NOT NULL for the non-null Int and
         * UpdateTime INTEGER for the nullable Long, or Room's post-migration schema check fails.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // ایجاد جدول live_price
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS `live_price` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `idServer` TEXT,
            `icon1` TEXT,
            `icon2` TEXT,
            `symbol` TEXT,
            `nameUS` TEXT,
            `nameIR` TEXT,
            `priceUS` TEXT,
            `priceIR` TEXT,
            `changeUS` TEXT,
            `changeIR` TEXT,
            `orderBy1` TEXT,
            `viewType` TEXT
        )
    """
                )

                // ایجاد جدول live_price_category
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS `live_price_category` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `RealTimePriceId` INTEGER NOT NULL,
            `CategoryName` TEXT,
            `UpdateTime` INTEGER,
            `CategoryId` TEXT
        )
    """
                )

                // ایجاد جدول live_price_interest
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS `live_price_interest` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `IdServer` TEXT
        )
    """
                )

                // ایجاد جدول InflationCalculator
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS `InflationCalculator` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `year` INTEGER NOT NULL,
            `month` INTEGER NOT NULL,
            `cpiValue` REAL NOT NULL
        )
    """
                )

                // ایجاد جدول InvestmentPriceAndCategory
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS `InvestmentPriceAndCategory` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `categoryType` INTEGER NOT NULL,
            `categoryName` TEXT,
            `categoryId` TEXT,
            `name` TEXT,
            `price` TEXT,
            `img` TEXT
        )
    """
                )

                // ایجاد جدول UserInvestment
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS `UserInvestment` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `categoryType` INTEGER NOT NULL,
            `categoryName` TEXT,
            `categoryId` TEXT,
            `name` TEXT,
            `price` TEXT,
            `amount` TEXT,
            `date` TEXT,
            `description` TEXT
        )
    """
                )
            }
        }


        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // paramName is the primary key, so the table holds at most one row per parameter
                // name.
                db.execSQL(
                    """
                            CREATE TABLE IF NOT EXISTS `preferences` (
                                `paramName` TEXT NOT NULL,
                                `paramValue` TEXT,
                                PRIMARY KEY(`paramName`)
                            )
                        """
                )
            }
        }


        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adds the sync-notification table; syncType and syncStatus are NOT NULL, so every
                // inserted row must supply both.
                db.execSQL(
                    """
                            CREATE TABLE IF NOT EXISTS `tbl_sync_notifies` (
                                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                `syncType` INTEGER NOT NULL,
                                `syncStatus` INTEGER NOT NULL,
                                `syncData` TEXT
                            )
                        """
                )
            }
        }


        val MIGRATION_6_7 = object : Migration(6, 7) {
            // Adds the EventName column to my_analytics only if it is not there yet
            override fun migrate(db: SupportSQLiteDatabase) {
                val cursor = db.query("PRAGMA table_info(my_analytics)")
                var columnExists = false

                while (cursor.moveToNext()) {
                    val columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    if (columnName == "EventName") {
                        columnExists = true
                        break
                    }
                }
                cursor.close()

                // SQLite rejects ADD COLUMN for a name that already exists, so skipping the ALTER
                // lets this migration run on a table that already has EventName.
                if (!columnExists) {
                    db.execSQL(
                        """
                                ALTER TABLE my_analytics 
                                ADD COLUMN EventName TEXT
                            """
                    )
                }
            }
        }



        /**
         * Double-checked locking. The first check avoids the lock once the database exists, and
         * the second check inside synchronized stops two threads that both saw null from building
         * two instances. The application context is passed so the singleton does not keep the
         * caller's Activity alive.
         */
        fun getInstance(context: Context): RoomDB =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RoomDB::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                    )
                    .build().also { INSTANCE = it }
            }
    }
}

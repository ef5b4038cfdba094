/*
 * Extends SQLiteOpenHelper with a four-table schema: tbl_check_sms_new, tbl_REMINDER,
 * tbl_sad_records and tbl_sayad_inquiry_records. onCreate builds all four on a fresh install.
 * onUpgrade runs version-gated blocks in rising order, so a database from an older version gets
 * the tables it lacks. Each statement uses CREATE TABLE IF NOT EXISTS, so meeting an existing
 * table does nothing and leaves its columns unchanged. Column names here must match the strings
 * the helper classes read with getColumnIndexOrThrow, or their loaders skip every row.
 */
package ir.evridex.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Creates the app's SQLite tables and adds the missing ones on upgrade.
 */

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Passes name, factory and version straight to SQLiteOpenHelper. When the database opens, a
     * missing file leads to onCreate, and a stored version lower than this one leads to onUpgrade.
     */
    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("tester", "onCreate: sqlite");
        // The %s placeholders fill in order: table name, key column, then six TEXT columns. The
        // key is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that omits it gets the next id.
        // Text columns default to '', which is what a loader reads for any field the insert
        // skipped.
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT , %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '')",
                "tbl_check_sms_new", "CheckKey", "Name", "Time", "Shaba", "Mode", "NationalCode", "Serial"));

        // Types depend on placeholder position, so inserting or removing a name shifts them.
        // Counting the 17 arguments: tbl_REMINDER, REMINDER_ID as key, OWNER_NAME as TEXT, then
        // REMINDER_MODE as INTEGER defaulting to 0. Nine TEXT columns follow, ending at
        // REMINDING_DATE. REMINDER_STATUS is INTEGER defaulting to -1, and the last three are
        // TEXT. REACHE_DATE_millis is therefore TEXT.
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT" +
                " , %s TEXT DEFAULT ''," +
                "%s INTEGER DEFAULT 0 ," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                "%s  INTEGER DEFAULT -1 ," +
                "%s TEXT DEFAULT ''," +
                "%s TEXT DEFAULT ''," +
                " %s TEXT DEFAULT '')",
                "tbl_REMINDER", "REMINDER_ID", "REMINDER_OWNER_NAME", "REMINDER_MODE",
                "REMINDER_PRICE", "REMINDER_Serial", "REMINDER_TELEPHONE", "REMINDER_DESCRIPTION",
                "REMINDER_BANK", "REMINDER_ADD_DATE", "REMINDER_REACHE_DATE",
                "REMINDER_REACHE_DATE_millis", "REMINDER_REMINDING_DATE",
                "REMINDER_STATUS", "REMINDER_REMINDING_DATE_PERSIAN",
                "REMINDER_isAlarmed", "REMINDER_Comment"));


        // Key SAD_Key plus eight TEXT columns. These are the columns SadCheckDBHelper writes and
        // reads.
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT" +
                        " , %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT '')",
                "tbl_sad_records", "SAD_Key", "SAD_STATUS", "SAD_FoundResult",
                "SAD_RegisterDate", "SAD_Date", "SAD_TIME", "SAD_Serial", "SAD_Shaba",
                "SAD_Description"));




        //sayadinquiry db
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT" +
                        " , %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT ''," +
                        " %s TEXT DEFAULT '')",
                "tbl_sayad_inquiry_records", "SayadInquiry_Key", "SayadInquiry_name", "SayadInquiry_NationalCode",
                "SayadInquiry_Price", "SayadInquiry_Date", "SayadInquiry_SayadId", "SayadInquiry_Model", "SayadInquiry_Result",
                "SayadInquiry_Error", "SayadInquiry_InquiryDate","SayadInquiry_InquiryTime"));
    }

    /**
     * The checks are separate ifs, not else-ifs, so the steps add up. From version 4, all three
     * blocks run. From version 6, only the last one runs. No block alters or drops a table, so a
     * table that already exists keeps its old columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Databases below version 5 lack tbl_check_sms_new. The definition repeats onCreate's and
        // has to be kept in step with it by hand.
        if (oldVersion < 5) {
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT , %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '', %s TEXT DEFAULT '')",
                    "tbl_check_sms_new", "CheckKey", "Name", "Time", "Shaba", "Mode", "NationalCode", "Serial"));
        }
        // Databases below version 6 lack both tbl_REMINDER and tbl_sad_records. Both get the same
        // definitions as in onCreate, including REMINDER_STATUS defaulting to -1.
        if (oldVersion < 6) {
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT" +
                            " , %s TEXT DEFAULT ''," +
                            "%s INTEGER DEFAULT 0 ," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            "%s   INTEGER DEFAULT -1 ," +
                            "%s TEXT DEFAULT ''," +
                            "%s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT '')",
                    "tbl_REMINDER", "REMINDER_ID", "REMINDER_OWNER_NAME", "REMINDER_MODE",
                    "REMINDER_PRICE", "REMINDER_Serial", "REMINDER_TELEPHONE", "REMINDER_DESCRIPTION",
                    "REMINDER_BANK", "REMINDER_ADD_DATE", "REMINDER_REACHE_DATE",
                    "REMINDER_REACHE_DATE_millis", "REMINDER_REMINDING_DATE",
                    "REMINDER_STATUS", "REMINDER_REMINDING_DATE_PERSIAN",
                    "REMINDER_isAlarmed", "REMINDER_Comment"));


            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT" +
                            " , %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT '')",
                    "tbl_sad_records", "SAD_Key", "SAD_STATUS", "SAD_FoundResult",
                    "SAD_RegisterDate", "SAD_Date", "SAD_TIME", "SAD_Serial", "SAD_Shaba",
                    "SAD_Description"));
        }
        // Databases below version 7 lack tbl_sayad_inquiry_records. For example, upgrading from 6
        // to 7 skips the two earlier blocks and creates only this table.
        if (oldVersion < 7) {
            //sayadinquiry db
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER DEFAULT 0 PRIMARY KEY AUTOINCREMENT" +
                            " , %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT ''," +
                            " %s TEXT DEFAULT '')",
                    "tbl_sayad_inquiry_records", "SayadInquiry_Key", "SayadInquiry_name", "SayadInquiry_NationalCode",
                    "SayadInquiry_Price", "SayadInquiry_Date", "SayadInquiry_SayadId", "SayadInquiry_Model", "SayadInquiry_Result",
                    "SayadInquiry_Error", "SayadInquiry_InquiryDate","SayadInquiry_InquiryTime"));

        }

    }
}

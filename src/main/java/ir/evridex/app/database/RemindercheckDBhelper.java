/*
 * Stores and reads reminder records in the tbl_REMINDER table of a SQLite database, converting
 * each row to and from a ReminderCheckModel. Every method works on the one database handle given
 * to the constructor, either passed in directly or taken from
 * dbHandler.getInstance(context).database. Writes include only the model fields that differ from
 * their unset markers (null, mode 0, status -1, id 0), so any field without a value is left out of
 * the insert or update. Reads build raw SQL, step through the cursor row by row and copy each
 * column into a new model. The last-five helpers call getCount and the unset-status queries, then
 * trim the list they get back.
 */
package ir.evridex.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.evridex.app.model.ReminderCheckModel;

import java.util.ArrayList;

/**
 * Holds no state of its own apart from the database handle, and never closes db, so the handle's
 * lifetime belongs to whoever supplied it.
 */
@SuppressWarnings("ALL")
public class RemindercheckDBhelper {
    /**
     * Every query and write below goes through this handle; because it is final, a helper stays
     * bound to one database for its whole life.
     */
    protected final SQLiteDatabase db;

    /**
     * Stores the given handle without checking it, so a null db shows up only as a
     * NullPointerException when the first method runs.
     */
    public RemindercheckDBhelper(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Reads the database field of whatever dbHandler.getInstance(context) returns and passes it on
     * to the handle constructor.
     */
    public RemindercheckDBhelper(Context context) {
        this(dbHandler.getInstance(context).database);
    }

    /**
     * Builds a ContentValues holding only the fields that carry a value and inserts it as a new
     * row. REMINDER_ID is never put here, unlike in insertReminderWithId, so the row's id comes
     * from the table itself. Columns that are left out take whatever default the table defines.
     */
    public void insertReminder(ReminderCheckModel r) {
        ContentValues values = new ContentValues();
        if (r.getOwnderName() != null) {
            values.put("REMINDER_OWNER_NAME", r.getOwnderName());
        }

        // Mode 0 counts as no mode, so this method cannot write a mode of 0 explicitly. The
        // readers below select only mode 1 or mode 2.
        if (r.getMode() != 0)
            values.put("REMINDER_MODE", r.getMode());

        if (r.getPrice() != null)
            values.put("REMINDER_PRICE", r.getPrice());

        if (r.getSerial() != null)
            values.put("REMINDER_Serial", r.getSerial());

        if (r.getTelphone() != null)
            values.put("REMINDER_TELEPHONE", r.getTelphone());

        if (r.getDescription() != null)
            values.put("REMINDER_DESCRIPTION", r.getDescription());

        if (r.getBank() != null)
            values.put("REMINDER_BANK", r.getBank());

        if (r.getAddDate() != null)
            values.put("REMINDER_ADD_DATE", r.getAddDate());

        if (r.getReachDate() != null)
            values.put("REMINDER_REACHE_DATE", r.getReachDate());

        // Every date sort below orders by this column. If a row is saved without it and the column
        // stays NULL, SQLite puts that row first in ascending sorts and last in descending ones.
        if (r.getReachDate_millis() != null)
            values.put("REMINDER_REACHE_DATE_millis", r.getReachDate_millis());

        if (r.getRemindingDate_persian() != null)
            values.put("REMINDER_REMINDING_DATE_PERSIAN", r.getRemindingDate_persian());

        if (r.getRemindingDate() != null)
            values.put("REMINDER_REMINDING_DATE", r.getRemindingDate());

        // Status uses -1 as its unset marker, while mode uses 0, so a status of 0 is written but a
        // status of -1 is not.
        if (r.getStatus() != -1) {
            values.put("REMINDER_STATUS", r.getStatus());
        }

        if (r.getIsAlarmed() != null)
            values.put("REMINDER_isAlarmed", r.getIsAlarmed());

        if (r.getComment() != null) {
            values.put("REMINDER_Comment", r.getComment());
        }

        // The table name is a literal repeated in every method, so renaming the table means
        // editing each query string.
        db.insert("tbl_REMINDER", null, values);

    }

    /**
     * Uses the same column mapping as insertReminder, plus REMINDER_ID. An id of 0 counts as
     * absent and is left to the table, so a model with id 0 is inserted exactly as insertReminder
     * would insert it.
     */
    public void insertReminderWithId(ReminderCheckModel r) {
        ContentValues values = new ContentValues();
        if (r.getId() != 0)
            values.put("REMINDER_ID", r.getId());

        if (r.getOwnderName() != null) {
            values.put("REMINDER_OWNER_NAME", r.getOwnderName());
        }

        if (r.getMode() != 0)
            values.put("REMINDER_MODE", r.getMode());

        if (r.getPrice() != null)
            values.put("REMINDER_PRICE", r.getPrice());

        if (r.getSerial() != null)
            values.put("REMINDER_Serial", r.getSerial());

        if (r.getTelphone() != null)
            values.put("REMINDER_TELEPHONE", r.getTelphone());

        if (r.getDescription() != null)
            values.put("REMINDER_DESCRIPTION", r.getDescription());

        if (r.getBank() != null)
            values.put("REMINDER_BANK", r.getBank());

        if (r.getAddDate() != null)
            values.put("REMINDER_ADD_DATE", r.getAddDate());

        if (r.getReachDate() != null)
            values.put("REMINDER_REACHE_DATE", r.getReachDate());

        if (r.getReachDate_millis() != null)
            values.put("REMINDER_REACHE_DATE_millis", r.getReachDate_millis());

        if (r.getRemindingDate_persian() != null)
            values.put("REMINDER_REMINDING_DATE_PERSIAN", r.getRemindingDate_persian());

        if (r.getRemindingDate() != null)
            values.put("REMINDER_REMINDING_DATE", r.getRemindingDate());

        if (r.getStatus() != -1) {
            values.put("REMINDER_STATUS", r.getStatus());
        }

        if (r.getIsAlarmed() != null)
            values.put("REMINDER_isAlarmed", r.getIsAlarmed());

        if (r.getComment() != null) {
            values.put("REMINDER_Comment", r.getComment());
        }

        db.insert("tbl_REMINDER", null, values);

    }

    /**
     * Counts every row, whatever its mode or status. Any exception while querying is printed and
     * swallowed, which leaves count at 0, so a failure looks the same as an empty table.
     */
    public int getCount() {
        int count = 0;
        String countQuery = "SELECT count(*) FROM tbl_REMINDER";
        try {
            Cursor cursor = db.rawQuery(countQuery, null);
            // count(*) always returns exactly one row, so moving to the first row never lands on
            // an empty cursor.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns the highest REMINDER_ID currently stored, not a row count, even though the local
     * variable is named count. Like getCount, it returns 0 when the query throws.
     */
    public int getMaxId() {
        int count = 0;
        String countQuery = "SELECT max(REMINDER_ID) FROM tbl_REMINDER";
        try {
            Cursor cursor = db.rawQuery(countQuery, null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Removes every row but keeps the table. Errors are printed and ignored, so the caller cannot
     * tell whether anything was deleted.
     */
    public void deleteAll() {
        try {
            String str = "delete  from tbl_REMINDER";
            db.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only the model's id and ignores all its other fields. The id is joined into the SQL as
     * an int, and an id that matches no row deletes nothing without raising an error.
     */
    public void deleteReminder(ReminderCheckModel r) {
        try {
            String str = "DELETE FROM tbl_REMINDER WHERE REMINDER_ID = "
                    + r.getId();
            db.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bound is inclusive. With id 7, rows 1 through 7 and any row with a lower id are removed,
     * while rows 8 and above stay. Passing getMaxId() would remove every row whose id is not NULL.
     */
    public void deleteRemindersUpTo(int id) {
        try {
            String str = "DELETE FROM tbl_REMINDER WHERE REMINDER_ID <= "
                    + id;
            db.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites only the columns whose model field carries a value and matches the row by
     * r.getId(). Fields that are null, mode 0 or status -1 keep their stored values, so this
     * method cannot clear a column back to NULL or set mode to 0, and REMINDER_ID itself is never
     * changed. If every field is unset, values is empty and SQLiteDatabase.update throws
     * IllegalArgumentException, which this method does not catch.
     */
    public void updateReminder(ReminderCheckModel r) {
        ContentValues values = new ContentValues();
        if (r.getOwnderName() != null) {
            values.put("REMINDER_OWNER_NAME", r.getOwnderName());
        }

        if (r.getMode() != 0)
            values.put("REMINDER_MODE", r.getMode());

        if (r.getPrice() != null)
            values.put("REMINDER_PRICE", r.getPrice());

        if (r.getSerial() != null)
            values.put("REMINDER_Serial", r.getSerial());

        if (r.getTelphone() != null)
            values.put("REMINDER_TELEPHONE", r.getTelphone());

        if (r.getDescription() != null)
            values.put("REMINDER_DESCRIPTION", r.getDescription());

        if (r.getBank() != null)
            values.put("REMINDER_BANK", r.getBank());

        if (r.getAddDate() != null)
            values.put("REMINDER_ADD_DATE", r.getAddDate());

        if (r.getReachDate() != null)
            values.put("REMINDER_REACHE_DATE", r.getReachDate());

        if (r.getReachDate_millis() != null)
            values.put("REMINDER_REACHE_DATE_millis", r.getReachDate_millis());

        if (r.getRemindingDate() != null)
            values.put("REMINDER_REMINDING_DATE", r.getRemindingDate());
        
        if (r.getStatus() != -1) {
            values.put("REMINDER_STATUS", r.getStatus());
        }

        if (r.getIsAlarmed() != null)
            values.put("REMINDER_isAlarmed", r.getIsAlarmed());

        if (r.getRemindingDate_persian() != null)
            values.put("REMINDER_REMINDING_DATE_PERSIAN", r.getRemindingDate_persian());

        if (r.getComment() != null) {
            values.put("REMINDER_Comment", r.getComment());
        }

        // updating row
        db.update("tbl_REMINDER", values, "REMINDER_ID"
                + " = " + r.getId(), null);
    }

    /**
     * Returns every row with REMINDER_MODE 2 as a model, in whatever order SQLite produces, since
     * the query has no ORDER BY. The result is a raw ArrayList whose elements are
     * ReminderCheckModel.
     */
    public ArrayList getModeTwoReminders() {
        ArrayList reminders = new ArrayList();
        String selectQuery = "SELECT * FROM tbl_REMINDER WHERE REMINDER_MODE=2";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty result, so the loop is skipped and the method
        // returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                ReminderCheckModel m = new ReminderCheckModel();

                // The try covers one row at a time. getColumnIndexOrThrow throws
                // IllegalArgumentException when a column is missing, and the catch drops only that
                // row before moving on. A table missing any one of these columns therefore yields
                // an empty list rather than an error.
                try {
                    m.setId(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_ID")));
                    m.setOwnderName(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                    m.setMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_MODE")));
                    m.setPrice(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_PRICE")));
                    m.setSerial(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Serial")));
                    m.setTelphone(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                    m.setDescription(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                    m.setBank(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_BANK")));
                    m.setAddDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                    m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                    m.setReachDate_millis(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));
                    m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));
                    m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                    m.setIsAlarmed(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                    m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));
                    m.setComment(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Comment")));
                    reminders.add(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminders;

    }

    /**
     * Takes the unset-status rows and keeps the last five in query order. For example, 8 rows at
     * indices 0 to 7 give i from 5 down to 1, so indices 3, 4, 5, 6 and 7 are copied in that
     * order. With 3 rows the whole list comes back, and with exactly 5 the final else returns the
     * same list unchanged.
     */
    public ArrayList getLastFiveReminders() {
        ArrayList reminders = new ArrayList();
        // getCount counts the whole table, not just the unset rows, so this check skips the query
        // only when the table is empty; in that case the empty list is returned.
        if (getCount() > 0)
            reminders = getUnsetStatusReminders();
        if (reminders.size() < 5)
            return reminders;
        if (reminders.size() > 5) {
            ArrayList last5Reminders = new ArrayList();
            for (int i = 5; i >= 1; i--) {
                last5Reminders.add(reminders.get(reminders.size() - i));
            }
            return last5Reminders;
        } else return reminders;
    }

    /**
     * Trims the list the same way getLastFiveReminders does, but starts from
     * getUnsetStatusRemindersSorted, so which five rows survive depends on sortCriteria. With
     * "DESC" the list runs latest first by REMINDER_REACHE_DATE_millis, so the kept tail holds the
     * five earliest rows, still in descending order.
     */
    public ArrayList getLastFiveRemindersSorted(String sortCriteria) {
        ArrayList reminders = new ArrayList();
        if (getCount() > 0)
            reminders = getUnsetStatusRemindersSorted(sortCriteria);
        if (reminders.size() < 5)
            return reminders;
        if (reminders.size() > 5) {
            ArrayList last5Reminders = new ArrayList();
            for (int i = 5; i >= 1; i--) {
                last5Reminders.add(reminders.get(reminders.size() - i));
            }
            return last5Reminders;
        } else return reminders;
    }

    /**
     * Builds one SELECT from a status filter and an ORDER BY chosen by sortCriteria, then maps
     * each row the way the other readers do. sortCriteria must not be null, because equals is
     * called on it. Any string other than the five handled falls back to ascending
     * REMINDER_REACHE_DATE_millis, the same as "ASC".
     */
    public ArrayList getRemindersByStatusSorted(int status, String sortCriteria) {
        ArrayList reminders = new ArrayList();
        // The price orderings strip the commas and cast, so "1,250,000" becomes 1250000. SQLite
        // gives the type name LONG numeric affinity, so the comparison is numeric and "900" sorts
        // before it rather than after it as text would. "BANK" names no direction, so it sorts
        // ascending.
        String orderBy = " ORDER BY REMINDER_REACHE_DATE_millis ASC";
        if (sortCriteria.equals("ASC"))
            orderBy = " ORDER BY REMINDER_REACHE_DATE_millis ASC";
        else if (sortCriteria.equals("DESC"))
            orderBy = " ORDER BY REMINDER_REACHE_DATE_millis DESC";
        else if (sortCriteria.equals("BANK"))
            orderBy = " ORDER BY REMINDER_BANK";
        else if (sortCriteria.equals("PRICE_ASC"))
            orderBy = " ORDER BY " + "CAST(REPLACE(REMINDER_PRICE,',','')as LONG)" + " ASC";
        else if (sortCriteria.equals("PRICE_DESC"))
            orderBy = " ORDER BY " + "CAST(REPLACE(REMINDER_PRICE,',','')as LONG)" + " DESC";
        String selectQuery = "";

        // Passing STATUS_NOTSET inverts the filter: it returns every row whose status is anything
        // else, not the unset rows themselves, which getUnsetStatusReminders returns instead. A
        // row whose REMINDER_STATUS is NULL matches neither branch, because an SQL comparison with
        // NULL is never true.
        if (status == ReminderCheckModel.STATUS_NOTSET) {
            selectQuery = "SELECT * FROM tbl_REMINDER WHERE REMINDER_STATUS != " +
                    ReminderCheckModel.STATUS_NOTSET + orderBy;
        } else {
            selectQuery = "SELECT * FROM tbl_REMINDER WHERE REMINDER_STATUS = " +
                    status + orderBy;
        }

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ReminderCheckModel m = new ReminderCheckModel();

                // As in the other readers, a row whose mapping throws is printed and skipped, and
                // the loop continues with the next row.
                try {
                    m.setId(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_ID")));
                    m.setOwnderName(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                    m.setMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_MODE")));
                    m.setPrice(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_PRICE")));
                    m.setSerial(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Serial")));
                    m.setTelphone(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                    m.setDescription(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                    m.setBank(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_BANK")));
                    m.setAddDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                    m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                    m.setReachDate_millis(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));
                    m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));
                    m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                    m.setIsAlarmed(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                    m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));
                    m.setComment(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Comment")));
                    reminders.add(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminders;

    }

    /**
     * Returns the rows whose status equals STATUS_NOTSET, with no ORDER BY. getLastFiveReminders
     * takes its tail from this list, so its "last" five follow whatever scan order SQLite uses.
     */
    public ArrayList getUnsetStatusReminders() {
        ArrayList reminders = new ArrayList();
        String selectQuery = "SELECT * FROM tbl_REMINDER WHERE REMINDER_STATUS = " +
                ReminderCheckModel.STATUS_NOTSET;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ReminderCheckModel m = new ReminderCheckModel();

                try {
                    m.setId(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_ID")));
                    m.setOwnderName(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                    m.setMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_MODE")));
                    m.setPrice(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_PRICE")));
                    m.setSerial(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Serial")));
                    m.setTelphone(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                    m.setDescription(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                    m.setBank(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_BANK")));
                    m.setAddDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                    m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                    m.setReachDate_millis(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));
                    m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));
                    m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                    m.setIsAlarmed(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                    m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));
                    m.setComment(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Comment")));
                    reminders.add(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminders;

    }

    /**
     * Uses the same sort mapping as getRemindersByStatusSorted, but with the filter fixed to
     * status equal to STATUS_NOTSET. A change to the sort options in one method must be copied
     * into the other.
     */
    public ArrayList getUnsetStatusRemindersSorted(String sortCriteria) {
        ArrayList reminders = new ArrayList();
        String orderBy = " ORDER BY REMINDER_REACHE_DATE_millis ASC";
        if (sortCriteria.equals("ASC"))
            orderBy = " ORDER BY REMINDER_REACHE_DATE_millis ASC";
        else if (sortCriteria.equals("DESC"))
            orderBy = " ORDER BY REMINDER_REACHE_DATE_millis DESC";
        else if (sortCriteria.equals("BANK"))
            orderBy = " ORDER BY REMINDER_BANK";
        else if (sortCriteria.equals("PRICE_ASC"))
            orderBy = " ORDER BY " + "CAST(REPLACE(REMINDER_PRICE,',','')as LONG)" + " ASC";
        else if (sortCriteria.equals("PRICE_DESC"))
            orderBy = " ORDER BY " + "CAST(REPLACE(REMINDER_PRICE,',','')as LONG)" + " DESC";
        String selectQuery = "SELECT   * FROM tbl_REMINDER WHERE REMINDER_STATUS = " +
                ReminderCheckModel.STATUS_NOTSET + orderBy;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ReminderCheckModel m = new ReminderCheckModel();

                try {
                    m.setId(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_ID")));
                    m.setOwnderName(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                    m.setMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_MODE")));
                    m.setPrice(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_PRICE")));
                    m.setSerial(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Serial")));
                    m.setTelphone(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                    m.setDescription(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                    m.setBank(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_BANK")));
                    m.setAddDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                    m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                    m.setReachDate_millis(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));
                    m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));
                    m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                    m.setIsAlarmed(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                    m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));
                    m.setComment(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Comment")));
                    reminders.add(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminders;

    }

    /**
     * Reads every row with no filter and no ORDER BY, mapping columns exactly as the filtered
     * readers do. A row whose mapping throws is left out, so this list can be shorter than
     * getCount.
     */
    public ArrayList getAllReminders() {
        ArrayList reminders = new ArrayList();
        String selectQuery = "SELECT * FROM tbl_REMINDER";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ReminderCheckModel m = new ReminderCheckModel();

                try {
                    m.setId(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_ID")));
                    m.setOwnderName(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                    m.setMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_MODE")));
                    m.setPrice(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_PRICE")));
                    m.setSerial(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Serial")));
                    m.setTelphone(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                    m.setDescription(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                    m.setBank(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_BANK")));
                    m.setAddDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                    m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                    m.setReachDate_millis(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));

                    m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));

                    m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                    m.setIsAlarmed(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                    m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));
                    m.setComment(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Comment")));
                    reminders.add(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminders;

    }

    /**
     * Always returns a model, never null. When no row has this id, it returns the freshly
     * constructed ReminderCheckModel with no columns copied in, so callers must inspect its fields
     * to detect a miss.
     */
    public ReminderCheckModel getReminderById(int id) {
        String selectQuery = "SELECT * FROM tbl_REMINDER WHERE REMINDER_ID = "
                + id;
        ReminderCheckModel m = new ReminderCheckModel();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Only the first matching row is read. If a column lookup throws partway through, the
        // fields set before it stay and the rest keep the model's defaults.
        if (cursor.moveToFirst()) {
            try {
                m.setId(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_ID")));
                m.setOwnderName(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                m.setMode(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_MODE")));
                m.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_PRICE")));
                m.setSerial(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_Serial")));
                m.setTelphone(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                m.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                m.setBank(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_BANK")));
                m.setAddDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                m.setReachDate_millis(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));

                m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));
                m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));

                m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                m.setIsAlarmed(cursor.getString(cursor
                        .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                m.setComment(cursor.getString(cursor
                        .getColumnIndexOrThrow("REMINDER_Comment")));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        cursor.close();
        return m;

    }

    /**
     * Works like getModeTwoReminders, but for REMINDER_MODE 1. Because inserts skip mode 0, a row
     * written with mode 0 holds the table's default in REMINDER_MODE and appears in neither mode
     * list unless that default is 1 or 2.
     */
    public ArrayList getModeOneReminders() {
        ArrayList reminders = new ArrayList();
        String selectQuery = "SELECT * FROM tbl_REMINDER WHERE REMINDER_MODE =1";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ReminderCheckModel m = new ReminderCheckModel();

                try {
                    m.setId(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_ID")));
                    m.setOwnderName(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_OWNER_NAME")));
                    m.setMode(cursor.getInt(cursor
                            .getColumnIndexOrThrow("REMINDER_MODE")));
                    m.setPrice(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_PRICE")));
                    m.setSerial(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Serial")));
                    m.setTelphone(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_TELEPHONE")));
                    m.setDescription(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_DESCRIPTION")));
                    m.setBank(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_BANK")));
                    m.setAddDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_ADD_DATE")));
                    m.setReachDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REACHE_DATE")));
                    m.setReachDate_millis(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_REACHE_DATE_millis")));

                    m.setRemindingDate(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE")));

                    m.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("REMINDER_STATUS")));
                    m.setIsAlarmed(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_isAlarmed")));
                    m.setRemindingDate_persian(cursor.getString(cursor.getColumnIndexOrThrow("REMINDER_REMINDING_DATE_PERSIAN")));
                    m.setComment(cursor.getString(cursor
                            .getColumnIndexOrThrow("REMINDER_Comment")));
                    reminders.add(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reminders;

    }
}

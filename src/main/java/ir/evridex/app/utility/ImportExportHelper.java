/*
 * Backs up and restores the reminder rows of tbl_REMINDER as .xls sheets with Persian column
 * headers. Export uses ExportSQLiteToExcel, with columnTitles as the header map and
 * formatExportValue turning stored codes into labels. Import uses ImportExcelToSQLite, with the
 * same map and formatImportValue turning labels back into codes. fillColumnTitles runs before
 * either direction uses columnTitles. importBackup records the highest reminder id before
 * importing; when the import completes, it deletes reminders up to that id and reinitialises sync.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.ajts.androidmads.library.SQLiteToExcel;

import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.database.room.Sync.SyncReminder;
import ir.evridex.app.model.BankModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ImportExportHelper {
    /**
     * Fixed directory on external storage, passed by both export methods as the exporter's base
     * path.
     */
    public static String BACKUP_PATH = Environment.getExternalStorageDirectory().getPath() + "/sad24/Backup/";
    /**
     * Raw map from database column name to sheet header title, refilled by fillColumnTitles; put
     * overwrites, so repeated fills keep sixteen entries.
     */
    HashMap columnTitles = new HashMap();
    /**
     * Supplies the BankModel list that both formatters use to translate bank ids and names.
     */
    banks_name_logo bankNames = new banks_name_logo();
    private ExportSQLiteToExcel exporter;

    /**
     * استخراج فایل برگزشت در مسیر sad24/Backup
     *
     * @return نام فایل برگزشت
     */
    public String exportBackup(Context context, SQLiteToExcel.ExportListener exportListener) {

        File file = new File(BACKUP_PATH);

        // mkdirs returns false when the directory already exists, so false alone does not mean
        // failure; the exists check retries only if the directory is still missing.
        boolean mkdirs = file.mkdirs();
        Log.v("File Created!", String.valueOf(mkdirs));

        if (!file.exists()) {
            boolean createdOnRetry = file.mkdirs();
            Log.v("File Created", String.valueOf(createdOnRetry));
        }


        exporter = new ExportSQLiteToExcel(context, "dataBase.sqlite", BACKUP_PATH);
        fillColumnTitles();

        exporter.setNameMap(columnTitles);
        exporter.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
            @Override
            public String process(String inputColumnName, String inputValue) {

                return formatExportValue(inputColumnName, inputValue);

            }
        });

        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        Date date = new Date();
        String strDate = formatter.format(date);
        // The name joins the calendar tool's date string and the HHmmss time; for example,
        // 14:05:09 gives 140509 before the .xls suffix.
        String fileName = "sad24_backup_" + myApp.calendarTool.getDateString("") + " " + strDate + ".xls";

        String tableName = "tbl_REMINDER";
        // Only tbl_REMINDER is exported; the returned name is the one passed to exportTable, and
        // outcomes arrive through exportListener.
        exporter.exportTable(tableName, fileName, context, exportListener);

        return fileName;
    }

    /**
     * Never reset, so REMINDER_ID numbering continues across exports made with the same helper
     * instance: a second export of three rows gives 4, 5 and 6.
     */
    private int reminderIdCounter = 0;

    /**
     * Same setup as exportBackup, but writes to the caller's filePath, returns nothing and does
     * not create the backup directory.
     */
    public void exportToFile(Context context, String filePath, SQLiteToExcel.ExportListener exportListener) {
        exporter = new ExportSQLiteToExcel(context, "dataBase.sqlite", BACKUP_PATH);
        fillColumnTitles();

        exporter.setNameMap(columnTitles);
        exporter.setCustomFormatter(new SQLiteToExcel.ExportCustomFormatter() {
            @Override
            public String process(String inputColumnName, String inputValue) {

                return formatExportValue(inputColumnName, inputValue);

            }
        });

        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        Date date = new Date();
        String strDate = formatter.format(date);


        String tableName = "tbl_REMINDER";
        exporter.exportTable(tableName, filePath, context, exportListener);

    }

    public void importBackup(Context context, String filePath, ImportExcelToSQLite.ImportListener listener) {

        SyncReminder sr = new SyncReminder(context);
        sr.resyncAll();

        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        RemindercheckDBhelper reminderdb_helper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        // Highest reminder id before any imported row exists; on completion every reminder up to
        // it is deleted, which removes the pre-import reminders.
        int maxId = reminderdb_helper.getMaxId();

        Alarms alarms = new Alarms(context);
        alarms.setAlarms();
        alarms.cancelAlarms();

        // A fresh importer is needed for each call, since a finished import closes its database.
        ImportExcelToSQLite importer = new ImportExcelToSQLite(context, "dataBase.sqlite");
        fillColumnTitles();
        importer.setColumnMap(columnTitles);
        importer.setFormatter(new ImportExcelToSQLite.ImportCustomFormatter() {
            @Override
            public String formatValue(String inputColumnName, String inputValue) {

                return formatImportValue(inputColumnName, inputValue);
            }
        });


        importer.startImport(filePath, context, new ImportExcelToSQLite.ImportListener() {
            @Override
            public void onError(Exception exception) {
                // On error the pre-import reminders stay, no sync reinitialisation happens, and
                // rows that sheets inserted before the failure remain.
                if (listener != null) listener.onError(exception);
            }

            @Override
            public void onComplete(String databaseName) {

                reminderdb_helper.deleteRemindersUpTo(maxId);//delete reminders that added befor importing

                // Queues the restored rows for the server (resyncAll above queued the old ones'
                // deletes); resetSyncState, the logout wipe, would delete what was just restored.
                SyncAll syncAll = new SyncAll(context);
                syncAll.reinitialize();


                if (listener != null) {
                    listener.onComplete(databaseName);
                }

            }


            @Override
            public void onStart() {
                if (listener != null) listener.onStart();
            }
        });


    }


    /**
     * Keys must equal database column names and values the sheet headers; import maps headers back
     * through the same pairs, so changing a title stops older backups' columns from mapping.
     */
    void fillColumnTitles() {
        columnTitles.put("REMINDER_ID", "ردیف");
        columnTitles.put("REMINDER_MODE", "نوع چک");
        columnTitles.put("REMINDER_OWNER_NAME", "در وجه");
        columnTitles.put("REMINDER_PRICE", "مبلغ چک");
        columnTitles.put("REMINDER_Serial", "سریال چک");
        columnTitles.put("REMINDER_TELEPHONE", "تلفن");
        columnTitles.put("REMINDER_DESCRIPTION", "توضیحات");
        columnTitles.put("REMINDER_BANK", "نام بانک");
        columnTitles.put("REMINDER_ADD_DATE", "تاریخ افزودن");
        columnTitles.put("REMINDER_REACHE_DATE", "تاریخ سررسید فارسی");
        columnTitles.put("REMINDER_REACHE_DATE_millis", "تاریخ سررسید");
        columnTitles.put("REMINDER_REMINDING_DATE", "تاریخ یاد آوری");
        columnTitles.put("REMINDER_REMINDING_DATE_PERSIAN", "تاریخ یادآوری فارسی");
        columnTitles.put("REMINDER_STATUS", "وضعیت");
        columnTitles.put("REMINDER_isAlarmed", "یاد آوری شده");
        columnTitles.put("REMINDER_Comment", "یادداشت");
    }

    /**
     * Called for each cell during export with the database column name; columns not handled below
     * pass through unchanged.
     */
    public String formatExportValue(String inputColumnName, String inputValue) {

        String value = inputValue;

        switch (inputColumnName) {

            case "REMINDER_ID":
                // The stored id is discarded and rows are numbered from the counter instead,
                // starting at 1 for a fresh helper.
                reminderIdCounter++;
                value = reminderIdCounter + "";
                break;

            case "REMINDER_MODE":
                // Any value containing 2 gets the first mode label and everything else the other;
                // formatImportValue maps the first back to 2 and any other text to 1.
                if (inputValue.contains("2")) {
                    value = "دریافتی";
                } else {
                    value = "پرداختی";
                }

                break;

            case "REMINDER_BANK":

                value = inputValue;//Bank id

                try {
                    ArrayList<BankModel> bankModelsValue = bankNames.getBankList();
                    for (BankModel model : bankModelsValue
                    ) {
                        // Integer.valueOf runs on every iteration: after a match, value holds the
                        // bank name, so the next comparison throws NumberFormatException and the
                        // catch keeps the name. A non-numeric or unmatched id is left as it is.
                        if (model.getBankId() == Integer.valueOf(value))
                            value = model.getName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;

            case "REMINDER_STATUS":

                // Codes -1 through 3 become status labels; any other code is exported unchanged.
                if (inputValue.equals("-1")) {
                    value = "تنظیم نشده";
                } else if (inputValue.equals("0")) {
                    value = "پاس شده";
                } else if (inputValue.equals("1")) {
                    value = "برگشت خورده";
                } else if (inputValue.equals("2")) {
                    value = "بررسی نشده";
                } else if (inputValue.equals("3")) {
                    value = "استرداد شده";
                }


                break;

            case "REMINDER_isAlarmed":
                // Values 1 and 2 both export as the same label, which formatImportValue turns back
                // into 2.
                if (inputValue.contains("1") || inputValue.contains("2")) {
                    value = "بله";
                } else {
                    value = "خیر";
                }

                break;
        }

        return value;
    }


    /**
     * Inverse of formatExportValue, used as the import formatter; it receives mapped column names
     * and may return null to drop a cell.
     */
    public String formatImportValue(String inputColumnName, String inputValue) {

        String value = inputValue;

        switch (inputColumnName) {
            case "REMINDER_MODE":
                // Round trip: stored mode 2 exports as the first label and imports back as 2,
                // while mode 1 comes back as 1.
                if (inputValue.contains("دریافتی")) {
                    value = "2";
                } else {
                    value = "1";
                }

                break;
            case "REMINDER_BANK":
                value = inputValue;
                try {
                    ArrayList<BankModel> bankModelsValue = bankNames.getBankList();
                    for (BankModel model : bankModelsValue
                    ) {
                        // An exact name match turns the bank name back into its id; an unknown
                        // name is inserted as text.
                        if (model.getName().equals(value))
                            value = Integer.toString(model.getBankId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "REMINDER_STATUS":

                // Unrecognised status text is inserted as it is.
                if (inputValue.equals("تنظیم نشده")) {
                    value = "-1";
                } else if (inputValue.equals("پاس شده")) {
                    value = "0";
                } else if (inputValue.equals("برگشت خورده")) {
                    value = "1";
                } else if (inputValue.equals("بررسی نشده")) {
                    value = "2";
                } else if (inputValue.equals("استرداد شده")) {
                    value = "3";
                }

                break;
            case "REMINDER_isAlarmed":
                // A cell containing the yes label becomes 2 and anything else 0, so an exported 1
                // comes back as 2.
                if (inputValue.contains("بله")) {
                    value = "2";
                } else {
                    value = "0";
                }

                break;

            case "REMINDER_ID":
                // Null tells importSheet to leave REMINDER_ID out of the inserted row.
                value = null;
                break;
        }


        return value;
    }


}

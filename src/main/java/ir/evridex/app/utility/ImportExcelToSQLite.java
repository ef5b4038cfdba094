/*
 * Loads every sheet of an .xls workbook, read with Apache POI's HSSF classes, into same-named
 * tables of an SQLite database that the constructor opens. startImport picks a content-URI source
 * or a file source. The chosen method calls listener.onStart on the caller's thread, reads and
 * inserts on a new thread, and posts onComplete or onError through the shared main-looper handler.
 * Each data row passes through the optional column map and value formatter before insertOrThrow.
 * importWorkbook closes the database when it finishes and the error paths close it too, so one
 * instance serves one import.
 */
package ir.evridex.app.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import ir.evridex.app.database.ImportAndExportDb;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class ImportExcelToSQLite {
    Context context;
    /**
     * Stays null when opening fails in the constructor; every import then throws at its first
     * insert or at close, and the error reaches onError.
     */
    SQLiteDatabase database;
    String databaseName;
    private ImportCustomFormatter formatter = null;
    private boolean imported = false;
    /**
     * Raw map whose values are sheet header titles; mapColumnName passes a title and this map to
     * Utils.getKeyByValue to get the column name.
     */
    private HashMap columnMap = null;

    public ImportExcelToSQLite(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;

        try {

            // getDatabasePath resolves the name inside the app's databases directory, and
            // openOrCreateDatabase creates the file if it is absent.
            File dbFile = context.getDatabasePath(databaseName);

            database = SQLiteDatabase.openOrCreateDatabase(dbFile.getAbsolutePath(), null);

        } catch (Exception e) {
            // The failure is only logged, which leaves database null.
            e.printStackTrace();
        }
    }

    /**
     * Called once per cell, after column mapping; returning null drops that cell from the inserted
     * row.
     */
    public interface ImportCustomFormatter {
        String formatValue(String columnName, String value);
    }


    public void setFormatter(ImportCustomFormatter importCustomFormatter) {
        formatter = importCustomFormatter;
    }

    public void setColumnMap(HashMap columnTitles) {
        columnMap = columnTitles;
    }


    /**
     * File-path source, used by startImport below Android 11.
     */
    private void importFile(final File file, final ImportListener listener) {
        if (listener != null) {
            // onStart fires synchronously on the calling thread, before the worker thread exists.
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = new FileInputStream(file);
                    importWorkbook(is);
                    if (listener != null) {
                        // Posting through uiHandler makes listener callbacks run on the main
                        // thread rather than on the worker.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onComplete(databaseName);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Needed because importWorkbook closes the database only after the last sheet
                    // succeeds.
                    if (database != null && database.isOpen()) {
                        database.close();
                    }
                    if (listener != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }

                }
            }
        }).start();

    }


    /**
     * Same flow as importFile, but the stream comes from the content resolver for
     * Constant.emptyUri, not from any path argument.
     */
    private void importFromUri(final Context context, final ImportListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = context.getContentResolver().openInputStream(Constant.emptyUri);
                    importWorkbook(is);
                    if (listener != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onComplete(databaseName);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (database != null && database.isOpen()) {
                        database.close();
                    }
                    if (listener != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }

                }
            }
        }).start();
    }


    /**
     * Package-private and synchronous so that AssetImportTask can drive it too. It closes the
     * database after the last sheet, so this instance has no open database for a later import.
     */
    final void importWorkbook(InputStream inputStream) throws Exception {
        HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
        int numberOfSheets = workbook.getNumberOfSheets();
        // Sheets are imported in workbook order with no transaction: an exception stops the loop
        // and leaves the rows of earlier sheets inserted.
        for (int i = 0; i < numberOfSheets; i++) {
            Sheet sheet = workbook.getSheetAt(i);
            importSheet(sheet);
        }
        database.close();
    }


    private void importSheet(Sheet sheet) {
        Iterator<Row> rowIterator = sheet.rowIterator();
        // The first row is taken as the header; an empty sheet makes next() throw, which fails the
        // whole import.
        Row row = rowIterator.next();
        List<String> columnNameList = new ArrayList<>();
        for (int i = 0; i < row.getPhysicalNumberOfCells(); i++) {
            Cell cell = row.getCell(i);
            // Header cells are read as strings; each title's index is the position that data cells
            // are matched against.
            columnNameList.add(cell.getStringCellValue());
        }
        while (rowIterator.hasNext()) {
            row = rowIterator.next();

            ContentValues contentValues = new ContentValues();
            // Cells are read by index up to the physical cell count, so cell i pairs with header
            // i.
            for (int i = 0; i < row.getPhysicalNumberOfCells(); i++) {
                String columnName = columnNameList.get(i);
                String columnValue = row.getCell(i).getStringCellValue();

                // Mapping runs before formatting, so the formatter receives database column names
                // such as REMINDER_BANK, not sheet titles.
                columnName = mapColumnName(columnName);
                if (formatter != null) {
                    columnValue = formatter.formatValue(columnName, columnValue);
                }

                // A null value leaves the column out of the row;
                // ImportExportHelper.formatImportValue returns null for REMINDER_ID.
                if (columnValue == null)
                    continue;

                contentValues.put(columnName, columnValue);
            }


            // The sheet name is used as the table name, so each sheet must match an existing
            // table.
            String tableName = sheet.getSheetName();

            try {

                // A failed insert is reported as a toast, and the import then fails with that
                // error.
                database.insertOrThrow(tableName, null, contentValues);

            } catch (SQLException e) {
                Utils.showToast(e.getMessage());
                throw e;
            }
        }
    }



    /**
     * Without a column map the header text is used unchanged as the column name.
     */
    private String mapColumnName(String columnName) {

        if (columnMap != null) {

            return (String) Utils.getKeyByValue(columnMap,columnName);

        } else
            return columnName;


    }




    /**
     * selectedFilePath is used only on the branch below Android 11; the URI branch ignores it and
     * uses the context argument instead of the constructor's.
     */
    public void startImport(String selectedFilePath, Context context, ImportListener listener) {

        if (ImportAndExportDb.isAndroid11OrLater()) {

            importFromUri(context, listener);

        } else {
            File file = new File(selectedFilePath);
            importFile(file, listener);
        }

    }


    /**
     * Shared main-looper handler that this class and the asset-import runnables use to deliver
     * listener callbacks.
     */
    static Handler uiHandler = new Handler(Looper.getMainLooper());


    /**
     * onStart comes before the work begins; onComplete or onError follows on the main thread.
     */
    public interface ImportListener {


        void onError(Exception e);

        void onComplete(String databaseName);

        void onStart();
    }
}

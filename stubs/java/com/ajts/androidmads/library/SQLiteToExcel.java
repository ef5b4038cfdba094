// Stand-in for SQLite2Excel (com.ajts.androidmads.library.SQLiteToExcel): exports a table of an app
// database to an .xls workbook (Apache POI HSSF): one sheet named after the table, a header row of
// column names (or their pretty names), then one row per record, every cell a string (a custom
// formatter may rewrite each value). The work runs on a new thread; onStart is called on the
// caller's thread, onCompleted/onError on the main thread.
package com.ajts.androidmads.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class SQLiteToExcel {
    private final Context context;
    private final String databaseName;
    private final String exportPath;
    private ExportCustomFormatter formatter;
    private HashMap<String, String> prettyNames;

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }

    public interface ExportCustomFormatter {
        String process(String columnName, String value);
    }

    /** exportPath: the folder the workbook is written to. */
    public SQLiteToExcel(Context context, String databaseName, String exportPath) {
        this.context = context;
        this.databaseName = databaseName;
        this.exportPath = exportPath;
    }

    public void setCustomFormatter(ExportCustomFormatter formatter) {
        this.formatter = formatter;
    }

    /** Column name to the title its header cell shows. */
    public void setPrettyNameMapping(HashMap<String, String> prettyNames) {
        this.prettyNames = prettyNames;
    }

    /** Writes table to exportPath + fileName (fileName may also be an absolute path). */
    public void exportSingleTable(final String table, final String fileName, final ExportListener listener) {
        if (listener != null) listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = new File(fileName).isAbsolute() ? new File(fileName) : new File(exportPath, fileName);
                exportTable(table, file);
                if (listener != null) main.post(() -> listener.onCompleted(file.getAbsolutePath()));
            } catch (final Exception e) {
                if (listener != null) main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private void exportTable(String table, File file) throws Exception {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(databaseName).getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        try (HSSFWorkbook workbook = new HSSFWorkbook();
             Cursor cursor = db.rawQuery("SELECT * FROM \"" + table.replace("\"", "\"\"") + "\"", null)) {
            Sheet sheet = workbook.createSheet(table);
            String[] columns = cursor.getColumnNames();
            Row header = sheet.createRow(0);
            for (int i = 0; i < columns.length; i++) {
                String title = prettyNames != null && prettyNames.get(columns[i]) != null ? prettyNames.get(columns[i]) : columns[i];
                header.createCell(i).setCellValue(title);
            }
            int r = 1;
            while (cursor.moveToNext()) {
                Row row = sheet.createRow(r++);
                for (int i = 0; i < columns.length; i++) {
                    String value = cursor.isNull(i) ? "" : cursor.getString(i);
                    if (formatter != null) value = formatter.process(columns[i], value);
                    row.createCell(i).setCellValue(value == null ? "" : value);
                }
            }
            try (OutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        } finally {
            db.close();
        }
    }
}

package ir.evridex.app.utility;

import android.content.Context;

import com.ajts.androidmads.library.SQLiteToExcel;

import java.util.HashMap;

/** Writes one table of an SQLite database of the app to an .xls file in a folder. */
public class ExportSQLiteToExcel {

    private final SQLiteToExcel sqliteToExcel;

    public ExportSQLiteToExcel(Context context, String databaseName, String exportPath) {
        sqliteToExcel = new SQLiteToExcel(context, databaseName, exportPath);
    }

    /** Column name to the title its header shows. */
    public void setNameMap(HashMap<String, String> columnTitles) {
        sqliteToExcel.setPrettyNameMapping(columnTitles);
    }

    public void setCustomFormatter(SQLiteToExcel.ExportCustomFormatter formatter) {
        sqliteToExcel.setCustomFormatter(formatter);
    }

    public void exportTable(String table, String fileName, Context context, SQLiteToExcel.ExportListener listener) {
        sqliteToExcel.exportSingleTable(table, fileName, listener);
    }
}

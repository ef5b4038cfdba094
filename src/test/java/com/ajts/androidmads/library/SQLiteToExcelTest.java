package com.ajts.androidmads.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The backup export writes an .xls workbook that reads back with the table's rows, as strings. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteToExcelTest {
    @Test
    public void exportedWorkbookReadsBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dbFile = context.getDatabasePath("dataBase.sqlite");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE tbl_REMINDER (REMINDER_ID INTEGER, TITLE TEXT, AMOUNT INTEGER)");
        db.execSQL("INSERT INTO tbl_REMINDER VALUES (1, 'چک اول', 2500000), (2, NULL, 70)");
        db.close();

        SQLiteToExcel exporter = new SQLiteToExcel(context, "dataBase.sqlite", context.getFilesDir() + "/Backup/");
        HashMap<String, String> titles = new HashMap<>();
        titles.put("TITLE", "عنوان");
        exporter.setPrettyNameMapping(titles);
        exporter.setCustomFormatter((column, value) -> column.equals("AMOUNT") ? value + " ریال" : value);
        AtomicReference<String> done = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        exporter.exportSingleTable("tbl_REMINDER", "backup.xls", new SQLiteToExcel.ExportListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(String filePath) {
                done.set(filePath);
            }

            @Override
            public void onError(Exception e) {
                failed.set(e);
            }
        });
        for (int i = 0; i < 200 && done.get() == null && failed.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNull(failed.get());
        assertTrue(done.get().endsWith("/Backup/backup.xls"));

        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(done.get()))) {
            Sheet sheet = book.getSheet("tbl_REMINDER");
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("REMINDER_ID", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("عنوان", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("چک اول", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("2500000 ریال", sheet.getRow(1).getCell(2).getStringCellValue());
            assertEquals("", sheet.getRow(2).getCell(1).getStringCellValue());
            assertEquals("2", sheet.getRow(2).getCell(0).getStringCellValue());
        }
    }
}

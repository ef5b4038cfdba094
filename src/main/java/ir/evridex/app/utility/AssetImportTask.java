/*
 * Imports an .xls workbook from the app's assets on whatever thread runs it, then posts
 * AssetImportSuccess or AssetImportFailure to the main thread. The caller must set importer and
 * assetFileName before run; a null listener silences both results.
 */
package ir.evridex.app.utility;

import java.io.InputStream;

class AssetImportTask implements Runnable {
    ImportExcelToSQLite importer;
    String assetFileName;
    ImportExcelToSQLite.ImportListener listener;

    @Override
    public void run() {
        try {
            InputStream is = importer.context.getAssets().open(assetFileName);
            importer.importWorkbook(is);
            if (listener != null) {
                ImportExcelToSQLite.uiHandler.post(new AssetImportSuccess(AssetImportTask.this));
            }
        } catch (final Exception e) {
            // importWorkbook closes the database only after every sheet succeeds, so a failure can
            // leave it open here.
            if (importer.database != null && importer.database.isOpen()) {
                importer.database.close();
            }
            if (listener != null) {
                ImportExcelToSQLite.uiHandler.post(new AssetImportFailure(AssetImportTask.this, e));
            }
        }
    }
}

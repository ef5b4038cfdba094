package ir.evridex.app.utility;

/**
 * Runnable, posted to the main thread, that reports a finished asset import to onComplete with the
 * importer's database name.
 */
class AssetImportSuccess implements Runnable {
    final AssetImportTask task;

    AssetImportSuccess(AssetImportTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onComplete(task.importer.databaseName);
    }
}

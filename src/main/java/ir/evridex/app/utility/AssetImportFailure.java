/*
 * Runnable, posted to the main thread, that passes a failed asset import's exception to the task
 * listener's onError.
 */
package ir.evridex.app.utility;

class AssetImportFailure implements Runnable {
    final AssetImportTask task;
    final Exception error;

    AssetImportFailure(AssetImportTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.listener.onError(error);
    }
}

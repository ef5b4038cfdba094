/*
 * Downloads a file with the system DownloadManager and reacts when it finishes. startDownload
 * stores the title, registers the shared static receiver for completion broadcasts, names the file
 * and enqueues it into public Downloads, keeping the returned id in downloadId. The receiver
 * ignores completions for other ids; for the current one it shows DownloadEndBottomSheet with the
 * local URI on success or a toast otherwise. Because title and downloadId are static, a second
 * download replaces both, and only the latest one is followed.
 */
package ir.evridex.app.services;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.DownloadEndBottomSheet;

public class ServiceDownloadFile {
    /**
     * Stays 0 until an enqueue succeeds; every completion broadcast is compared against it.
     */
    public static long downloadId;
    public static String title = "";
    public static String fileName ;

    public static final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 stands for a broadcast that carries no download id.
            long d_id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (d_id == downloadId) {
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = dm.query(query);

                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // The context is cast to AppCompatActivity, so startDownload must be
                        // called with an AppCompatActivity, since that is the context the receiver
                        // was registered on.
                        DownloadEndBottomSheet.showWithPath((AppCompatActivity) context, "\u0641\u0627\u06cc\u0644 " + title.trim() +" \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f", uriString);

                    } else {
                        Toast.makeText(context, "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644", Toast.LENGTH_SHORT).show();
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
    };

    public static String buildFileName(String extension, String title){
        // The file name carries whole seconds since the epoch: extension pdf, title X and 5,250 ms
        // give Example_X_5.pdf. Two downloads of the same title in the same second therefore get
        // the same name.
        return "Example_"+title+"_" + Long.toString(System.currentTimeMillis()/1000) + "."+extension;
    }

    public static void startDownload(Context context, String url, String extension, String _title) {
        title = _title;
        // The completion broadcast comes from the system download service, outside the app, so the
        // receiver is registered as exported.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),Context.RECEIVER_EXPORTED);
        Alert.showMessage(context,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f "+_title);
        fileName = buildFileName(extension,_title);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(_title)
                .setDescription("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f...")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager = null;
        // The manager is fetched only on API 23 and above; below that nothing is enqueued, and
        // downloadId keeps its previous value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if(downloadManager != null){
            downloadId = downloadManager.enqueue(request);
        }
    }
}

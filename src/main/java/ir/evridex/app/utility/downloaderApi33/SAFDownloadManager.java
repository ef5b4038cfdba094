/*
 * Downloads a URL through a Firebase Performance–instrumented HttpURLConnection and writes the
 * body to a caller-chosen document Uri via the ContentResolver. download blocks on network and
 * file I/O, so it must run off the main thread. DownloadCallback receives rising percentages, then
 * either completion with the save Uri or the failure's message.
 */
package ir.evridex.app.utility.downloaderApi33;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SAFDownloadManager {
  Context context;

  public SAFDownloadManager(Context context) {
    this.context = context;
  }

  public void download(String url, boolean isLoggedIn, Uri saveUri, DownloadCallback callback) {
    try {
      URL finalURL;
      if (isLoggedIn) {
        finalURL = new URL(url);
      } else {
        finalURL = new URL(url);
      }


      HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(finalURL.openConnection());
      urlConnection.connect();

      urlConnection.setInstanceFollowRedirects(false);

      // A 302 response leads to one more connection, opened on the URL in its Location header.
      if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
        String location = urlConnection.getHeaderField("Location");
        urlConnection.disconnect();

        urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(location).openConnection());
      }
      // Content length is -1 when the server omits it; the percentage below is then negative and
      // onProgress never fires.
      int fileLength = urlConnection.getContentLength();

      // download the file
      ContentResolver contentResolver = context.getContentResolver();
      OutputStream outputStream = contentResolver.openOutputStream(saveUri);
      InputStream input = null;
      try {
      byte[] data = new byte[2048];
      int count;
      int progress = 0;
      int sum = 0;
      input = urlConnection.getInputStream();
      while ((count = input.read(data)) > 0) {
        sum += count;
        // For example, 51200 of 204800 bytes gives 25; the callback fires only when the
        // whole-number percentage rises, so it fires about 100 times at most.
        int temp = (int) (sum / (float) fileLength * 100);

        if (temp > progress) {
          if (callback != null)
            callback.onProgress(temp);
          progress = temp;
        }
        outputStream.write(data, 0, count);
      }


      outputStream.flush();
      } finally {
        try {
          outputStream.close();
        } finally {
          if (input != null)
            input.close();
          urlConnection.disconnect();
        }
      }
      // Completion is reported only after every stream is closed.
      if (callback != null)
        callback.onDownloadComplete(saveUri);
    } catch (Exception e) {
      // Any failure, including one when opening the output Uri or one thrown by
      // onDownloadComplete, reaches onError with the exception message, which may be null; an
      // exception from onError itself is dropped.
      try {
        if (callback != null)
        callback.onError(e.getMessage());
      } catch (Exception ignored) {

      }
    }

  }

  /**
   * Results of download; each onProgress value is higher than the one before it.
   */
  public interface DownloadCallback {
    void onDownloadComplete(Uri saveUri);

    void onProgress(int progress);

    void onError(String message);
  }
}

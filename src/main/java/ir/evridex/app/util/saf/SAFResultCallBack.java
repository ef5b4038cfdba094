package ir.evridex.app.util.saf;

import android.net.Uri;

/** Receives the Uri of the document that the system picker returned. */
public interface SAFResultCallBack {
    void onResult(Uri uri);
}

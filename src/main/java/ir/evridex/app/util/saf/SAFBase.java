package ir.evridex.app.util.saf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

/**
 * Asks the system to create a document. The chosen document comes back to the activity's
 * onActivityResult under request code 1204, which hands it to ImportAndExportDb.importPickedFile.
 */
public class SAFBase {
    public static final int CREATE_DOCUMENT_REQUEST = 1204;

    public static void createDocument(Activity activity, String mimeType, String fileName, Uri initialUri) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }
        activity.startActivityForResult(intent, CREATE_DOCUMENT_REQUEST);
    }
}

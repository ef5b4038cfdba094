/*
 * Opens the system create-document screen so the user can pick where a new file is saved, and
 * passes the chosen Uri to SAFResultCallBack. createDocument launches the picker with request code
 * 1. The hosting Activity or Fragment must forward its onActivityResult to this object, or the
 * callback never fires.
 */
package ir.evridex.app.utility.downloaderApi33;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ir.evridex.app.util.saf.SAFResultCallBack;

public class SAFFilePicker {
    Activity activity;
    Fragment fragment;
    SAFResultCallBack callback;

    String mimeType;
    String fileName;
    Uri initialUri;

    public SAFFilePicker(Activity activity, SAFResultCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Only request code 1 with RESULT_OK is handled; a cancelled picker or null data never reaches
     * the callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri fileUri = data.getData();
                if (callback != null) {
                    callback.onResult(fileUri);
                }
            }
        }
    }

    public void createDocument(String mimeType, String fileName, Uri initialUri) {
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.initialUri = initialUri;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_TITLE, fileName);

        // DocumentsContract.EXTRA_INITIAL_URI is supported from API 26, so older versions open the
        // picker at its default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }

        try {
            // When fragment is set, the result goes to that fragment's onActivityResult; if
            // fragment is null, or starting from it throws, the activity launches the picker
            // instead.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1);
                return;
            }
        } catch (Exception e) {
            Log.e("SAFFilePicker", "Failed to start SAF file picker: " + e.getMessage());
        }

        try {
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e("SAFFilePicker", "Failed to start SAF file picker: " + e.getMessage());
        }
    }

}

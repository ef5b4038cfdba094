package ir.evridex.app.util.saf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** Reads details of a document that the system picker returned. */
public class DetailsFile {

    /** The document's display name, or the last segment of its Uri when the provider gives none. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            }
        }
        return name != null ? name : uri.getLastPathSegment();
    }
}

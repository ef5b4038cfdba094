/*
 * share() does the whole job in one pass: render the view to a bitmap, write it as a PNG, wrap the
 * file in a content URI and start the chooser. Any exception on that path ends in a toast instead
 * of reaching the caller.
 */
package ir.evridex.app.utility.BottomSheet.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import ir.evridex.app.utility.Utils;

/**
 * Draws the shared view (its top captureHeight pixels, or all of it when 0) into a PNG in the cache
 * folder and hands it to the share sheet, with the text as caption when there is one.
 */
public class SaveImageFromScreen {

    Activity activity;
    View view;
    int captureHeight;
    String text;

    public SaveImageFromScreen(Activity activity, View view, int captureHeight, String text) {
        this.activity = activity;
        this.view = view;
        this.captureHeight = captureHeight;
        this.text = text;
    }

    public void share() {
        try {
            // 0 or less means the whole view; 300 gives a bitmap 300 pixels high, cutting off what
            // the view draws below that.
            int height = captureHeight > 0 ? captureHeight : view.getHeight();
            // Math.max keeps each side at least 1, since createBitmap throws on a zero size, as
            // for a view not yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File file = new File(activity.getCacheDir(), "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match a FileProvider whose paths cover the cache folder, or
            // getUriForFile throws and the toast shows.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (Utils.isNotEmpty(text)) intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            Toast.makeText(activity, "خطا در اشتراک گذاری تصویر", Toast.LENGTH_SHORT).show();
        }
    }
}

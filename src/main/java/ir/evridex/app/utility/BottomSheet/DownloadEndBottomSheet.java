/*
 * Shows a bottom sheet after a download, with a message and buttons to open or share the file.
 * showWithUri and showWithPath create the sheet and set its fields. When a content URI was given,
 * open and share use it; otherwise both look for the file named by ServiceDownloadFile.fileName in
 * the public Downloads folder and expose it through the app's FileProvider. onResume closes the
 * sheet when neither a URI nor a path is present.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import ir.evridex.app.R;
import ir.evridex.app.services.ServiceDownloadFile;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;

import java.io.File;
import java.util.Objects;

public class DownloadEndBottomSheet extends BaseBottomSheet {

    /**
     * When non-null, open and share act on this URI; when null, both fall back to the file in
     * Downloads.
     */
    Uri fileUri = null;
    protected String message;
    /**
     * Read only in onResume to decide whether the sheet stays open; open and share do not use it.
     */
    protected String filePath;

    /**
     * Static, so it needs only a Context. NEW_TASK is added because that context need not be an
     * activity.
     */
    private static void openDownloadedFile(Context context) {
        try {
            File fileReal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String filePath = fileReal + "/" + ServiceDownloadFile.fileName;
            File file = new File(filePath);
            if (file.exists()) {
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws and the outer catch shows the error alert. The read grant
                // lets the viewer app read the content URI.
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                // This variable holds the file extension, not a MIME type. The next call maps it,
                // and returns null for an unknown extension, which leaves the intent untyped.
                String mimeType = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
                String myMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, myMime);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to open file", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Alert.showError(context, "خطایی پیش آمده لطفا برای نمایش به مدیریت فایل گوشی مراجعه فرمایید.");
        }
    }

    private void openPdf(Uri fileUri) {
        try {
            Intent intent;
            // From N on, the intent carries only the URI with no MIME type, and setFlags replaces
            // all flags with the read grant. Before N it is typed as PDF and wrapped in a chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(fileUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/pdf");
                intent = Intent.createChooser(intent, "Open File");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception E) {
            Alert.showError(this.getActivity(), "خطایی پیش آمده لطفا برای نمایش به مدیریت فایل گوشی مراجعه فرمایید.");
        }
    }

    private void shareFile(Context context, Uri fileUri) {
        // A null URI means there is no given file to share, so the fixed file in Downloads is
        // looked up instead.
        if (fileUri == null) {
            // Share the downloaded file directly
            shareDownloadedFile(context);
        } else {
            // Share the given file
            Intent share = createShareIntent(fileUri);
            startShareChooser(context, share);
        }
    }

    private void shareDownloadedFile(Context context) {
        File fileReal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String filePath = fileReal + "/" + ServiceDownloadFile.fileName;
        File file = new File(filePath);
        if (file.exists()) {
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent share = createShareIntent(fileUri);
            startShareChooser(context, share);
        } else {
            Toast.makeText(context, "فایل پیدا نشد.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showWithUri(AppCompatActivity activity, String message, Uri fileUri, boolean isInternalApp) {
        DownloadEndBottomSheet bottomSheet = new DownloadEndBottomSheet();
        bottomSheet.message = message;
        bottomSheet.fileUri = fileUri;
        // The sheet is shown only while the activity exists and is neither finishing nor
        // destroyed, so no fragment transaction is committed on an activity that is going away.
        if (Objects.nonNull(activity) && !activity.isFinishing() && !activity.isDestroyed())
            bottomSheet.show(activity.getSupportFragmentManager(), "DownloadEndBottomSheet");
    }

    public static void showWithPath(AppCompatActivity activity, String message, String filePath) {
        DownloadEndBottomSheet bottomSheet = new DownloadEndBottomSheet();
        bottomSheet.message = message;
        bottomSheet.filePath = filePath;
        if (Objects.nonNull(activity) && !activity.isFinishing() && !activity.isDestroyed())
            bottomSheet.show(activity.getSupportFragmentManager(), "DownloadEndBottomSheet");
    }

    /**
     * If no app can take the chooser, a short toast replaces the crash.
     */
    private void startShareChooser(Context context, Intent share) {
        try {
            startActivity(Intent.createChooser(share, "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "فایل مورد نظر را نمی\u200cتوان اشتراک گذاری کرد.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always typed as PDF, including for the file in Downloads found by name.
     */
    private static Intent createShareIntent(Uri fileUri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        return share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.G1, container, false);
        try {
            Dialog dialog = getDialog();
            java.util.Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView close = v.findViewById(R.id.O6);
            TextView message = v.findViewById(R.id.Oh);
            TextView title = v.findViewById(R.id.ee);
            TextView open = v.findViewById(R.id.s2);
            TextView share = v.findViewById(R.id.m3);

            // this.message is the field set by the show methods; the local TextView only shadows
            // its name.
            message.setText(this.message);

            open.setOnClickListener(view -> {
                if (fileUri != null)
                    openPdf(fileUri);
                else {
                    openDownloadedFile(this.getActivity());
                }
            });

            share.setOnClickListener(view -> {
                shareFile(this.getActivity(), fileUri);
            });


            close.setOnClickListener(view -> dismiss());
        } catch (Exception ex) {
            ErrorReporter.reportException(this.getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the sheet returns to the foreground. If fileUri is null and
        // Utils.isNotEmpty rejects filePath, the sheet dismisses itself, and any exception from
        // that is ignored.
        try {
            if (fileUri == null)
                if (!Utils.isNotEmpty(filePath))
                    dismiss();
        } catch (Exception ignored) {

        }
    }
}

/*
 * Drives backup and restore of the app database for the Activity passed to the constructor,
 * choosing a flow by Android version and storage permission. startBackup and startImport are the
 * entry points: on Android 11 and later they use the Storage Access Framework and a one-time
 * bottom sheet, and on older releases they ask for runtime storage permission and then show a
 * saved-file dialog or a file chooser. The public helpers importPickedFile and
 * showRestoreConfirmation take the Intent returned to the activity after a picker finishes. Chosen
 * locations travel between calls through the static fields Constant.exportUri and
 * Constant.emptyUri. A completed restore restarts alarms and reminders and relaunches
 * MainActivity.
 */
package ir.evridex.app.database;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ajts.androidmads.library.SQLiteToExcel;
import com.bumptech.glide.Glide;
import com.obsez.android.lib.filechooser.ChooserDialog;

import ir.evridex.app.R;
import ir.evridex.app.util.saf.DetailsFile;
import ir.evridex.app.util.saf.SAFBase;
import ir.evridex.app.util.saf.SAFResultCallBack;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.BottomSheet.AlertAndroid11BackUpBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.ImportExcelToSQLite;
import ir.evridex.app.utility.ImportExportHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.MainActivity;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Holds no state besides the activity, so a new instance can be made per screen; any flow that
 * shared state across calls passes it through Constant and ImportExportHelper statics.
 */
public class ImportAndExportDb {
    /**
     * Used as the Context for dialogs, permission requests, resources and startActivity calls, and
     * finished after a successful restore; every method needs it to be a live, attached activity.
     */
    Activity activity;
    /**
     * Passed to EasyPermissions.requestPermissions on the pre-Android-11 backup path, alongside
     * request code 115.
     */
    private String[] writePermissions = {
            WRITE_EXTERNAL_STORAGE
    };
    /**
     * Passed to EasyPermissions.requestPermissions on the pre-Android-11 import path, alongside
     * request code 116.
     */
    private String[] readPermissions = {
            READ_EXTERNAL_STORAGE
    };

    public ImportAndExportDb(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the running SDK level against VERSION_CODES.R, so Android 11 itself counts as true;
     * startBackup and startImport branch on this result.
     */
    public static boolean isAndroid11OrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;
    }

    /**
     * Starts a Storage Access Framework document creation and a database export under the same
     * generated name, without waiting for the user to pick the document first.
     */
    private void backupDatabase() {
        SimpleDateFormat df = new SimpleDateFormat("HHmmss");
        String currentDateTimeString = df.format(new Date());
        String id = "";

        // The name joins the prefix, today's date from calendarTool, a space and the HHmmss time,
        // so for example a backup at 14:05:09 ends in " 140509.xls" after the date text; two
        // backups in the same second get the same name.
        String fileName = "ruznegar_backup_" + myApp.calendarTool.getTodayDate(id) + " " + currentDateTimeString + ".xls";
        // Uri.EMPTY is passed as the initial location, so the picker opens at its default place.
        SAFBase.createDocument(activity, "application/xls", fileName, Uri.EMPTY);

        // onStart and onCompleted are left empty, so a successful export here shows nothing to the
        // user.
        new ImportExportHelper().exportToFile(activity, fileName, new SQLiteToExcel.ExportListener() {

            @Override
            public void onStart() {

            }


            @Override
            public void onCompleted(String filePath) {

            }

            @Override
            public void onError(Exception e) {
                // This is a reference comparison with the Uri.EMPTY instance that startBackup
                // stores; while exportUri still holds it, an error only prints its stack trace,
                // and once exportUri holds a picked document the user sees a toast and the
                // exception is reported.
                if (Constant.exportUri != Uri.EMPTY) {
                    Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");

                    ErrorReporter.reportException(activity, "exception", "import", e);
                }
                e.printStackTrace();

            }
        });
    }

    /**
     * The stored integer setting "DialogBackUpAndroid11" decides between the explanatory bottom
     * sheet and the system document picker; only the exact value 9999 opens the picker, and a
     * missing value or any other number shows the sheet again.
     */
    private void pickImportFile() {
        if (SharedPreferencesUtil.readIntegerSetting(activity, "DialogBackUpAndroid11") == null) {
            AlertAndroid11BackUpBottomSheet.showBackUpSheet((AppCompatActivity) activity, activity);
        } else if (SharedPreferencesUtil.readIntegerSetting(activity, "DialogBackUpAndroid11") == 9999) {
            Intent mRequestFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            mRequestFileIntent.addCategory(Intent.CATEGORY_OPENABLE);

            mRequestFileIntent.setType("application/*");
            // The chosen document comes back to the activity's onActivityResult under request code
            // 1205; nothing in this class reads that result itself.
            activity.startActivityForResult(mRequestFileIntent, 1205);
        } else {
            AlertAndroid11BackUpBottomSheet.showBackUpSheet((AppCompatActivity) activity, activity);
        }

    }

    /**
     * Exports through ImportExportHelper.exportBackup and, once the file is written, shows a
     * non-cancelable dialog with its path and a share action; used on the permission-based paths.
     */
    private void showBackupShareDialog() {
        new ImportExportHelper().exportBackup(activity, new SQLiteToExcel.ExportListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted(String filePath) {
                try {
                    MaterialDialog dialog = sad24Dialog.createBuilder(activity)
                            .customView(R.layout.dialog_backup_saved, false)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .build();
                    // The dialog window is made transparent so only the custom layout's own
                    // background and shape are drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    Button ok = dialog.getCustomView().findViewById(R.id.bt_ok);
                    ConstraintLayout share = dialog.getCustomView().findViewById(R.id.share_layout);
                    // The share tap does nothing when the exported file is missing at filePath;
                    // otherwise it sends the file through a chooser.
                    share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            File f = new File(filePath);
                            if (f.exists()) {
                                // The MIME type is guessed from the file name's extension, so the
                                // share type follows whatever extension the export produced.
                                sharingIntent.setType(URLConnection.guessContentTypeFromName(f.getName()));
                                // The file is exposed through the "ir.evridex.app.fileprovider"
                                // authority as a content URI, and the read-permission flag below
                                // lets the receiving app open it.
                                Uri screenshotUri = FileProvider.getUriForFile(activity, "ir.evridex.app.fileprovider", f);
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "فایل پشتیبان اپلیکیشن روزنگار");
                                activity.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری فایل پشتیبان اپلیکیشن روزنگار"));
                            }
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });

                    // Shows the absolute export path so the user can find the backup later.
                    TextView location = dialog.getCustomView().findViewById(R.id.txt_message);
                    // The font is loaded from assets every time the dialog opens; the asset name
                    // must match a file under assets/fonts or createFromAsset throws, which the
                    // surrounding catch swallows so no dialog appears.
                    Typeface fontIRANSansMobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile(FaNum)_UltraLight.ttf");
                    location.setTypeface(fontIRANSansMobile);

                    location.setText(filePath);

                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Export failures show a toast, print the trace and send a report tagged "import",
                // the same tag the restore paths use.
                Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");
                e.printStackTrace();
                ErrorReporter.reportException(activity, "exception", "import", e);

            }
        });
    }


    /**
     * Opens the system screen for the all-files-access setting, scoped to this package by a
     * "package:" URI, and delivers the return to onActivityResult with the given request code.
     */
    private void requestAllFilesAccess(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Stores the document URI returned by a picker, exports the database to a file named after
     * that document, then shows the saved-file dialog; any exception thrown while starting this is
     * silently ignored.
     */
    public void importPickedFile(Intent resultData) {
        try {
            // Replacing Constant.exportUri here is what lets later export errors in backupDatabase
            // reach the toast and error report.
            Constant.exportUri = resultData.getData();
            // The anonymous callback's onResult has an empty body, so this call has no effect on
            // the flow.
            new SAFResultCallBack() {
                @Override
                public void onResult(Uri imageUri) {
                }
            }.onResult(Constant.exportUri);

            // DetailsFile.getFileName resolves the display name of the picked document, and that
            // name becomes the export file name.
            new ImportExportHelper().exportToFile(activity, DetailsFile.getFileName(activity, Constant.exportUri), new SQLiteToExcel.ExportListener() {
                @Override
                public void onStart() {

                }


                @Override
                public void onCompleted(String filePath) {
                    // On Android 11 and later the displayed path is rebuilt from the URI: a path
                    // of "/document/primary:Download/a.xls" loses "document/primary:" to become
                    // "/Download/a.xls", which is appended to the external storage root, giving
                    // for example "/storage/emulated/0/Download/a.xls"; if rebuilding fails, the
                    // path from the export callback is kept.
                    if (isAndroid11OrLater()) {
                        try {
                            // show the location of the chosen document on the primary storage
                            filePath = Environment.getExternalStorageDirectory().getPath() + Constant.exportUri.getPath().toString().replace("document/primary:", "");
                        } catch (Exception ignored) {

                        }
                    }
                    try {
                        MaterialDialog dialog = sad24Dialog.createBuilder(activity)
                                .customView(R.layout.dialog_backup_saved, false)
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .build();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Button ok = dialog.getCustomView().findViewById(R.id.bt_ok);
                        ConstraintLayout share = dialog.getCustomView().findViewById(R.id.share_layout);
                        // Shares the picked document URI directly as an Excel file, not a
                        // FileProvider URI, through a chooser with no title.
                        share.setOnClickListener(view -> {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Constant.exportUri);
                            shareIntent.setType("application/vnd.ms-excel");
                            activity.startActivity(Intent.createChooser(shareIntent, null));
                        });
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });

                        TextView location = dialog.getCustomView().findViewById(R.id.txt_message);
                        Typeface fontIRANSansMobile = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile(FaNum)_UltraLight.ttf");
                        location.setTypeface(fontIRANSansMobile);

                        location.setText(filePath);

                        dialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Exception e) {
                    Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");
                    e.printStackTrace();
                    ErrorReporter.reportException(activity, "exception", "import", e);

                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles the Intent returned after the user picks a backup: it remembers the URI and asks for
     * confirmation before overwriting current data; a null intent does nothing.
     */
    public void showRestoreConfirmation(Intent intent) {
        if (intent != null) {
            // Constant.emptyUri keeps the picked URI so the confirm button's listener can read it
            // after this method returns.
            Constant.emptyUri = intent.getData();


            try {
                MaterialDialog dialog = sad24Dialog.createBuilder(activity)
                        .customView(R.layout.dialog_restore_confirm, false)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .build();
                // Same transparent-window setup as the other dialogs; cancelable(false) above
                // means only the two buttons close it.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Button ok = dialog.getCustomView().findViewById(R.id.bt_ok);
                Button reject = dialog.getCustomView().findViewById(R.id.btn_reject);
                ImageView delete_color = dialog.getCustomView().findViewById(R.id.delete_color);
                // Glide draws the restore icon from a drawable resource into the header image.
                Glide.with(activity)
                        .load(activity.getResources().getDrawable(R.drawable.ic_restore))

                        .into(delete_color);


                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URI's path component is wrapped in a File and its absolute path
                        // handed to importBackup, so the import works on that path string, not on
                        // a content stream.
                        new ImportExportHelper().importBackup(activity, new File(Constant.emptyUri.getPath()).getAbsolutePath(), new ImportExcelToSQLite.ImportListener() {
                            @Override
                            public void onError(Exception e) {
                                Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");
                                e.printStackTrace();
                                ErrorReporter.reportException(activity, "exception", "import", e);

                            }

                            @Override
                            public void onComplete(String filePath) {
                                Utils.showToast("بازیابی اطلاعات روزنگار با موفقیت انجام شد.");

                                // Alarms and reminders are rescheduled from the restored data
                                // before the app restarts, so scheduled notifications match the
                                // replaced values.
                                Alarms alarms = new Alarms(activity);
                                alarms.restartAlarms();
                                alarms.restartReminders();
                                // reload the app with the restored data
                                Intent intent = new Intent(activity, MainActivity.class);
                                // Launching MainActivity and finishing this activity reloads the
                                // screens from the restored database.
                                activity.startActivity(intent);
                                activity.finish();

                            }

                            @Override
                            public void onStart() {

                            }
                        });
                        // The dialog is dismissed right after the import is started, without
                        // waiting for its result; the outcome is reported by toast from the
                        // listener.
                        dialog.dismiss();
                    }
                });
                reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView bodyMessage = dialog.getCustomView().findViewById(R.id.txt_message);
                TextView headerMessage = dialog.getCustomView().findViewById(R.id.txt_header);

                // The message is a warning sentence, a blank line and a yes/no question; the first
                // word of the warning gets emphasis below.
                String str = "";
                str += "توجه! با بازیابی فایل پشتیبان، مقادیر ورودی جایگزین مقادیر فعلی خواهند شد.";
                str += "\n\n";
                str += "آیا مایل به ادامه عملیات هستید؟";
                Spannable spannable = new SpannableString(str);

                int colorRed = activity.getResources().getColor(R.color.warning_red);
                // indexOf returns 0 here because the warning word starts the string, so both spans
                // cover characters 0 to 5, the five characters of that word including its
                // exclamation mark, making it red and 10 percent larger.
                spannable.setSpan(new ForegroundColorSpan(colorRed), str.indexOf("توجه!"), str.indexOf("توجه!") + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(1.1f), str.indexOf("توجه!"), str.indexOf("توجه!") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bodyMessage.setText(spannable, TextView.BufferType.SPANNABLE);

                headerMessage.setText("بازیابی اطلاعات");
                ok.setText("بله");
                reject.setText("خیر");
                dialog.show();
            } catch (Exception e) {

                Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");
                e.printStackTrace();
                ErrorReporter.reportException(activity, "exception", "import", e);
            }
        }
    }

    /**
     * Acts only on Android 11 and later: it asks in turn for read permission, then for all-files
     * access, and continues to the import chooser or backup dialog once both are held; on older
     * releases the call does nothing.
     */
    public void requestStoragePermission(boolean isForImport) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {


            // Request code 117 marks an import and 118 a backup; the same pair is reused for the
            // all-files-access screen, so the activity's result handlers must recognise both
            // sources.
            if (!EasyPermissions.hasPermissions(activity, READ_EXTERNAL_STORAGE)) {
                if (isForImport)
                    ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 117);
                else
                    ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 118);
            } else {
                // isExternalStorageManager reports whether the user has granted all-files access
                // in system settings.
                if (!Environment.isExternalStorageManager()) {
                    if (isForImport) {
                        requestAllFilesAccess(117);
                    } else {
                        requestAllFilesAccess(118);
                    }
                } else {
                    // Both permissions are held at this point, so the flow continues immediately
                    // without another round trip through the activity.
                    if (isForImport) {
                        showImportFileChooser();
                    } else {
                        showBackupShareDialog();

                    }
                }
            }
        }
    }

    /**
     * On Android 11 and later the export target is reset to Uri.EMPTY and the backup directory set
     * to the public Download folder before backupDatabase runs; older releases need
     * WRITE_EXTERNAL_STORAGE first.
     */
    public void startBackup() {
        if (isAndroid11OrLater()) {
            Constant.exportUri = Uri.EMPTY;
            // BACKUP_PATH is a static on ImportExportHelper, so this assignment also changes the
            // start folder used later by showImportFileChooser.
            ImportExportHelper.BACKUP_PATH = Environment.getExternalStorageDirectory().getPath() + "/Download/";

            backupDatabase();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                requestStoragePermission(false);
                return;

            }
            // Without write permission, EasyPermissions shows the rationale text and requests it
            // under code 115; the backup is not started here, so the activity must call back in
            // once permission is granted.
            if (!EasyPermissions.hasPermissions(activity, WRITE_EXTERNAL_STORAGE)) {

                EasyPermissions.requestPermissions(activity,
                        "اپلیکیشن روزنگار جهت ایجاد فایل پشتیبان و بازگردانی اطلاعات از پایگاه داده، نیاز به مجوز دسترسی به حافظه داخلی را دارد. لطفا هم اکنون تایید و دسترسی را مجاز نمایید.",
                        115, writePermissions);
            } else {
                // Permission is already held, so the export and its dialog run right away.
                showBackupShareDialog();
            }
        }
    }

    /**
     * Mirrors startBackup for restoring: the system document picker on Android 11 and later,
     * otherwise a READ_EXTERNAL_STORAGE check before the chooser.
     */
    public void startImport() {
        if (isAndroid11OrLater()) {
            pickImportFile();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                requestStoragePermission(true);
                return;

            }
            // A missing read permission is requested under code 116 with a rationale; as with
            // backup, the import resumes only if the activity calls back in.
            if (!EasyPermissions.hasPermissions(activity, READ_EXTERNAL_STORAGE)) {

                EasyPermissions.requestPermissions(activity,
                        "اپلیکیشن روزنگار جهت بازگردانی اطلاعات از فایل پشتیبان، نیاز به مجوز دسترسی به حافظه داخلی را دارد. لطفا هم اکنون تایید و دسترسی را مجاز نمایید.",
                        116, readPermissions);
            } else {
                // Read permission is held, so the confirmation dialog with its file chooser opens
                // directly.
                showImportFileChooser();
            }
        }
    }

    /**
     * Shows the restore confirmation first; only after the user confirms does it open a file
     * browser, and the picked file is imported into the database.
     */
    public void showImportFileChooser() {
        try {
            MaterialDialog dialog = sad24Dialog.createBuilder(activity)
                    .customView(R.layout.dialog_restore_confirm, false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button ok = dialog.getCustomView().findViewById(R.id.bt_ok);
            Button reject = dialog.getCustomView().findViewById(R.id.btn_reject);
            ImageView delete_color = dialog.getCustomView().findViewById(R.id.delete_color);
            Glide.with(activity)
                    .load(activity.getResources().getDrawable(R.drawable.ic_restore))

                    .into(delete_color);


            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser starts at a file name inside BACKUP_PATH and lists only files
                    // ending in sqlite, csv or xls, with the same label string used for all three
                    // button resources.
                    ChooserDialog chooserDialog = new ChooserDialog(activity)
                            .withStartFile(ImportExportHelper.BACKUP_PATH + "sssssss")
                            .withFilter(false, false, "sqlite", "csv", "xls")
                            .withResources(R.string.file_chooser_label, R.string.file_chooser_label, R.string.file_chooser_label)
                            .withChosenListener(new ChooserDialog.Result() {
                                @Override

                                public void onChoosePath(String fileName, File f) {
                                    // The chosen file's absolute path goes straight to
                                    // importBackup; success restarts alarms and reminders and
                                    // relaunches MainActivity, as in showRestoreConfirmation.
                                    new ImportExportHelper().importBackup(activity, f.getAbsolutePath(), new ImportExcelToSQLite.ImportListener() {
                                        @Override
                                        public void onError(Exception e) {
                                            Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");
                                            e.printStackTrace();
                                            ErrorReporter.reportException(activity, "exception", "import", e);

                                        }

                                        @Override
                                        public void onComplete(String filePath) {
                                            Utils.showToast("بازیابی اطلاعات روزنگار با موفقیت انجام شد.");

                                            Alarms alarms = new Alarms(activity);
                                            alarms.restartAlarms();
                                            alarms.restartReminders();
                                            // reload the app with the restored data
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            activity.startActivity(intent);
                                            activity.finish();

                                        }

                                        @Override
                                        public void onStart() {

                                        }
                                    });
                                }
                            });
                    // The chooser is shown before the confirmation dialog is dismissed, so the two
                    // hand over without a gap.
                    chooserDialog.build().show();
                    dialog.dismiss();

                }
            });
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The body and header texts, along with the button labels below, are set at runtime,
            // overriding whatever the shared restore layout holds.
            TextView bodyMessage = dialog.getCustomView().findViewById(R.id.txt_message);
            TextView headerMessage = dialog.getCustomView().findViewById(R.id.txt_header);

            String str = "";
            str += "توجه! با بازیابی فایل پشتیبان، مقادیر ورودی جایگزین مقادیر فعلی خواهند شد.";
            str += "\n\n";
            str += "آیا مایل به ادامه عملیات هستید؟";
            Spannable spannable = new SpannableString(str);

            int colorRed = activity.getResources().getColor(R.color.warning_red);
            // Same span setup as in showRestoreConfirmation: indexOf gives 0, so characters 0 to 5
            // turn red and grow 1.1 times.
            spannable.setSpan(new ForegroundColorSpan(colorRed), str.indexOf("توجه!"), str.indexOf("توجه!") + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.1f), str.indexOf("توجه!"), str.indexOf("توجه!") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyMessage.setText(spannable, TextView.BufferType.SPANNABLE);

            headerMessage.setText("بازیابی اطلاعات");
            ok.setText("بله");
            reject.setText("خیر");
            dialog.show();
        } catch (Exception e) {

            // Any failure while building the dialog, for example a missing view id or font asset,
            // shows a toast and sends a report tagged "import".
            Utils.showToast("خطایی رخ داده است! مجددا تلاش نمایید.");
            e.printStackTrace();
            ErrorReporter.reportException(activity, "exception", "import", e);
        }

    }


}

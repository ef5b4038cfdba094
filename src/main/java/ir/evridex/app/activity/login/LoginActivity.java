/*
 * Hosts the login flow by placing either a profile fragment or an SMS login fragment in the
 * R.id.b7 container. It decides what the back button does from the public step field, and forwards
 * storage permission and file picker results to an ImportAndExportDb helper. onCreate reads the
 * isSplash and ForcedMain extras; isSplash changes how back leaves the screen. The helper is built
 * in onCreate, so both result callbacks depend on onCreate having run first.
 */
package ir.evridex.app.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.activity.login.fragments.FragmentLoginSms;
import ir.evridex.app.activity.login.fragments.FragmentProfile;
import ir.evridex.app.database.ImportAndExportDb;
import ir.evridex.app.util.saf.SAFBase;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.main.MainActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends AppCompatActivity {
    Context context;

    /**
     * Read only by the back handler, which acts on the values 1, 2 and 3; at the initial 0 or any
     * other value a back press does nothing.
     */
    public int step = 0;
    /**
     * True unless the launching intent passes isSplash=false. When true, leaving from step 1
     * closes the whole task, and leaving from step 3 starts the next activity instead of
     * finishing.
     */
    public boolean isSplash = true;
    public boolean forcedMain = false;
    public String mobileNumber;
    public String message = "";
    private ImportAndExportDb importExportDb;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched by request code; code 1205 goes to the restore confirmation only
        // when the user returned RESULT_OK.
        if (requestCode == SAFBase.CREATE_DOCUMENT_REQUEST) {
            importExportDb.importPickedFile(data);
        } else if (requestCode == 1205 && resultCode == RESULT_OK) {
            importExportDb.showRestoreConfirmation(data);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 117) {
                if (Environment.isExternalStorageManager()) {
                    importExportDb.requestStoragePermission(true);
                } else {
                    Toast.makeText(this, "برای بازیابی اطلاعات آن مجوز دریافت نشد.", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 118) {
                if (Environment.isExternalStorageManager()) {
                    importExportDb.requestStoragePermission(false);
                } else {
                    Toast.makeText(this, "برای ذخیره اطلاعات چک ها مجوز دریافت نشد.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        setContentView(R.layout.activity_login);
        // Reset on every creation of this screen, before any fragment is shown.
        SharedPrefManager.putBoolean("isMainLog", false);
        importExportDb = new ImportAndExportDb(this);
        context = this;

        // getExtras returns null when the intent carries no extras, so the exception is caught and
        // the default applied; with no extras, isSplash is true and forcedMain false.
        try {
            isSplash = getIntent().getExtras().getBoolean("isSplash", true);
        } catch (Exception e) {
            isSplash = true;
        }
        try {
            forcedMain = getIntent().getExtras().getBoolean("ForcedMain", false);
        } catch (Exception e) {
            forcedMain = false;
        }
        // The callback is enabled from the start, so it replaces the default back behavior for the
        // whole life of the activity.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (step == 1) {
                            if (isSplash) {
                                // When opened from a splash, back closes this activity and those
                                // below it in the task rather than returning to them.
                                finishAffinity();
                            } else {
                                finish();
                                ActivityAmination.playExitAnimation(context);
                            }
                        } else if (step == 2) {
                            // Back from step 2 swaps the SMS login fragment back in instead of
                            // leaving the screen.
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
                                    .replace(R.id.b7, FragmentLoginSms.newInstance()).commit();
                        }
                        else if (step == 3) {
                            if (isSplash) {
                                // A missing HasDataServer value opens MainActivity, the string
                                // "false" opens SyncServerDataToAppActivity, and any other value
                                // also opens MainActivity.
                                if (SharedPreferencesUtil.readStringSetting(context, "HasDataServer") == null)
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                else if (SharedPreferencesUtil.readStringSetting(context, "HasDataServer").equals("false"))
                                    startActivity(new Intent(LoginActivity.this, SyncServerDataToAppActivity.class));
                                else
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            } else {
                                finish();
                                ActivityAmination.playExitAnimation(context);
                            }
                        }
                    }
                }
        );

        // A stored mobile number that passes validation goes straight to the profile fragment; a
        // missing or invalid one starts at the SMS login fragment.
        if (SharedPreferencesUtil.readStringSetting(context, "mobile") != null && Validation.isValidMobile(SharedPreferencesUtil.readStringSetting(context, "mobile"))) {
            if (Validation.isValidMobile(SharedPreferencesUtil.readStringSetting(context, "mobile"))) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
                        .replace(R.id.b7, FragmentProfile.newInstance()).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
                    .replace(R.id.b7, FragmentLoginSms.newInstance()).commit();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Backup starts only when Update.updateMode is 4, in addition to the request code and the
        // EasyPermissions.hasPermissions result.
        if (requestCode == 115 && EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Update.updateMode == 4)
            importExportDb.startBackup();
        // Request 116 starts an import only once read storage permission is held.
        if (requestCode == 116 && EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            importExportDb.startImport();

        // Requests 117 and 118 here mirror the API R branch of onActivityResult but test
        // READ_EXTERNAL_STORAGE. They resume the helper with true or false, or show a short toast
        // when the permission is missing.
        if (requestCode == 117) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "برای بازیابی اطلاعات آن مجوز دریافت نشد.", Toast.LENGTH_SHORT).show();
            } else {
                importExportDb.requestStoragePermission(true);
            }
        }
        if (requestCode == 118) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "برای ذخیره اطلاعات چک ها مجوز دریافت نشد.", Toast.LENGTH_SHORT).show();
            } else {
                importExportDb.requestStoragePermission(false);
            }
        }
    }

}

/*
 * Shows a checklist of three device settings: notification permission, exemption from battery
 * optimization, and auto-start. Each row gets a status glyph and colour, and tapping a row opens a
 * help bottom sheet. refreshPermissionStatus fills the rows and the two grant flags, which the
 * click listeners then read. It runs in onCreate and twice on every resume, so changes made in
 * system settings show up when the user returns. A denied permission request with code 10001 sends
 * the user to the app's notification settings page.
 */
package ir.evridex.app.views.wizardPermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityWizardPermissionBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AutoStartBackground;
import ir.evridex.app.utility.BottomSheet.AlertBottomHelpByAnimationSheet;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;

public class WizardPermissionActivity extends AppCompatActivity {

    ActivityWizardPermissionBinding binding;
    /**
     * Last known grant state of notifications and of the battery exemption, written by
     * refreshPermissionStatus; when a flag is true, tapping its row only shows a toast instead of
     * the help sheet.
     */
    boolean
            notificationGranted=false,
            batteryGranted=false
            ;

    private void setClickListeners() {
        // codeErrorView serves as a back control here.
        binding.codeErrorView.setOnClickListener(v1 -> onBackPressed());
        binding.notificationButton.setOnClickListener(view -> {
            if (notificationGranted){
                Toast.makeText(this, "مجوز دسترسی از قبل اعطا شده است، نیازی به تلاش مجدد نیست.", Toast.LENGTH_SHORT).show();
            }
            else
                AlertBottomHelpByAnimationSheet.showHelpSheet(this,"notification");
        });
        binding.batteryButton.setOnClickListener(view -> {
            if (batteryGranted){
                Toast.makeText(this, "مجوز دسترسی از قبل اعطا شده است، نیازی به تلاش مجدد نیست.", Toast.LENGTH_SHORT).show();
            }
            else
                AlertBottomHelpByAnimationSheet.showHelpSheet(this,"battery");
        });
        // The auto-start row has no granted flag, so every tap opens its help sheet, with this
        // activity passed as the extra argument.
        binding.autoStartButton.setOnClickListener(view -> {
            AlertBottomHelpByAnimationSheet.showHelpSheetWithPermission(this,"autoStartBackground",this);
        });
    }


    public void refreshPermissionStatus() {
        try {
            // On devices without auto-start support the row's button and status view are hidden,
            // but the delayed auto-start check below still writes to dateErrorView.
            if (!AutoStartBackground.isAutoStartAvailable()) {
                binding.autoStartButton.setVisibility(View.GONE);
                binding.autoStartStatusView.setVisibility(View.GONE);
            }

            // The notification check runs right away, so notificationGranted is current as soon as
            // this method returns.
            if (!Validation.isNotificationPermissionGranted(this)){
                notificationGranted=false;
                binding.sayadIdErrorView.setText("\ue9b2");
                binding.sayadIdErrorView.setTextColor(getResources().getColor(R.color.k));
            }
            else {
                notificationGranted=true;
                binding.sayadIdErrorView.setText("\ue96a");
                binding.sayadIdErrorView.setTextColor(getResources().getColor(R.color.n));
            }

            WizardPermissionActivity context = this;
            // Runs 500 ms later on the calling thread's looper; until then batteryGranted keeps
            // its previous value, and anything this runnable throws is outside the surrounding
            // try.
            new android.os.Handler().postDelayed(() -> {
                if (!Validation.isIgnoringBatteryOptimizations(context)) {
                    batteryGranted=false;
                    binding.ownerTypeErrorView.setText("\ue9b2");
                    binding.ownerTypeErrorView.setTextColor(getResources().getColor(R.color.k));

                } else {
                    batteryGranted=true;
                    binding.ownerTypeErrorView.setText("\ue96a");
                    binding.ownerTypeErrorView.setTextColor(getResources().getColor(R.color.n));
                }
            }, 500);


            // Auto-start status is only shown, never stored in a field, which is why its listener
            // cannot skip the help sheet.
            new android.os.Handler().postDelayed(() -> {
                if (!Validation.isAutoStartAllowed(context)) {
                    binding.dateErrorView.setText("\ue9b2");
                    binding.dateErrorView.setTextColor(getResources().getColor(R.color.k));
                }
                else {
                    binding.dateErrorView.setText("\ue96a");
                    binding.dateErrorView.setTextColor(getResources().getColor(R.color.n));
                }
            }, 500);

        }
        catch (Exception e){


        }
    }


    /**
     * Opens the system notification settings for this app as a new task; the package is supplied
     * under both the app_package/app_uid keys and the android.provider.extra.APP_PACKAGE key, so
     * whichever key the settings screen reads is present.
     */
    public void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("app_package", this.getPackageName());
        intent.putExtra("app_uid", this.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
        this.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before refreshPermissionStatus and setClickListeners, since
        // both go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wizard_permission);
        FirebaseAnalytic.sendEvent("WizardPermissionActivity", this);
        UtilsStatusBar.setStatusBarStyle(false, WizardPermissionActivity.this, getResources().getColor(R.color.z), false);
        refreshPermissionStatus();
        setClickListeners();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denial or an empty result array for request 10001 both lead to the settings page; an
        // interrupted request arrives with an empty array.
        if (requestCode == 10001 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            openNotificationSettings();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPermissionStatus();
        // Checks once now and once again after 500 ms, and each call queues its own two delayed
        // checks, so the rows settle about a second after resuming.
        new android.os.Handler().postDelayed(() -> refreshPermissionStatus(), 500);
    }




}

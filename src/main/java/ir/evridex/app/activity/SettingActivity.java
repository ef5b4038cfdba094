/*
 * Runs the settings screen: it reads stored preferences to fill labels and switches, wires each
 * row to a bottom sheet, another activity or a local toggle, and writes the user's choices back
 * through SharedPreferencesUtil. onCreate binds the layout, looks up the views and attaches
 * listeners, then starts a profile fetch. That fetch's callback stores the profile fields and a
 * completion count, which updateCompleteStepUi turns into card colours. onResume recreates the
 * backup helper and re-reads stored state, so changes made in sheets or other screens show on
 * return. Backup and restore go through ImportAndExportDb, and onActivityResult and
 * onRequestPermissionsResult route request codes back into it.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ProfileUserInfoModel;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.Repositoryes.UserInfoRepository;
import ir.evridex.app.api.UrlClass;
import ir.evridex.app.database.ImportAndExportDb;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.databinding.ActivitySettingBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.util.saf.SAFBase;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.AddCommentBottomSheet;
import ir.evridex.app.utility.BottomSheet.AlertBottomHelpByAnimationSheet;
import ir.evridex.app.utility.BottomSheet.ConvertRialTomanBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConvertUrlTestBottomSheet;
import ir.evridex.app.utility.BottomSheet.InvitationCodeBottomSheet;
import ir.evridex.app.utility.BottomSheet.SelectRingtonesAlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.SetFingerPrintBottomSheet;
import ir.evridex.app.utility.BottomSheet.SetInvitationCodeBottomSheet;
import ir.evridex.app.utility.BottomSheet.SetPasswordAppDeleteOrEditBottomSheet;
import ir.evridex.app.utility.BottomSheet.VolumeAlarmSettingBottomSheet;
import ir.evridex.app.utility.BottomSheet.setPassword.SetPasswordAppBottomSheet;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.CheckLoginOrProfile;
import ir.evridex.app.utility.SettingAlert.Ringtones;
import ir.evridex.app.utility.SettingAlert.Vibration;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

import java.util.concurrent.Executor;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Views are held both as fields filled by findViews and through the data-binding object, and the
 * listeners use both.
 */
public class SettingActivity extends AppCompatActivity {
    TextView btnBack;
    TextView tvUserName, tvMobile, tvVersion, tvPasswordLabel, tvLastSync;
    Switch switchFingerPrint;
    Switch switchVibration;
    ConstraintLayout layoutFingerPrint, layoutPassword, layoutCurrency, layoutEducation, layoutComment,
            layoutContactUs, layoutPrivacy, layoutTerms, layoutAboutUs,
            layoutInvitationCode, layoutSetInvitationCode,
            layoutImportBackup, layoutBackup, layoutRingtones, layoutVolume, layoutVibration,
            layoutLastSync;
    /**
     * Set by DataBindingUtil.setContentView in onCreate, and used for the option row and the three
     * status cards.
     */
    ActivitySettingBinding binding;
    CardView cardNotification;
    TextView tvCurrencyUnit;
    /**
     * Replaced with a new instance on every onResume. The listeners read the field at click time,
     * so they always use the latest instance. It stays null until the first onResume, which runs
     * before any user click can arrive.
     */
    private ImportAndExportDb importExportDb;

    private void openAboutUs() {
        FirebaseAnalytic.sendEvent("AboutUs_Menu",this);
        Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
        startActivity(intent);
        ActivityAmination.applyTransition(this);

    }

    /**
     * The row click drives the switch, so the new state is the opposite of the switch's current
     * checked state. enableVibration also gives a 500 ms vibration as feedback, while disabling is
     * silent.
     */
    private void toggleVibration() {
        if (switchVibration.isChecked()) {
            disableVibration();
        } else {
            enableVibration();
        }
    }

    private void updateCurrencyUnit() {
        // The label comes only from the stored currency preference. The currency sheet opened from
        // layoutCurrency can also update the label directly through its callback.
        if (convertTomanToRial.isRialCurrency(this)) {
            tvCurrencyUnit.setText("واحد پولی: ریال");
        } else {
            tvCurrencyUnit.setText("واحد پولی: تومان");
        }
    }

    /**
     * Fingerprint unlock depends on an app password. When no password exists, the stored flag is
     * forced to "false", so a flag left over from before the password was removed cannot stay
     * active. With a password set, only the exact string "true" checks the switch; a missing or
     * any other value leaves it off.
     */
    private void updateFingerPrintSwitch() {
        if (CheckFingerPrint.hasPassword(this)) {
            String stat = SharedPreferencesUtil.readStringSetting(this, "FingerPrintApp");
            if (stat != null && stat.equals("true")) {
                switchFingerPrint.setChecked(true);
            } else {
                switchFingerPrint.setChecked(false);
            }
        } else {
            switchFingerPrint.setChecked(false);
            SharedPreferencesUtil.saveString(SettingActivity.this, "FingerPrintApp", "false");
        }
    }

    private void updateVibrationSwitch() {
        // readBooleanSetting returns a nullable Boolean, so the null check must come before the
        // value is unboxed in the inner if. A missing key is treated as off.
        if (SharedPreferencesUtil.readBooleanSetting(this, "VibrationAlert") != null) {
            if (SharedPreferencesUtil.readBooleanSetting(this, "VibrationAlert")) {
                switchVibration.setChecked(true);
            } else {
                switchVibration.setChecked(false);
            }
        } else {
            switchVibration.setChecked(false);
        }
    }

    private void openContactUs() {
        FirebaseAnalytic.sendEvent("ContactUs_Menu",this);
        Intent intent = new Intent(SettingActivity.this, ContactUsActivity.class);
        startActivity(intent);
        ActivityAmination.applyTransition(this);

    }

    private void openEducation() {
        FirebaseAnalytic.sendEvent("Education" , this);
        Intent intent = new Intent(SettingActivity.this, WizardPermissionActivity.class);
        startActivity(intent);
        ActivityAmination.applyTransition(this);

    }

    private void openPrivacy() {
        FirebaseAnalytic.sendEvent("PrivacyPolicy_Menu",this);
        Intent intent = new Intent(SettingActivity.this, PrivacyActivity.class);
        startActivity(intent);
        ActivityAmination.applyTransition(this);

    }

    /**
     * The stored text is shown only when it is longer than 7 characters. For example, a
     * 7-character value hides the row and an 8-character value shows it. A missing key also hides
     * the row.
     */
    private void updateLastSync() {
        if (SharedPreferencesUtil.readStringSetting(this, "LastSync") != null) {
            if (SharedPreferencesUtil.readStringSetting(this, "LastSync").length() > 7) {
                tvLastSync.setText(SharedPreferencesUtil.readStringSetting(this, "LastSync"));
            } else {
                layoutLastSync.setVisibility(View.GONE);
            }
        } else {
            layoutLastSync.setVisibility(View.GONE);
        }
    }

    private void openTerms() {
        FirebaseAnalytic.sendEvent("Terms_Menu",this);
        Intent intent = new Intent(SettingActivity.this, TermsActivity.class);
        startActivity(intent);
        ActivityAmination.applyTransition(this);

    }

    private void enableVibration() {
        switchVibration.setChecked(true);
        SharedPreferencesUtil.saveBoolean(SettingActivity.this, "VibrationAlert", true);
        // Vibrates for 500 ms when the option is turned on, so the user feels the new setting at
        // once.
        Vibration.vibrate(SettingActivity.this, 500);
    }

    private void disableVibration() {
        switchVibration.setChecked(false);
        SharedPreferencesUtil.saveBoolean(SettingActivity.this, "VibrationAlert", false);
    }

    /**
     * Maps the stored count from saveCompleteStep onto the three cards and the status text. The
     * value 0, and any other value outside 1 to 3, falls into the final branch, which uses the
     * same colours and text as step 1. Only step 3 switches the status text to its second wording.
     */
    private void updateCompleteStepUi() {
        // Read again on every onResume, so the cards reflect the last stored count even before the
        // profile fetch returns.
        int completeStep = SharedPreferencesUtil.readIntegerSetting(this, "completeStep");

        if (completeStep == 1) {
            binding.accountCard.setCardBackgroundColor(getResources().getColor(R.color.P));
            binding.notificationCard.setCardBackgroundColor(getResources().getColor(R.color.H));
            binding.themeCard.setCardBackgroundColor(getResources().getColor(R.color.H));
            binding.statusText.setText("در انتظار تکمیل");
            binding.statusText.setTextColor(getResources().getColor(R.color.P));
        } else if (completeStep == 2) {
            binding.accountCard.setCardBackgroundColor(getResources().getColor(R.color.L));
            binding.notificationCard.setCardBackgroundColor(getResources().getColor(R.color.L));
            binding.themeCard.setCardBackgroundColor(getResources().getColor(R.color.H));
            binding.statusText.setText("در انتظار تکمیل");
            binding.statusText.setTextColor(getResources().getColor(R.color.L));
        } else if (completeStep == 3) {
            binding.accountCard.setCardBackgroundColor(getResources().getColor(R.color.K));
            binding.notificationCard.setCardBackgroundColor(getResources().getColor(R.color.K));
            binding.themeCard.setCardBackgroundColor(getResources().getColor(R.color.K));
            binding.statusText.setText("تکمیل شده");
            binding.statusText.setTextColor(getResources().getColor(R.color.K));
        } else {
            binding.accountCard.setCardBackgroundColor(getResources().getColor(R.color.P));
            binding.notificationCard.setCardBackgroundColor(getResources().getColor(R.color.H));
            binding.themeCard.setCardBackgroundColor(getResources().getColor(R.color.H));
            binding.statusText.setText("در انتظار تکمیل");
            binding.statusText.setTextColor(getResources().getColor(R.color.P));
        }
    }

    /**
     * Counts how many of three profile sections are filled, giving 0 to 3. Text fields count only
     * when non-empty, and numeric ids only when greater than zero. For example: first and last
     * name set gives 1; national code empty gives no point for the second section; job id 4 with a
     * non-empty activity title gives 1 more. That stores 2.
     */
    private void saveCompleteStep(ResponsUpdateProfile userInfoModel) {
        ProfileUserInfoModel result = userInfoModel.getResult();

        boolean basicInfoDone = !TextUtils.isEmpty(result.getFirstName()) &&
                !TextUtils.isEmpty(result.getLastName());

        // All six conditions must hold; a single zero id or one empty text leaves this section
        // unfinished.
        boolean locationDone = !TextUtils.isEmpty(result.getNationalCode()) &&
                result.getProvinceIdRef() > 0 &&
                result.getCityIdRef() > 0 &&
                result.getGender() > 0 &&
                !TextUtils.isEmpty(result.getBirthDate()) &&
                result.getMeetMethodId() > 0;

        boolean professionDone = result.getJobId() > 0 &&
                !TextUtils.isEmpty(result.getTypeActivityTitle());

        int completeStep = 0;

        if (basicInfoDone) completeStep++;
        if (locationDone) completeStep++;
        if (professionDone) completeStep++;

        // The count is stored before the UI is refreshed, because updateCompleteStepUi reads it
        // back from preferences rather than taking it as an argument.
        SharedPreferencesUtil.saveInteger(this, "completeStep", completeStep);

        updateCompleteStepUi();
    }

    /**
     * Called from onResume, so the banner disappears once the permission has been granted in
     * system settings. The click listener is attached only while the banner is visible.
     */
    private void showNotificationBanner() {
        if (Validation.isNotificationPermissionGranted(this)) {
            cardNotification.setVisibility(View.GONE);
        } else {
            cardNotification.setVisibility(View.VISIBLE);

            cardNotification.setOnClickListener(v -> AlertBottomHelpByAnimationSheet.showHelpSheet(this, "notification"));
        }
    }


    /**
     * Must run after setContentView in onCreate, since every lookup needs the inflated layout.
     * Later methods assume these fields are non-null.
     */
    private void findViews() {
        btnBack = findViewById(R.id.x4);
        tvUserName = findViewById(R.id.rd);
        tvMobile = findViewById(R.id.id);
        tvVersion = findViewById(R.id.W3);
        tvPasswordLabel = findViewById(R.id.rj);
        switchFingerPrint = findViewById(R.id.mh);
        switchVibration = findViewById(R.id.lh);
        layoutFingerPrint = findViewById(R.id.A);
        layoutPassword = findViewById(R.id.C);
        layoutEducation = findViewById(R.id.z);
        tvCurrencyUnit = findViewById(R.id.bj);
        layoutCurrency = findViewById(R.id.y);
        layoutComment = findViewById(R.id.G);
        layoutContactUs = findViewById(R.id.x);
        layoutPrivacy = findViewById(R.id.D);
        layoutTerms = findViewById(R.id.H);
        layoutAboutUs = findViewById(R.id.s);
        layoutInvitationCode = findViewById(R.id.E);
        layoutSetInvitationCode = findViewById(R.id.F);
        layoutImportBackup = findViewById(R.id.B);
        layoutBackup = findViewById(R.id.w);
        layoutRingtones = findViewById(R.id.t);
        layoutVolume = findViewById(R.id.v);
        layoutVibration = findViewById(R.id.u);
        layoutLastSync = findViewById(R.id.S1);
        tvLastSync = findViewById(R.id.Ph);

        cardNotification = findViewById(R.id.l9);
    }

    /**
     * Builds a prompt whose success callback flips the fingerprint flag. The new value is chosen
     * from the switch's state at the moment of success, so one successful scan turns the feature
     * off if it was on, and on if it was off. The prompt is shown only when hasPassword is true;
     * with false it is built but never displayed.
     */
    private void authenticateFingerPrint(boolean hasPassword) {

        Executor executor = ContextCompat.getMainExecutor(SettingActivity.this);

        final BiometricPrompt biometricPrompt = new BiometricPrompt(SettingActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only this error code opens the enrolment sheet. Every other error and every
                // failed attempt just falls through to the superclass with no change to the stored
                // flag.
                int NO_FINGERPRINTS_ENROLLED = 11;
                if (errorCode == NO_FINGERPRINTS_ENROLLED) {
                    SetFingerPrintBottomSheet.showSheet(SettingActivity.this);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (switchFingerPrint.isChecked()) {
                    FirebaseAnalytic.sendEvent("FingerPrintApp_Deactive", SettingActivity.this);
                    SharedPreferencesUtil.saveString(SettingActivity.this, "FingerPrintApp", "false");
                    switchFingerPrint.setChecked(false);

                } else {
                    FirebaseAnalytic.sendEvent("FingerPrintApp_Active", SettingActivity.this);
                    SharedPreferencesUtil.saveString(SettingActivity.this, "FingerPrintApp", "true");
                    switchFingerPrint.setChecked(true);
                }
            }
        });

        // The builder requires a non-empty negative button text here, because device-credential
        // fallback is not allowed. Tapping the button ends in onAuthenticationError without
        // changing the flag.
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("فعال یا غیر فعال سازی اثر انگشت")
                .setSubtitle("برای فعال یا غیر فعال سازی، حسگر اثر انگشت را لمس کنید")
                .setNegativeButtonText("انصراف")
                .build();
        if (hasPassword) {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    private void setClickListeners() {
        // The sheet gets the label's setText as its callback, so the label updates as soon as the
        // user picks a unit, without a reread from preferences.
        layoutCurrency.setOnClickListener(v ->
                ConvertRialTomanBottomSheet.showRialTomanSheet(SettingActivity.this, tvCurrencyUnit::setText)
        );
        // The checks run in order: a password must exist first, then biometric capability. Only
        // when both pass is the prompt shown; otherwise one of the two alerts appears.
        layoutFingerPrint.setOnClickListener(v -> {
            if (!CheckFingerPrint.hasPassword(SettingActivity.this)) {
                Alert.showWithView(SettingActivity.this, v, "ابتدا باید رمز عبور تعیین شود.");
                return;
            }

            if (CheckFingerPrint.canUseBiometric(SettingActivity.this)) {
                authenticateFingerPrint(true);
                return;
            }

            Alert.showWithView(SettingActivity.this, v, "دستگاه شما قابلیت اثر انگشت را پشتیبانی نمی‌کند.");
        });
        // Offers the edit-or-delete sheet when a password exists and the create sheet otherwise.
        // Both receive this activity twice, once as the context and once as a second argument.
        layoutPassword.setOnClickListener(v -> {
            if (CheckFingerPrint.hasPassword(SettingActivity.this)) {
                SetPasswordAppDeleteOrEditBottomSheet.show(SettingActivity.this, SettingActivity.this);
            } else {
                SetPasswordAppBottomSheet.showFromSetting(SettingActivity.this, SettingActivity.this);
            }
        });
        layoutEducation.setOnClickListener(v -> openEducation());
        layoutComment.setOnClickListener(v -> AddCommentBottomSheet.show(SettingActivity.this));
        layoutContactUs.setOnClickListener(v -> openContactUs());
        layoutPrivacy.setOnClickListener(v -> openPrivacy());
        layoutTerms.setOnClickListener(v -> openTerms());
        layoutAboutUs.setOnClickListener(v -> openAboutUs());
        layoutInvitationCode.setOnClickListener(v -> {
            // A missing key and an empty string are both treated as "no code received", and the
            // sheet is not opened.
            if (SharedPreferencesUtil.readStringSetting(this, "myReferralCode") == null ||
                    SharedPreferencesUtil.readStringSetting(this, "myReferralCode").equals("")) {
                Alert.showWithView(this, v, "کد دعوت دریافت نشده است.");
                return;
            }
            InvitationCodeBottomSheet.showInvitationCode(SettingActivity.this);
        });
        layoutSetInvitationCode.setOnClickListener(v -> SetInvitationCodeBottomSheet.showSheet(SettingActivity.this));
        // Uses applyTransition, while the system back key in onBackPressed uses
        // applyBackTransition.
        btnBack.setOnClickListener(v -> {
            finish();
            ActivityAmination.applyTransition(this);

        });
        // Opens LoginActivity with isSplash set to false.
        binding.optionsLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isSplash", false);
            startActivity(intent);
            ActivityAmination.applyTransition(this);

        });
        // The analytics event is sent before the check, so it fires even when no reminders exist.
        // The backup starts only when hasReminders finds at least one.
        layoutBackup.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Bakup_Menu", SettingActivity.this);
            if (hasReminders()) {
                importExportDb.startBackup();
            } else {
                Alert.showMessage(this, "چکی جهت خروجی گرفتن موجود نمی‌باشد.");
            }
        });
        // Import starts without the reminder check used for backup, and the event is logged after
        // the import call.
        layoutImportBackup.setOnClickListener(v -> {
            importExportDb.startImport();
            FirebaseAnalytic.sendEvent("ImportFromBakup_Menu", SettingActivity.this);
        });
        layoutRingtones.setOnClickListener(v -> SelectRingtonesAlertBottomSheet.showSelector(SettingActivity.this));
        layoutVolume.setOnClickListener(v -> VolumeAlarmSettingBottomSheet.showIn(SettingActivity.this));
        layoutVibration.setOnClickListener(v -> toggleVibration());
    }

    /**
     * Every exception is swallowed. In the mobile-only branch, a null or empty stored name shows
     * the not-registered text.
     */
    private void loadUserInfo(Context context) {
        try {
            if (CheckLoginOrProfile.isProfileComplete(context)) {
                tvMobile.setText(SharedPreferencesUtil.readStringSetting(context, "mobile"));
                tvUserName.setText(SharedPreferencesUtil.readStringSetting(context, "firstName") + " " + SharedPreferencesUtil.readStringSetting(context, "lastName"));
            } else if (CheckLoginOrProfile.hasMobile(context)) {
                tvMobile.setText(SharedPreferencesUtil.readStringSetting(context, "mobile"));
                if (TextUtils.isEmpty(SharedPreferencesUtil.readStringSetting(context, "firstName")) || TextUtils.isEmpty(SharedPreferencesUtil.readStringSetting(context, "lastName"))) {
                    tvUserName.setText("ثبت نشده");
                } else {
                    tvUserName.setText(SharedPreferencesUtil.readStringSetting(context, "firstName") + " " + SharedPreferencesUtil.readStringSetting(context, "lastName"));
                }
            } else if (!CheckLoginOrProfile.hasMobile(context)) {
                tvMobile.setText("");
                tvUserName.setText("برای استفاده کامل لطفا وارد شوید");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Public, and it also calls updateFingerPrintSwitch, so a password change refreshes both the
     * label and the fingerprint flag in one call.
     */
    public void updatePasswordLabel() {
        if (!CheckFingerPrint.hasPassword(SettingActivity.this)) {
            tvPasswordLabel.setText("ثبت رمز عبور جدید");
        } else {
            tvPasswordLabel.setText("ویرایش یا حذف رمز عبور");
        }
        updateFingerPrintSwitch();
    }


    private void setVersionInfo() {
        try {
            // Reading this app's own package info. If the lookup throws, the stack trace is
            // printed and the label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText("نسخه  " + packageInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When Update.updateEnabled is false, the version text is replaced by the environment name
        // derived from the current base URL.
        if (!Update.updateEnabled) {
            tvVersion.setText(UrlClass.getEnvironmentName(UrlClass.getBaseUrl()));
        }
        // A long press shows the current label as a toast when updates are enabled, and otherwise
        // opens the URL test sheet. Returning false leaves the long press unconsumed.
        tvVersion.setOnLongClickListener(v -> {
            if (Update.updateEnabled) {
                Toast.makeText(SettingActivity.this, tvVersion.getText().toString(), Toast.LENGTH_SHORT).show();
            } else {
                ConvertUrlTestBottomSheet.showUrlTestSheet(SettingActivity.this);
            }
            return false;
        });

    }

    /**
     * Called when the notification permission request (code 10001) is denied. The intent carries
     * the package both as the older "app_package"/"app_uid" extras and as the
     * android.provider.extra.APP_PACKAGE extra that newer Android releases read.
     * FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public void openNotificationSettings() {
        Intent intent = new Intent();

        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("app_package", getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());

        startActivity(intent);
    }

    public boolean hasReminders() {
        try {
            // True only when the query returns at least one reminder. Any exception, including a
            // failure to open the database, makes the method return false, and the backup row then
            // shows its "nothing to export" message.
            return new RemindercheckDBhelper(myApp.databaseHandler.context).getUnsetStatusReminders().size() != 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The request runs through UserInfoRepository. The callback copies each profile field into
     * preferences and then recomputes the completion count, which also refreshes the cards.
     */
    public void fetchUserProfile() {
        UserInfoRepository userInfoRepository = new UserInfoRepository();
        userInfoRepository.getProfile(this, userInfoModel -> {
            SharedPreferencesUtil.saveString(SettingActivity.this, "firstName", userInfoModel.getResult().getFirstName());
            SharedPreferencesUtil.saveString(SettingActivity.this, "lastName", userInfoModel.getResult().getLastName());
            SharedPreferencesUtil.saveInteger(SettingActivity.this, "cityId", userInfoModel.getResult().getCityIdRef());
            SharedPreferencesUtil.saveInteger(SettingActivity.this, "provinceId", userInfoModel.getResult().getProvinceIdRef());
            SharedPreferencesUtil.saveString(SettingActivity.this, "mobile", userInfoModel.getResult().getMobile());
            // Gender is written only when it is non-zero, so an earlier stored value is not
            // overwritten by a zero from the server.
            if (userInfoModel.getResult().getGender() != 0) {
                SharedPreferencesUtil.saveInteger(SettingActivity.this, "gender", userInfoModel.getResult().getGender());
            }
            SharedPreferencesUtil.saveString(SettingActivity.this, "nationalCode", userInfoModel.getResult().getNationalCode());
            SharedPreferencesUtil.saveString(SettingActivity.this, "email", userInfoModel.getResult().getEmail());
            SharedPreferencesUtil.saveString(SettingActivity.this, "birthDate", userInfoModel.getResult().getBirthDate());
            SharedPreferencesUtil.saveInteger(SettingActivity.this, "meetMethodId", userInfoModel.getResult().getMeetMethodId());
            SharedPreferencesUtil.saveInteger(SettingActivity.this, "jobId", userInfoModel.getResult().getJobId());
            SharedPreferencesUtil.saveString(SettingActivity.this, "typeActivityTitle", userInfoModel.getResult().getTypeActivityTitle());

            saveCompleteStep(userInfoModel);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The document-request branch forwards the intent to importPickedFile without checking
        // resultCode, while request 1205 is handled only on RESULT_OK.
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

    /**
     * Finishes with applyBackTransition instead of relying on the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.applyBackTransition(SettingActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated through data binding so that binding and findViewById share the
        // same view tree.
        binding = DataBindingUtil.setContentView(SettingActivity.this
                , R.layout.activity_setting);
        UtilsStatusBar.setStatusBarStyle(false, this,
                getResources().getColor(R.color.z),
                false);
        FirebaseAnalytic.sendEvent("Open_SettingActivity", SettingActivity.this);
        findViews();
        // The steps in onCreate follow this order: views and stored state first, then the
        // listeners, then the password label. updatePasswordLabel already calls
        // updateFingerPrintSwitch, so the later direct call repeats it. fetchUserProfile answers
        // through a callback, so the completion cards may change after onCreate returns.
        loadUserInfo(this);
        updateVibrationSwitch();
        updateCurrencyUnit();
        setClickListeners();
        setVersionInfo();
        updatePasswordLabel();
        fetchUserProfile();
        updateFingerPrintSwitch();
        new Ringtones(this).getRingtones();
        authenticateFingerPrint(false);
        updateLastSync();

    }

    /**
     * The request codes are checked by independent if blocks rather than an else chain. For 115 to
     * 118, the decision comes from the current permission state via EasyPermissions, not from
     * grantResults. For 118, the check is on READ_EXTERNAL_STORAGE, as it is for 117.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 115) {
            if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                importExportDb.startBackup();
            }
        }
        if (requestCode == 116) {
            if (EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                importExportDb.startImport();
            }
        }
        if (requestCode == 117) {
            if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                Toast.makeText(this, "برای بازیابی اطلاعات آن مجوز دریافت نشد.", Toast.LENGTH_SHORT).show();
            } else {
                importExportDb.requestStoragePermission(true);
            }
        }
        if (requestCode == 118) {
            if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                Toast.makeText(this, "برای ذخیره اطلاعات چک ها مجوز دریافت نشد.", Toast.LENGTH_SHORT).show();
            } else {
                importExportDb.requestStoragePermission(false);
            }
        }
        if (requestCode == 10001) {
            // An empty result array, as well as a denial of the first permission, sends the user
            // to the system notification settings.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                openNotificationSettings();
            }
        }

    }

    /**
     * Runs after onCreate and again after every return to the screen. It rebuilds the backup
     * helper and reloads the user info, password label, fingerprint switch, notification banner
     * and completion cards from stored state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        importExportDb = new ImportAndExportDb(this);
        loadUserInfo(this);
        updatePasswordLabel();
        updateFingerPrintSwitch();
        showNotificationBanner();
        updateCompleteStepUi();
    }
}

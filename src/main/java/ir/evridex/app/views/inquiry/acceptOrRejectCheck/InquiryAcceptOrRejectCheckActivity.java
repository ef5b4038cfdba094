/*
 * Collects a Sayad id and a confirming party held as a UserCheckModel, then checks both. If they
 * pass, it either sends the inquiry through InquiryAcceptOrRejectRepository or first shows
 * InquiryResultBottomSheet with a price note. The Sayad id can be typed, scanned through the
 * registered launcher, or prefilled from intent extras. The party starts as the user's own saved
 * name and national code, can be overwritten by intent extras, and can be replaced through the
 * list repository or the add sheet. In onCreate, the extras are read before the help is shown, and
 * loadUserCheckFromPrefs runs before fillFromIntent, which edits that model.
 * Constant.isSyncPending, set on back, makes onResume reload the saved party and empty the Sayad
 * field.
 */
package ir.evridex.app.views.inquiry.acceptOrRejectCheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.InquiryAcceptOrRejectRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.UserCheck.ListUserCheckRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityInquiryAcceptOrRejectCheckBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AddUserCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.InquiryResultBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.KeyboardControl;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;
import ir.evridex.app.views.main.MainActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class InquiryAcceptOrRejectCheckActivity extends AppCompatActivity {
    public ActivityInquiryAcceptOrRejectCheckBinding binding;
    /**
     * help and text come from intent extras, and helpPrice decides in canSubmitWithoutHelp whether
     * the price sheet is shown before the inquiry.
     */
    String help, text, helpPrice;
    /**
     * Set by showUserCheck and edited field by field in fillFromIntent. Submitting requires it to
     * be non-null.
     */
    public UserCheckModel userCheck;
    int saleProcessType = 0;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The callback reads binding only when a scan result
     * arrives, which is after onCreate has set it.
     */
    public ActivityResultLauncher<ScanOptions> scannerLauncher = registerForActivityResult(new ScanContract(), result -> Scanner.applyToEditText(result, this, binding.sayadInput, "Sayad"));

    /**
     * The info sheet opens by itself only while the "Help_InquiryAcceptOrReject" preference is
     * unset. The marker is saved before showing, so the sheet appears once.
     */
    private void showFirstHelp() {
        if (SharedPreferencesUtil.readStringSetting(this, "Help_InquiryAcceptOrReject") == null) {
            SharedPreferencesUtil.saveString(this, "Help_InquiryAcceptOrReject", "true");
            AlertBottomInfoSheet.showInfoSheet(this, text, help);
        }
    }

    /**
     * Each extra is read in its own try, so one failure does not skip the others, and a missing
     * extra leaves its field null. The toolbar is set up here, so text has to be read before that
     * call.
     */
    private void readIntentExtras() {
        try {
            help = getIntent().getStringExtra("Help");
        } catch (Exception ignored) {
        }
        try {
            text = getIntent().getStringExtra("Text");
        } catch (Exception ignored) {
        }
        try {
            helpPrice = getIntent().getStringExtra("HelpPrice");
        } catch (Exception ignored) {
        }
        Utils.setupToolbar(this, text, "Back");
    }

    /**
     * helpPrice must be non-null here, since equals is called on it. An empty helpPrice, or the
     * "ShowFirstHelpAcceptOrReject" preference holding "true", sends the inquiry directly; for
     * example, helpPrice "5000" with the preference unset returns false and the price sheet is
     * shown.
     */
    private boolean canSubmitWithoutHelp() {
        return helpPrice.equals("") || (SharedPreferencesUtil.readStringSetting(this, "ShowFirstHelpAcceptOrReject") != null && SharedPreferencesUtil.readStringSetting(this, "ShowFirstHelpAcceptOrReject").equals("true"));
    }

    private void setupClickListeners() {
        binding.userCheckView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_chooseUserCheck_InquiryAcceptOrRejectCheckActivity", this);
            new ListUserCheckRepository().loadForAcceptOrReject(this, true, true, this);
        });
        // A long press does the same as a tap and returns true to consume the event, so no click
        // follows it.
        binding.userCheckView.setOnLongClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_chooseUserCheck_InquiryAcceptOrRejectCheckActivity", this);
            new ListUserCheckRepository().loadForAcceptOrReject(this, true, true, this);
            return true;
        });
        binding.addUserCheckButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_addUserCheck_InquiryAcceptOrRejectCheckActivity", this);
            AddUserCheckBottomSheet.showForMode(this, 3);
        });
        binding.scannerButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Scanner_InquiryAcceptOrRejectCheckActivity", this);
            Scanner.OpenCapture(this, scannerLauncher, "اسکن شناسه صیادی");
        });
        binding.submitButton.setOnClickListener(v -> {
            // Every check runs before the decision, so all failing fields show their messages at
            // once.
            boolean ok = true;
            if (binding.userCheckView.getText().toString().isEmpty()) {
                ok = false;
                binding.userCheckError.setText("تایید کننده نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.userCheckError, 500);
                binding.userCheckView.setBackgroundResource(R.drawable.bg_input_error);
            } else {
                // Non-empty display text with no selected model is still rejected, because the
                // request is built from the userCheck object.
                if (userCheck == null) {
                    ok = false;
                    binding.userCheckError.setText("لطفا تایید کننده را از لیست انتخاب نمایید.");
                    AnimationViews.fadeInViewDown(binding.userCheckError, 500);
                    binding.userCheckView.setBackgroundResource(R.drawable.bg_input_error);
                }
            }
            if (binding.sayadInput.getText().toString().isEmpty()) {
                ok = false;
                binding.sayadError.setText("شناسه صیاد نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadError, 500);
                binding.sayadInput.setBackgroundResource(R.drawable.bg_input_error);
            } else {
                // Only the length is checked: 16 or more characters pass and 15 fail, whatever the
                // characters are.
                if (binding.sayadInput.getText().toString().length() < 16) {
                    ok = false;
                    binding.sayadError.setText("شناسه صیاد معتبر نمی‌باشد.");
                    AnimationViews.fadeInViewDown(binding.sayadError, 500);
                    binding.sayadInput.setBackgroundResource(R.drawable.bg_input_error);
                }
            }
            if (ok) {
                // If the preference or an empty price allows it, the inquiry is sent now;
                // otherwise the keyboard is hidden and the price sheet takes over the flow with
                // the same party, Sayad id and sale type.
                if (canSubmitWithoutHelp()) {
                    FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryAcceptOrRejectCheckActivity", this);
                    new InquiryAcceptOrRejectRepository().setup(this, true, true, userCheck, binding.sayadInput.getText().toString(), saleProcessType);
                } else {
                    try {
                        // A failure while hiding the keyboard is ignored so the sheet still opens.
                        KeyboardControl.hideKeyboard(binding.sayadInput, this);
                    } catch (Exception ignored) {
                    }
                    int delay = 100;
                    // The sheet is posted 100 ms after the hide request, and the lambda reads the
                    // Sayad text when it runs, not when it is posted.
                    new Handler().postDelayed(() -> InquiryResultBottomSheet.showAcceptOrRejectResult(this, helpPrice, userCheck, binding.sayadInput.getText().toString(), saleProcessType), delay);
                }
            }
        });
        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryAcceptOrRejectCheckActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, text, help);
        });

    }

    private void fillFromIntent(Intent intent) {
        // Reads the sale process type from getIntent() rather than the intent argument; onCreate
        // passes getIntent(), so both are the same.
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());

        String idTypes = intent.getStringExtra("IdTypes");
        String idCode = intent.getStringExtra("IdCode");
        String key = intent.getStringExtra("SayadId");
        String firstName = intent.getStringExtra("FirstName");
        String lastName = intent.getStringExtra("LastName");
        if (Utils.isNotEmpty(key)) binding.sayadInput.setText(key);
        // userCheck must already be non-null, which onCreate ensures by calling
        // loadUserCheckFromPrefs first; intent values then override the saved ones.
        if (Utils.isNotEmpty(idTypes)) userCheck.setIdType(idTypes);
        if (Utils.isNotEmpty(firstName)) {
            // A FirstName extra clears the saved last name so the user's surname is not shown with
            // another first name. A LastName extra, checked next, sets a new one.
            userCheck.setLastName("");
            userCheck.setFirstName(firstName);
        }
        if (Utils.isNotEmpty(lastName)) userCheck.setLastName(lastName);
        if (Utils.isNotEmpty(idCode)) userCheck.setNationalCode(idCode);
        // Refreshes the display text from the edited model, and any error while doing so is
        // swallowed.
        try {
            showUserCheck(userCheck);
        } catch (Exception ignored) {
        }
    }

    /**
     * The watchers attach 20 ms after posting, which is after onCreate has filled in the prefilled
     * values.
     */
    private void animateViews() {
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.sayadInput, false, binding.sayadError);
            AnimationViews.setupClearButton(binding.sayadInput);
            AnimationViews.applyFocusStyle(binding.sayadInput);
            AnimationViews.attachErrorWatcher(binding.userCheckView, true, binding.userCheckError);
        }, 20);
    }

    /**
     * Stores the model and shows it as first name, last name and national code in parentheses with
     * a trailing space. For example, "X", "Y" and "123" give "X Y (123) ", and a null or empty
     * last name gives "X (123) ".
     */
    public void showUserCheck(UserCheckModel userCheckModel) {
        userCheck = userCheckModel;
        if (userCheckModel.getLastName() != null) {
            if (userCheckModel.getLastName().equals("")) {
                binding.userCheckView.setText(userCheckModel.getFirstName() + " (" + userCheckModel.getNationalCode() + ") ");

            } else
                binding.userCheckView.setText(userCheckModel.getFirstName() + " " + userCheckModel.getLastName() + " (" + userCheckModel.getNationalCode() + ") ");
        } else
            binding.userCheckView.setText(userCheckModel.getFirstName() + " (" + userCheckModel.getNationalCode() + ") ");

    }

    /**
     * Builds the default party from the saved firstName, lastName and nationalCode preferences
     * with id type "realCustomer". An unset preference leaves its field null.
     */
    public void loadUserCheckFromPrefs() {
        UserCheckModel userCheck = new UserCheckModel();
        userCheck.setFirstName(SharedPreferencesUtil.readStringSetting(this, "firstName"));
        userCheck.setLastName(SharedPreferencesUtil.readStringSetting(this, "lastName"));
        userCheck.setNationalCode(SharedPreferencesUtil.readStringSetting(this, "nationalCode"));
        userCheck.setIdType("realCustomer");
        showUserCheck(userCheck);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The flag is then set and MainActivity is
        // opened through ActivityAmination.goToActivity.
        super.onBackPressed();
        Constant.isSyncPending = true;
        ActivityAmination.goToActivity(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_accept_or_reject_check);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        readIntentExtras();
        showFirstHelp();
        setupClickListeners();
        animateViews();
        // Must come before fillFromIntent, which edits userCheck in place and would otherwise act
        // on a null model.
        loadUserCheckFromPrefs();
        fillFromIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // handle back button
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the request with code 111, the scanner reopens only if the camera permission is now
        // held.
        if (requestCode == 111) if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA"))
            Scanner.OpenCapture(this, scannerLauncher, "اسکن شناسه صیادی");
    }

    @Override
    protected void onResume() {
        // While the shared flag is set, the default party is reloaded and the Sayad field emptied,
        // and clearing the flag makes this happen once.
        if (Constant.isSyncPending) {
            loadUserCheckFromPrefs();
            binding.sayadInput.setText("");
            Constant.isSyncPending = false;
        }
        // A "result_qr" extra refills the Sayad field on every resume while "is_true" is present
        // and true. Because this runs after the reset above, it overrides the clearing done in the
        // same resume.
        if (getIntent().hasExtra("is_true"))
            if (getIntent().getBooleanExtra("is_true", true))
                if (getIntent().hasExtra("result_qr"))
                    binding.sayadInput.setText(getIntent().getStringExtra(
                            "result_qr"));
        super.onResume();
    }
}

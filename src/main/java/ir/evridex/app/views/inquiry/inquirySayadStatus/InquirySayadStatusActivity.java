/*
 * Collects a 16-character Sayad cheque number and sends it to
 * GetInquiryServiceInfoRepository.loadBasic, together with the service id and sale process type
 * read from the launching intent. The number can be typed, pre-filled from the SayadId or
 * result_qr extras, or scanned through scanLauncher. onCreate binds the layout first, then reads
 * the extras, wires the buttons, schedules input styling, shows help once and pre-fills the field,
 * so every later step finds binding and the extras already set. The static Constant.isSyncPending
 * flag is lowered on create and raised on back press, and onResume consumes it by emptying the
 * field.
 */
package ir.evridex.app.views.inquiry.inquirySayadStatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquirySayadStatusModel;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityInquirySayadStatusBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Sayad cheque status inquiry, with manual entry or barcode scanning.
 */
public class InquirySayadStatusActivity extends AppCompatActivity {

    /**
     * Default service id, replaced in readIntentExtras only by a nonzero "serviceId" extra. The
     * same value feeds both the inquiry request and the history filter.
     */
    int     serviceId      = 122;
    String  infoText;
    String  helpText;
    /**
     * Filled in prefillSayadId from the launching intent and passed unchanged as the last argument
     * of the inquiry request.
     */
    int     saleProcessType = 0;

    ModelGetInquiryInfoes        inquiryInfoModel;
    ActivityInquirySayadStatusBinding binding;

    // 'this' captured in field initialiser — safe because the callback
    // only runs after onCreate has set the binding.
    public ActivityResultLauncher scanLauncher =
            registerForActivityResult(new ScanContract(),
                    result -> Scanner.applyToEditText(result, this, binding.sayadCodeInput, "Sayad"));

    /* =========================================================
       onCreate
       ========================================================= */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_sayad_status);
        UtilsStatusBar.setStatusBarStyle(false, this,
                getResources().getColor(R.color.status_bar_color), false);

        // Lowered here so that a freshly created screen keeps its pre-filled text when onResume
        // runs right after creation.
        Constant.isSyncPending = false;
        inquiryInfoModel   = new ModelGetInquiryInfoes();

        // Must come before showHelpOnce, which tests the helpText set here.
        readIntentExtras();
        setupClickListeners();
        startEntranceAnimation();
        showHelpOnce();
        prefillSayadId(getIntent());
    }

    /* =========================================================
       Intent helpers
       ========================================================= */

    /** Reads Text, Help and serviceId from Intent extras. */
    public void readIntentExtras() {
        infoText  = getIntent().getStringExtra("Text");
        helpText  = getIntent().getStringExtra("Help");
        Utils.setupToolbar(this, infoText, "Back");

        // getIntExtra falls back to 0 when the extra is missing, so 0 means keep the default. An
        // extra of 130 replaces 122; an extra of 0 leaves 122.
        int sid = getIntent().getIntExtra("serviceId", 0);
        if (sid != 0) serviceId = sid;
    }

    /* =========================================================
       UI setup
       ========================================================= */

    private void startEntranceAnimation() {
        // The Handler posts to the looper of the creating thread, here the main thread. After 20
        // ms the watcher, clear button and focus style attach, once onCreate has returned.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(
                    binding.sayadCodeInput, false, binding.titleView);
            AnimationViews.setupClearButton(binding.sayadCodeInput);
            AnimationViews.applyFocusStyle(binding.sayadCodeInput);
        }, 20);
    }

    /** Shows the help bottom-sheet only the first time; hides the help button when there is no help text. */
    private void showHelpOnce() {
        if (Utils.isNotEmpty(helpText)) {
            // A null read means the key was never saved, and saving it before showing the sheet
            // makes later launches skip it. InquirySayadStatusCbiActivity uses the same key, so
            // help seen on either screen counts for both.
            if (SharedPreferencesUtil.readStringSetting(this, "Help_InquirySayadStatus") == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquirySayadStatus", "true");
                AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
            }
        } else {
            binding.timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Pre-fills the Sayad field when an intent carries "SayadId".
     */
    private void prefillSayadId(Intent intent) {
        String sayadId = intent.getStringExtra("SayadId");
        if (Utils.isNotEmpty(sayadId)) {
            binding.sayadCodeInput.setText(sayadId);
        }
        // Reads getIntent() rather than the parameter; when called from onCreate they are the same
        // intent.
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    /* =========================================================
       Click listeners
       ========================================================= */

    private void setupClickListeners() {

        // Barcode scanner button
        binding.descriptionView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Scanner_InquirySayadStatusActivity", this);
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        });

        // Inquiry button — with field validation
        binding.dateView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Inquiry_InquirySayadStatusActivity", this);
            SendInquirySayadStatusModel sendModel = new SendInquirySayadStatusModel();

            // Two checks on the raw text. Empty text shows the first message, and text shorter
            // than 16 characters shows the length message: "12345" (5 characters) fails the second
            // check, while 16 or more characters goes on to the request. Both errors mark the
            // field with the error background.
            if (binding.sayadCodeInput.getText().toString().equals("")) {
                binding.titleView.setText("شماره صیاد چک را وارد نمایید.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_input_error);

            } else if (binding.sayadCodeInput.getText().toString().length() < 16) {
                binding.titleView.setText("شماره صیاد چک می بایست 16 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_input_error);

            } else {
                // On valid input the error label is hidden and the normal background restored
                // before the request goes out.
                binding.titleView.setVisibility(View.GONE);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
                sendModel.setChequeNumber(binding.sayadCodeInput.getText().toString());
                // The entered number reaches the repository twice: once as a plain argument after
                // the field label, and once inside the serialized send model. serviceId, infoText
                // and saleProcessType travel with it.
                new GetInquiryServiceInfoRepository().loadBasic(
                        this, serviceId, true, true, "شماره صیاد", "",
                        binding.sayadCodeInput.getText().toString(), "",
                        SendInquirySayadStatusModel.serialize(sendModel),
                        infoText, saleProcessType);
            }
        });

        // Help button
        binding.timeView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquirySayadStatusActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
        });

        // History
        binding.statusView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquirySayadStatus", this);
            // Opens the transaction list with the filter set to this screen's serviceId.
            Intent intent = new Intent(this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
    }

    /* =========================================================
       Other overrides
       ========================================================= */

    @Override
    public void onBackPressed() {
        // Raised before finishing; the onResume checks in these Sayad status screens empty the
        // field when they find it set, then lower it. MainActivity is started explicitly after
        // finish().
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onResume() {
        // Fill in a scanned QR result passed through the intent
        if (getIntent().hasExtra("is_true")
                && getIntent().getBooleanExtra("is_true", true)
                && getIntent().hasExtra("result_qr")) {
            // Because of the hasExtra guard, the true default of getBooleanExtra never applies.
            // The field is filled only when is_true is explicitly true and result_qr is present.
            binding.sayadCodeInput.setText(getIntent().getStringExtra("result_qr"));
        }

        // Clear the field when the shared flag is set
        if (Constant.isSyncPending) {
            // Runs after the QR fill, so when both apply the field ends up empty.
            binding.sayadCodeInput.setText("");
            Constant.isSyncPending = false;
        }

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a permission request with code 111, the scanner reopens only if the camera
        // permission is now held; otherwise nothing happens.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow takes the same path as the system back key, including raising the
        // flag and launching MainActivity.
        if (id == android.R.id.home) { onBackPressed(); return true; }
        return super.onOptionsItemSelected(item);
    }
}

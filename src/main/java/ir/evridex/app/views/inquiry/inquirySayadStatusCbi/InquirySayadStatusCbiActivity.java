/*
 * Offers the same Sayad cheque number screen as InquirySayadStatusActivity, reusing its layout,
 * help key and analytics event names. It sends the request through
 * CbiGetInquiryServiceInfoRepository.loadWithType, which takes one more boolean argument. Input
 * comes from typing, the SayadId or result_qr extras, or the barcode launcher, and a 16-character
 * length check gates the request. onCreate binds the layout before reading extras, wiring buttons
 * and pre-filling. The static Constant.isSyncPending flag is lowered on create and raised on back
 * press, and onResume empties the field when it finds the flag raised.
 */
package ir.evridex.app.views.inquiry.inquirySayadStatusCbi;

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
import ir.evridex.app.api.NewVersion.Repositoryes.cbiInquiryRepository.CbiGetInquiryServiceInfoRepository;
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

public class InquirySayadStatusCbiActivity extends AppCompatActivity {

    /**
     * Replaced only by a nonzero "serviceId" extra. The history filter below reads it too.
     */
    int     serviceId       = 122;
    /**
     * infoText and helpText come from the "Text" and "Help" extras. infoText titles the toolbar
     * and the help sheet and is also passed with the request.
     */
    String  infoText;
    String  helpText;
    int     saleProcessType = 0;

    ModelGetInquiryInfoes        inquiryInfoModel;
    ActivityInquirySayadStatusBinding binding;

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity is started. The callback reads binding only when a scan returns, after onCreate has
     * set it.
     */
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

        // Lowered so that a fresh screen keeps any pre-filled or scanned text when onResume runs
        // right after creation.
        Constant.isSyncPending = false;
        inquiryInfoModel = new ModelGetInquiryInfoes();

        // Sets helpText, which showHelpOnce tests a few lines later, so this call must come first.
        readIntentExtras();
        setupClickListeners();
        startEntranceAnimation();
        showHelpOnce();
        prefillSayadId(getIntent());
    }

    /* =========================================================
       Intent helpers
       ========================================================= */

    public void readIntentExtras() {
        infoText  = getIntent().getStringExtra("Text");
        helpText  = getIntent().getStringExtra("Help");
        Utils.setupToolbar(this, infoText, "Back");

        int sid = getIntent().getIntExtra("serviceId", 0);
        // getIntExtra returns 0 for a missing extra, so 0 keeps the default; an extra of 130 would
        // replace 122.
        if (sid != 0) serviceId = sid;
    }

    /* =========================================================
       UI setup
       ========================================================= */

    private void startEntranceAnimation() {
        // The 20 ms post lets onCreate finish before the error watcher, clear button and focus
        // style attach to the input.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(
                    binding.sayadCodeInput, false, binding.titleView);
            AnimationViews.setupClearButton(binding.sayadCodeInput);
            AnimationViews.applyFocusStyle(binding.sayadCodeInput);
        }, 20);
    }

    private void showHelpOnce() {
        if (Utils.isNotEmpty(helpText)) {
            // Shown only while the key is unsaved, and the key is written before the sheet opens.
            // The key is shared with InquirySayadStatusActivity, so help seen there also
            // suppresses it here.
            if (SharedPreferencesUtil.readStringSetting(this, "Help_InquirySayadStatus") == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquirySayadStatus", "true");
                AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
            }
        } else {
            // Without help text the help button is hidden.
            binding.timeView.setVisibility(View.GONE);
        }
    }

    private void prefillSayadId(Intent intent) {
        String sayadId = intent.getStringExtra("SayadId");
        if (Utils.isNotEmpty(sayadId)) {
            binding.sayadCodeInput.setText(sayadId);
            // Moves the cursor to the end of the pre-filled number, for example to position 16 for
            // a 16-character id, so typing continues after it.
            binding.sayadCodeInput.setSelection(
                    binding.sayadCodeInput.getText().toString().length());
        }
        // Uses getIntent() instead of the parameter; from onCreate both are the same intent.
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    /* =========================================================
       Click listeners
       ========================================================= */

    private void setupClickListeners() {

        // Scanner button; the scan result reaches the field through scanLauncher's callback.
        binding.descriptionView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Scanner_InquirySayadStatusActivity", this);
            Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
        });

        binding.dateView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Inquiry_InquirySayadStatusActivity", this);
            SendInquirySayadStatusModel sendModel = new SendInquirySayadStatusModel();

            // Empty text and text under 16 characters each show their own message in titleView and
            // set the error background. A 10-character entry gets the length message, while 16 or
            // more characters passes.
            if (binding.sayadCodeInput.getText().toString().equals("")) {
                binding.titleView.setText("شماره صیاد چک را وارد نمایید.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_input_error);

            } else if (binding.sayadCodeInput.getText().toString().length() < 16) {
                binding.titleView.setText("شماره صیاد چک می بایست 16 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_input_error);

            } else {
                // Valid input hides the error label and restores the normal background before the
                // request.
                binding.titleView.setVisibility(View.GONE);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_input_normal);
                sendModel.setChequeNumber(binding.sayadCodeInput.getText().toString());
                // The number is sent both as a plain argument after the field label and inside the
                // serialized model. loadWithType takes three leading booleans, all true here.
                new CbiGetInquiryServiceInfoRepository().loadWithType(
                        this, serviceId, true, true, true,
                        "شماره صیاد", "",
                        binding.sayadCodeInput.getText().toString(), "",
                        SendInquirySayadStatusModel.serialize(sendModel),
                        infoText, saleProcessType);
            }
        });

        // Help button; showHelpOnce hides it when helpText is empty, so it is reachable only when
        // help text exists.
        binding.timeView.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquirySayadStatusActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
        });

        // History
        binding.statusView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquirySayadStatus", this);
            Intent intent = new Intent(this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            // History is filtered by the serviceId this screen inquires with.
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
    }

    /* =========================================================
       Other overrides
       ========================================================= */

    @Override
    public void onBackPressed() {
        // Raised before finishing; the onResume checks in these screens empty the field when they
        // see it. MainActivity is then opened explicitly.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onResume() {
        // The hasExtra guard means getBooleanExtra's true default never applies. The QR text is
        // used only when is_true is explicitly true and result_qr exists.
        if (getIntent().hasExtra("is_true")
                && getIntent().getBooleanExtra("is_true", true)
                && getIntent().hasExtra("result_qr")) {
            binding.sayadCodeInput.setText(getIntent().getStringExtra("result_qr"));
        }

        // Checked after the QR fill, so a raised flag wins and leaves the field empty.
        if (Constant.isSyncPending) {
            binding.sayadCodeInput.setText("");
            Constant.isSyncPending = false;
        }

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 111 reopens the scanner only when the camera permission is granted.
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
        // The toolbar home arrow reuses onBackPressed, including the flag and the MainActivity
        // launch.
        if (id == android.R.id.home) { onBackPressed(); return true; }
        return super.onOptionsItemSelected(item);
    }
}

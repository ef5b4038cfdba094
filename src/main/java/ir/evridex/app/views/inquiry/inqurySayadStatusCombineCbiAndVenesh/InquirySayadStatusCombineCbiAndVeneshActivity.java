/*
 * Takes a 16-character Sayad cheque number, typed, passed in the launching intent or scanned, and
 * starts a service inquiry for it through CbiGetInquiryServiceInfoRepository. onCreate reads the
 * intent extras first, so the title, help text and service id are set before the one-time help
 * sheet and the prefilled number use them. The static Constant.isSyncPending flag is shared with
 * other screens: onCreate and onResume clear it, leaving through onBackPressed sets it, and
 * onResume empties the input when it finds it set. Other buttons open help, the scanner and the
 * inquiry history for the same serviceId.
 */
package ir.evridex.app.views.inquiry.inqurySayadStatusCombineCbiAndVenesh;

import android.Manifest;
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
import com.journeyapps.barcodescanner.ScanOptions;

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

public class InquirySayadStatusCombineCbiAndVeneshActivity extends AppCompatActivity {

    /**
     * Filled from the intent by SaleProcessObjectType in loadSayadIdFromIntent and forwarded with
     * each inquiry.
     */
    int saleProcessType = 0;

    ActivityInquirySayadStatusBinding binding;
    ModelGetInquiryInfoes inquiryInfo;
    String helpMessage, pageTitle;
    /**
     * Default service id; readIntentExtras replaces it only with a non-zero serviceId extra.
     */
    int serviceId = 122;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as AndroidX
     * requires; a scan result is written into sayadCodeInput through Scanner.applyToEditText with
     * the Sayad type.
     */
    public ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result -> {
        Scanner.applyToEditText(result, InquirySayadStatusCombineCbiAndVeneshActivity.this, binding.sayadCodeInput,"Sayad");
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_sayad_status);
        UtilsStatusBar.setStatusBarStyle(false, this, this.getResources().getColor(R.color.status_bar_color), false);
        // Cleared at creation so the onResume that follows does not empty the number that
        // loadSayadIdFromIntent may fill in.
        Constant.isSyncPending = false;
        inquiryInfo = new ModelGetInquiryInfoes();
        readIntentExtras();
        setupClickListeners();
        startViewAnimations();
        showHelpIfNeeded();
        loadSayadIdFromIntent(getIntent());
    }

    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpMessage)) {
            // A null stored value means the help sheet has never been shown; the key is saved
            // before showing, so the sheet appears only once for the stored preferences.
            if (SharedPreferencesUtil.readStringSetting(this, "Help_InquirySayadStatus") == null) {
                SharedPreferencesUtil.saveString(this, "Help_InquirySayadStatus", "true");
                AlertBottomInfoSheet.showInfoSheet(this, pageTitle, helpMessage);
            }
        } else {
            // Without help text, the timeView button, whose click opens the help sheet, is hidden.
            binding.timeView.setVisibility(View.GONE);
        }
    }

    private void loadSayadIdFromIntent(Intent intent) {
        String sayadId = intent.getStringExtra("SayadId");
        if (Utils.isNotEmpty(sayadId)) {
            binding.sayadCodeInput.setText(sayadId);
            // Puts the cursor after the last character of the prefilled number.
            binding.sayadCodeInput.setSelection(binding.sayadCodeInput.getText().toString().length());
        }
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    private void startViewAnimations() {
        // Posts the input styling to the UI thread's queue with a 20 ms delay, so it runs after
        // onCreate returns.
        new Handler().postDelayed(this::applyFocusAndErrorEffects, 20);
    }

    private void applyFocusAndErrorEffects() {
        AnimationViews.AttachErrorWatcher(binding.sayadCodeInput, false, binding.titleView);
        AnimationViews.setupClearButton(binding.sayadCodeInput);
        AnimationViews.applyFocusStyle(binding.sayadCodeInput);
    }

    private void setupClickListeners() {
        binding.descriptionView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Scanner_InquirySayadStatusActivity", this);
            Scanner.OpenCapture(this, scanLauncher,"اسکن شناسه صیادی");
        });

        binding.dateView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Inquiry_InquirySayadStatusActivity", InquirySayadStatusCombineCbiAndVeneshActivity.this);
            SendInquirySayadStatusModel model = new SendInquirySayadStatusModel();
            // An empty field or one shorter than 16 characters shows an error in titleView and
            // marks the field; for example 15 digits are rejected, while 16 or more pass these
            // checks.
            if (binding.sayadCodeInput.getText().toString().equals("")) {
                binding.titleView.setText("شماره صیاد چک را وارد نمایید.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
            } else if (binding.sayadCodeInput.getText().toString().length() < 16) {
                binding.titleView.setText("شماره صیاد چک می بایست 16 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_edit_text_error);
            } else {

                binding.titleView.setVisibility(View.GONE);
                binding.sayadCodeInput.setBackgroundResource(R.drawable.bg_edit_text);
                model.setChequeNumber(binding.sayadCodeInput.getText().toString());
                CbiGetInquiryServiceInfoRepository repository = new CbiGetInquiryServiceInfoRepository();
                // The number is sent twice, inside the serialized SendInquirySayadStatusModel and
                // as a separate argument, together with the page title and saleProcessType.
                repository.loadWithType(this,serviceId,false,true,true,"شماره صیاد","",binding.sayadCodeInput.getText().toString(),"",
                        SendInquirySayadStatusModel.serialize(model),pageTitle,saleProcessType);
            }
        });

        binding.timeView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquirySayadStatusActivity", InquirySayadStatusCombineCbiAndVeneshActivity.this);
            AlertBottomInfoSheet.showInfoSheet(InquirySayadStatusCombineCbiAndVeneshActivity.this, pageTitle, helpMessage);
        });

        binding.statusView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryInquirySayadStatus", InquirySayadStatusCombineCbiAndVeneshActivity.this);

            Intent intent = new Intent(this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            // History is filtered by the serviceId this screen inquires with.
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
    }

    public void readIntentExtras() {
        helpMessage = getIntent().getStringExtra("Help");
        pageTitle = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, pageTitle, "Back");
        // getIntExtra returns 0 when the extra is missing, so an absent or zero serviceId leaves
        // the default of 122.
        int sId = getIntent().getIntExtra("serviceId", 0);
        if (sId != 0)
            serviceId = sId;
    }


    @Override
    public void onBackPressed() {
        // Setting the flag lets a later onResume that sees it empty the Sayad input and reset the
        // flag.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.openActivity(this, MainActivity.class);

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow goes through onBackPressed, so it sets the same flag and
            // opens MainActivity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {

        // hasExtra is checked first, so the default of true is never used; result_qr is copied
        // into the input only when is_true is present and true.
        if (getIntent().hasExtra("is_true") && getIntent().getBooleanExtra("is_true", true)) {
            if(getIntent().hasExtra("result_qr"))
                binding.sayadCodeInput.setText(getIntent().getStringExtra("result_qr"));
        }
        // This runs after the result_qr copy, so when the flag is set the input ends up empty even
        // if a scanned value was just placed there.
        if (Constant.isSyncPending) {
            binding.sayadCodeInput.setText("");
            Constant.isSyncPending = false;
        }

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the scanner again once the request with code 111 returns and camera permission is
        // held.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(this,scanLauncher,"اسکن شناسه صیادی");
        }
    }


}

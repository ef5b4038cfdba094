/*
 * Collects a Sayad ID and a verifying user, then starts an inquiry for a cheque transfer. The
 * Sayad ID can be typed, scanned with the camera, or picked from SelectSayadIdActivity. The user
 * starts out as the one saved in shared preferences, and intent extras can override that user and
 * the ID. The static Constant.isSyncPending flag is shared with other screens: it is set on back,
 * and when onResume finds it set, the saved user is reloaded and the ID is cleared. When the
 * inquiry button is tapped and both fields pass validation, the request is either started at once
 * through InquiryTransferCheckRepository or routed first through a price sheet, depending on
 * shouldSkipFirstHelp.
 */
package ir.evridex.app.views.inquiry.transferCheck;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.InquiryTransferCheckRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.UserCheck.ListUserCheckRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityInquiryTransferCheckBinding;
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
import ir.evridex.app.views.inquiry.selectSayadId.SelectSayadIdActivity;
import ir.evridex.app.views.main.MainActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class InquiryTransferCheckActivity extends AppCompatActivity {

    /**
     * Launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult before the activity is started. The binding is read only later,
     * when the callback fires.
     */
    public ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(), result -> {
        Scanner.applyToTextView(result, this, this.binding.sayadIdInput, "Sayad");
    });

    /**
     * Receives the Sayad ID chosen in SelectSayadIdActivity. Any result code other than 110 is
     * ignored.
     */
    ActivityResultLauncher sayadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 110)
            try {
                // If the result carries no Intent, getData returns null and the call throws. The
                // catch below swallows that, so the field keeps its old value.
                this.binding.sayadIdInput.setText(result.getData().getStringExtra("SayadId"));
                // A picked ID counts as valid input, so a previous error message and error
                // background are cleared.
                this.binding.sayadIdError.setVisibility(View.GONE);
                this.binding.sayadIdInput.setBackground(getResources().getDrawable(R.drawable.w0));
            } catch (Exception ignore) {
            }
    });

    String help;
    String text;
    String helpPrice;
    public ActivityInquiryTransferCheckBinding binding;
    public UserCheckModel userCheck;
    /**
     * Passed unchanged to both inquiry paths. It defaults to 0 when the intent gives no value.
     */
    int saleProcessType = 0;
    int serviceId = 0;

    //region overrid
    @Override
    public void onBackPressed() {
        // Setting the flag tells whichever screen resumes next to refresh its synced state.
        Constant.isSyncPending = true;
        super.onBackPressed();
        // Opens MainActivity after this screen finishes, rather than only revealing the activity
        // below.
        ActivityAmination.openWithAnimation(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_transfer_check);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        // Cleared here so the first onResume after creation does not reset the fields that
        // onCreate just filled.
        Constant.isSyncPending = false;

        // Must run before showHelpOnce, which shows the text and help values read here.
        readIntentExtras();
        showHelpOnce();
        setClickListeners();
        startHintAnimation();
        // Must run before fillFromIntent, which writes into the userCheck object this creates.
        // Without it, userCheck would still be null there.
        loadSavedUser();

        fillFromIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
    protected void onResume() {
        // Reloads the saved user and drops the typed ID only when some screen set the shared flag,
        // then clears the flag so this happens once per set.
        if(Constant.isSyncPending){
            loadSavedUser();
            binding.sayadIdInput.setText("");
            Constant.isSyncPending = false;
        }
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 111 reopens the scanner, but only if camera permission is now granted.
        if (requestCode == 111)
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA))
                Scanner.OpenCapture(this, scanLauncher, "اسکن شناسه صیادی");
    }
    //endregion

    //region help
    private void showHelpOnce() {
        // A missing preference means the sheet was never shown. Writing the key first limits the
        // automatic help sheet to a single showing for this preference storage.
        if (SharedPreferencesUtil.readStringSetting(this, "Help_InquiryAcceptOrReject") == null) {
            SharedPreferencesUtil.saveString(this, "Help_InquiryAcceptOrReject", "true");
            AlertBottomInfoSheet.showInfoSheet(this, text, help);
        }

    }
    //endregion

    //region intent
    private void readIntentExtras() {

        help = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        helpPrice = getIntent().getStringExtra("HelpPrice");
        // The toolbar title is the intent's Text extra, so it must be read before this call.
        Utils.setupToolbar(this,text,"Back");

        int serviceIdtmp = getIntent().getIntExtra("serviceId",0);
        // A missing extra also yields 0, so serviceId stays 0 unless a nonzero id is passed.
        if (serviceIdtmp != 0){
            serviceId = serviceIdtmp;
        }


    }

    private boolean shouldSkipFirstHelp() {
        // An empty help price always skips the price sheet, whatever the stored preference says.
        if (helpPrice.equals("")) {
            return true;
        }
        // With no stored value the sheet is shown. Otherwise it is skipped only when the value is
        // exactly "true", so a value of "false" also shows it.
        if (SharedPreferencesUtil.readStringSetting(this, "ShowFirstHelpTransfer") == null)
            return false;
        return SharedPreferencesUtil.readStringSetting(this, "ShowFirstHelpTransfer").equals("true");
    }
    //endregion

    //region ui
    private void startHintAnimation() {
        // Hooks userCheckError to userCheckInput so the error view reacts to edits of that field.
        AnimationViews.attachErrorWatcher(binding.userCheckInput, true, binding.userCheckError);
    }

    //endregion

    //region process
    public void showUserCheck(UserCheckModel userCheck) {
        // The model is stored even when nothing is displayed, so the inquiry uses it either way.
        this.userCheck = userCheck;
        // The field is filled only when a national code is present. The format is "First Last
        // (code) ", and just "First (code) " when the last name is null or empty. Example: first
        // "A", last null, code "123" gives "A (123) ".
        if (Utils.isNotEmpty(userCheck.getNationalCode()))
            if (userCheck.getLastName() != null)
                if (userCheck.getLastName().equals(""))
                    binding.userCheckInput.setText(userCheck.getFirstName() + " (" + userCheck.getNationalCode() + ") ");
                else
                    binding.userCheckInput.setText(userCheck.getFirstName() + " " + userCheck.getLastName() + " (" + userCheck.getNationalCode() + ") ");
            else
                binding.userCheckInput.setText(userCheck.getFirstName() + " (" + userCheck.getNationalCode() + ") ");
    }

    public void loadSavedUser() {
        // Each name and code comes from its own preference key. The id type is fixed to
        // "realCustomer" for this saved user.
        UserCheckModel userCheck = new UserCheckModel();
        userCheck.setFirstName(SharedPreferencesUtil.readStringSetting(this, "firstName"));
        userCheck.setLastName(SharedPreferencesUtil.readStringSetting(this, "lastName"));
        userCheck.setNationalCode(SharedPreferencesUtil.readStringSetting(this, "nationalCode"));
        userCheck.setIdType("realCustomer");
        // Going through showUserCheck also assigns the userCheck field, so later steps see this
        // object.
        showUserCheck(userCheck);
    }

    private void fillFromIntent(Intent data) {
        try {
            // When the extra is absent, getIntExtra returns the default 0.
            saleProcessType = data.getIntExtra("saleProcessObjectType",0);
        }catch (Exception e){
            saleProcessType = 0;
        }
        String idType = data.getStringExtra("IdTypes");
        String idCode = data.getStringExtra("IdCode");
        String sayadId = data.getStringExtra("SayadId");
        String firstName = data.getStringExtra("FirstName");
        String lastName = data.getStringExtra("LastName");
        // Each non-empty extra replaces the matching value loaded from preferences. Absent or
        // empty extras keep the saved value.
        if (Utils.isNotEmpty(sayadId))
            binding.sayadIdInput.setText(sayadId);
        if (Utils.isNotEmpty(idType))
            userCheck.setIdType(idType);
        if (Utils.isNotEmpty(firstName)){
            // A first name from the intent clears the saved last name, so it is never paired with
            // the saved user's surname unless LastName is also passed.
            userCheck.setLastName("");
            userCheck.setFirstName(firstName);
        }
        if (Utils.isNotEmpty(lastName))
            userCheck.setLastName(lastName);
        if (Utils.isNotEmpty(idCode))
            userCheck.setNationalCode(idCode);
        // Display errors are swallowed here so onCreate always finishes.
        try {
            showUserCheck(userCheck);
        } catch (Exception e) {
        }
    }
    private void setClickListeners() {

        // Opens the picker with the current text. The chosen ID comes back through sayadLauncher.
        binding.sayadIdInput.setOnClickListener(v->{
            Intent intent = new Intent(InquiryTransferCheckActivity.this, SelectSayadIdActivity.class);
            intent.putExtra("SayadId", binding.sayadIdInput.getText().toString());
            sayadLauncher.launch(intent);
        });

        // Tap and long press both fetch the user list for selection through
        // ListUserCheckRepository, with this activity as the receiver.
        binding.userCheckInput.setOnClickListener((v) -> {

            FirebaseAnalytic.sendEvent("Btn_chooseUserCheck_InquiryTransferCheckActivity", InquiryTransferCheckActivity.this);
            ListUserCheckRepository listUserCheckRepository = new ListUserCheckRepository();
            listUserCheckRepository.loadForTransfer(InquiryTransferCheckActivity.this, true, true, InquiryTransferCheckActivity.this);

        });
        binding.userCheckInput.setOnLongClickListener((v) -> {
            FirebaseAnalytic.sendEvent("Btn_chooseUserCheck_InquiryTransferCheckActivity", InquiryTransferCheckActivity.this);
            ListUserCheckRepository listUserCheckRepository = new ListUserCheckRepository();
            listUserCheckRepository.loadForTransfer(InquiryTransferCheckActivity.this, true, true, InquiryTransferCheckActivity.this);

            return true;
        });
        // Mode 2 is passed unchanged to AddUserCheckBottomSheet.showForMode.
        binding.addUserCheckButton.setOnClickListener((v) -> {
            FirebaseAnalytic.sendEvent("Btn_addUserCheck_InquiryTransferCheckActivity", InquiryTransferCheckActivity.this);
            AddUserCheckBottomSheet.showForMode(InquiryTransferCheckActivity.this, 2);
        });
        binding.scanButton.setOnClickListener((v) -> {
            FirebaseAnalytic.sendEvent("Btn_Scanner_InquiryTransferCheckActivity", InquiryTransferCheckActivity.this);
            Scanner.OpenCapture(InquiryTransferCheckActivity.this, scanLauncher, "اسکن شناسه صیادی");
        });
        binding.inquiryButton.setOnClickListener(v -> {

            // Both fields are always checked, so errors for the user and the ID can appear
            // together in one tap.
            boolean validate = true;
            if (binding.userCheckInput.getText().toString().isEmpty()) {
                binding.userCheckError.setText("تایید کننده نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.userCheckError, 500);
                binding.userCheckInput.setBackgroundResource(R.drawable.u0);
                validate = false;
            } else if (userCheck == null) {
                binding.userCheckError.setText("لطفا تایید کننده را از لیست انتخاب نمایید.");
                AnimationViews.fadeInViewDown(binding.userCheckError, 500);
                binding.userCheckInput.setBackgroundResource(R.drawable.u0);
                validate = false;

            }

            if (binding.sayadIdInput.getText().toString().isEmpty()) {
                binding.sayadIdError.setText("شناسه صیاد نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.u0);
                validate = false;
            } else if (binding.sayadIdInput.getText().toString().length() < 16) {
                binding.sayadIdError.setText("شناسه صیاد معتبر نمی\u200cباشد.");
                AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.u0);
                validate = false;
            }

            if (validate) {
                // When skipping, the inquiry request starts at once with the service id, user, ID
                // and sale-process type.
                if (shouldSkipFirstHelp()) {
                    FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryTransferCheckActivity", InquiryTransferCheckActivity.this);
                    InquiryTransferCheckRepository inquiryTransferCheckRepository = new InquiryTransferCheckRepository();
                    inquiryTransferCheckRepository.start(InquiryTransferCheckActivity.this, true, true, serviceId, userCheck, binding.sayadIdInput.getText().toString(),saleProcessType);
                } else {
                    // A failure to hide the keyboard is ignored so the sheet is still shown.
                    try {
                        KeyboardControl.hideKeyboard(binding.sayadIdInput, InquiryTransferCheckActivity.this);
                    } catch (Exception ignore) {
                    }
                    // The result sheet is posted 100 ms after the hide request and receives
                    // helpPrice along with the same inquiry values.
                    new Handler().postDelayed(() -> InquiryResultBottomSheet.showTransferResult(InquiryTransferCheckActivity.this, helpPrice, userCheck, binding.sayadIdInput.getText().toString(),saleProcessType,serviceId), 100);

                }
            }

        });

        // Shows the same text and help sheet as the first-run display, on demand.
        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryTransferCheckActivity", InquiryTransferCheckActivity.this);
            AlertBottomInfoSheet.showInfoSheet(InquiryTransferCheckActivity.this, text, help);
        });
    }

    //endregion

}

/*
 * Lets the user type or pick a phone number and send a bill inquiry for the phone service stored
 * under the "BillServiceId" preference. onCreate derives the request service id from that
 * preference and reads help text and a prefilled number from the launching intent. It then wires
 * the buttons and loads the numbers used before into a list. The send button checks the number as
 * a landline or a mobile number, depending on the service type, then serializes it with Gson and
 * passes it to InquiryBillRepository. The shared Constant.isSyncPending flag is set on send and on
 * back press, and onResume uses it once to clear the input and reload the list.
 */
package ir.evridex.app.views.bill.billPhone;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.request.SendModelInquiryBill;
import ir.evridex.app.api.NewVersion.Repositoryes.BillContactListRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryBillRepository;
import ir.evridex.app.databinding.ActivityBillPhoneBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.bill.adapter.ContactListAdapter;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

import java.util.ArrayList;

public class BillPhoneActivity extends AppCompatActivity {


    /**
     * Request-side id from getFilterServiceId, not the raw preference value; refreshed on every
     * resume and passed to both repositories and the contact adapter.
     */
    int serviceId = 0;
    /**
     * Filled from the activity's intent by readSayadIdFromIntent.
     */
    int saleProcessType = 0;

    ActivityBillPhoneBinding binding;

    /**
     * Toolbar text and help body from the "Text" and "Help" extras; the help button reuses both.
     */
    String infoText, helpText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_phone);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);

        // Cleared first so a true value left by another screen does not trigger the reset in the
        // onResume that follows onCreate.
        Constant.isSyncPending = false;

        serviceId = getFilterServiceId();

        readHelpExtras();

        setupClickListeners();

        animateInputDelayed();

        // Must follow readHelpExtras, because it tests the helpText read there.
        showHelpIfFirstTime();

        readSayadIdFromIntent(getIntent());

        // Runs after readHelpExtras so that, for ids 57, 58 and 59, its toolbar title replaces the
        // one from the "Text" extra.
        updateTitle();

        // Needs serviceId, which is set at the start of onCreate.
        loadContacts();

    }

    // ============================================================
    // Lifecycle
    // ============================================================

    @Override
    protected void onResume() {

        // Re-read in case the stored BillServiceId changed while this screen was in the
        // background.
        serviceId = getFilterServiceId();

        // True after a send or a back press; the input is cleared and the list reloaded, and then
        // the flag is reset so later resumes do not repeat it.
        if (Constant.isSyncPending) {
            binding.phoneInput.setText("");
            Constant.isSyncPending = false;

            loadContacts();
        }

        super.onResume();
    }

    // ============================================================
    // Setup Methods
    // ============================================================

    private void readHelpExtras() {

        helpText = getIntent().getStringExtra("Help");
        infoText = getIntent().getStringExtra("Text");

        Utils.setupToolbar(this, infoText, "Back");
    }

    private void showHelpIfFirstTime() {

        if (Utils.isNotEmpty(helpText)) {

            // The key is per service type, for example "Help_Inquiry_Telephone" for id 57; null
            // means the sheet was never shown. Saving "true" first limits the sheet to one
            // automatic showing per type.
            if (SharedPreferencesUtil
                    .readStringSetting(this, "Help_Inquiry_" + getServiceType()) == null) {

                SharedPreferencesUtil.saveString(this, "Help_Inquiry_" + getServiceType(), "true");
                AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
            }

        } else {
            // With no help text the sheet would be empty, so the button is hidden.
            binding.helpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the stored id to the id used in requests: 57 gives 84, 59 gives 83, 58 gives 155. Any
     * other value, including an unset one, falls back to 84, the same as 57.
     */
    private int getFilterServiceId() {

        int serviceId = SharedPreferencesUtil.readIntegerSetting(this, "BillServiceId");

        if (serviceId == 57) {
            return 84;
        }

        if (serviceId == 59) {
            return 83;
        }

        if (serviceId == 58) {
            return 155;
        }

        return 84;
    }

    private void updateTitle() {

        // For other ids, the title text and the toolbar keep what the layout and readHelpExtras
        // set.
        int serviceId = SharedPreferencesUtil.readIntegerSetting(this, "BillServiceId");

        if (serviceId == 57) {
            binding.titleText.setText("شماره تلفن ثابت");
            Utils.setupToolbar(this, "قبض تلفن", "Back");

        } else if (serviceId == 59) {
            binding.titleText.setText("شماره تلفن همراه اول");
            Utils.setupToolbar(this, "قبض همراه اول", "Back");

        } else if (serviceId == 58) {
            binding.titleText.setText("شماره تلفن ایرانسل");
            Utils.setupToolbar(this, "قبض ایرانسل", "Back");
        }
    }

    /**
     * The result picks the validation rule in the send handler and is appended to the analytics
     * event names and the help key. Unknown ids give an empty string.
     */
    private String getServiceType() {

        int serviceId = SharedPreferencesUtil.readIntegerSetting(this, "BillServiceId");

        if (serviceId == 57)
            return "Telephone";

        else if (serviceId == 58)
            return "Irancell";

        else if (serviceId == 59)
            return "Hamrahaval";

        return "";
    }

    private void readSayadIdFromIntent(Intent intent) {

        String sayadId = intent.getStringExtra("SayadId");

        // A non-empty "SayadId" extra prefills the number field.
        if (Utils.isNotEmpty(sayadId)) {
            binding.phoneInput.setText(sayadId);
        }

        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    // ============================================================
    // UI Initialization
    // ============================================================

    private void animateInputDelayed() {

        // The Handler is created on the main thread, so the watcher, clear button and focus style
        // are attached on that thread 20 ms later.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.phoneInput, false, binding.errorText);
            AnimationViews.setupClearButton(binding.phoneInput);
            AnimationViews.applyFocusStyle(binding.phoneInput);
        }, 20);
    }

    private void setupClickListeners() {

        binding.sendButton.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent("Btn_Inquiry_BillPhone_" + getServiceType(), this);

            String number = binding.phoneInput.getText().toString();

            // Emptiness is checked on the raw text; the format checks below run on the text with
            // spaces removed.
            if (!Utils.isNotEmpty(number)) {

                binding.errorText.setText("شماره تلفن نمی‌تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.errorText, 500);
                binding.phoneInput.setBackgroundResource(R.drawable.bg_input_error);
                return;
            }

            // Only "Telephone" (id 57) uses the landline rule; every other type, including the
            // empty one, uses the mobile rule.
            if (getServiceType().equals("Telephone")) {

                if (!Validation.isValidPhone(Utils.removeSpaces(binding.phoneInput.getText().toString()))) {
                    binding.errorText.setText("شماره تلفن وارد شده صحیح نمی‌باشد.");
                    AnimationViews.fadeInViewDown(binding.errorText, 500);
                    binding.phoneInput.setBackgroundResource(R.drawable.bg_input_error);
                    return;
                }

            } else {

                if (!Validation.isValidMobile(Utils.removeSpaces(binding.phoneInput.getText().toString()))) {

                    binding.errorText.setText("شماره موبایل وارد شده صحیح نمی‌باشد.");
                    binding.phoneInput.setText(number);
                    AnimationViews.fadeInViewDown(binding.errorText, 500);
                    binding.phoneInput.setBackgroundResource(R.drawable.bg_input_error);
                    return;
                }
            }

            // The error state is cleared only after the format check passes.
            binding.errorText.setVisibility(View.GONE);
            binding.phoneInput.setBackgroundResource(R.drawable.bg_input_normal);

            SendModelInquiryBill sendModel = new SendModelInquiryBill();

            // Spaces are stripped before sending, so "0912 345 6789" is sent as "09123456789".
            sendModel.setNumber(binding.phoneInput.getText().toString().replace(" ", ""));

            String body = new Gson().toJson(sendModel);

            // Set before the request, so that when this screen resumes, onResume clears the input
            // and reloads the list.
            Constant.isSyncPending = true;

            // The derived serviceId is sent, not the raw BillServiceId.
            new InquiryBillRepository().loadInquiryBill(this, true, true, body, serviceId, 1, null);
        });

        binding.pickContactButton.setOnClickListener(v -> pickContact());

        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_Inquiry_BillPhoneActivity_" + getServiceType(), this);

            AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
        });

        binding.historyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiry_BillPhoneActivity_" + getServiceType(), this);

            Intent intent = new Intent(this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            // History is filtered by the same derived id that the inquiry used.
            intent.putExtra("FilterByServiceId", getFilterServiceId());
            startActivity(intent);
        });
    }

    // ============================================================
    // Contacts
    // ============================================================

    private void loadContacts() {

        // Offline, no request is made: the progress bar is never shown and the contacts layout
        // keeps its current visibility.
        if (!SharedPreferencesUtil.isNetworkAvailable(this))
            return;

        binding.progressBar.setVisibility(View.VISIBLE);

        // The callback hides the progress bar and shows the list layout only when the list is
        // non-empty.
        new BillContactListRepository().loadBillContactList(this, false, false, serviceId, list -> {
            binding.progressBar.setVisibility(View.GONE);

            if (list.size() == 0) {
                binding.contactsLayout.setVisibility(View.GONE);
            } else {
                binding.contactsLayout.setVisibility(View.VISIBLE);
                setupContactList(list);
            }
        });
    }

    private void setupContactList(ArrayList contactList) {

        binding.contactsList.setNestedScrollingEnabled(false);
        // A span count of 1 gives a single column; nested scrolling is turned off for the
        // RecyclerView.
        binding.contactsList.setLayoutManager(new GridLayoutManager(this, 1));

        // A new adapter is built on each load and receives the current serviceId.
        ContactListAdapter adapter = new ContactListAdapter(this, contactList, serviceId);
        binding.contactsList.setAdapter(adapter);
    }

    public void hideContacts() {
        binding.contactsLayout.setVisibility(View.GONE);
    }

    public void pickContact() {

        try {
            // Opens a picker over phone-number entries; the choice comes back to onActivityResult
            // with request code 1.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            startActivityForResult(intent, 1);

            ActivityAmination.animateForward(this);

        } catch (Exception e) {

            // Reached when startActivityForResult or the animation throws, for example when no app
            // handles the pick intent.
            Toast.makeText(this,
                    "متاسفانه این امکان در تلفن شما فعال نیست.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    protected void readContactNumber(Intent data) {

        Uri uri = data.getData();

        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

        // Queries the picked phone row for its number and display name.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {

            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            String number = cursor.getString(numberIndex);
            cursor.getString(nameIndex);

            // Spaces are removed, then "+98" is replaced with "0": "+98 912 345 6789" becomes
            // "+989123456789" and then "09123456789".
            number = number.replace(" ", "");

            if (number.contains("+98")) {
                number = number.replace("+98", "0");
            }

            binding.phoneInput.setText(number);
        }

        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
    }

    // ============================================================
    // Activity Result
    // ============================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for the pick from pickContact is read; a cancelled pick is
        // ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            readContactNumber(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // ============================================================
    // Navigation
    // ============================================================

    @Override
    public void onBackPressed() {

        // Raised before finishing, so a screen that checks the flag on resume will refresh.
        Constant.isSyncPending = true;

        finish();

        ActivityAmination.finishAndNavigate(this, MainActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar Up button goes through the same back logic.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}

/*
 * Validates a typed bill id, sends it to InquiryBillRepository as a JSON body, and lists the
 * contacts saved for the service through ContactListAdapter. The shared flag
 * Constant.isSyncPending links these steps: onCreate clears it, while sendInquiry and
 * onBackPressed set it. When the flag is set, the next onResume empties the input, clears the flag
 * and reloads the contacts. The service id read at start chooses the bill-id check, the help-sheet
 * key, the analytics event name and the history filter.
 */
package ir.evridex.app.views.bill.billID;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.request.SendModelInquiryBill;
import ir.evridex.app.api.NewVersion.Repositoryes.BillContactListRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryBillRepository;
import ir.evridex.app.databinding.ActivityBillIdBinding;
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
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

/**
 * Bill inquiry by bill id, the twin of BillPhoneActivity for the home keys 54 (water), 55
 * (electricity) and 56 (gas). The key, stored as "BillServiceId", is also the inquiry service id.
 */
public class BillIDActivity extends AppCompatActivity {

    int serviceId;
    ActivityBillIdBinding binding;
    String infoText, helpText;
    EditText billIdInput;
    TextView errorText;
    LinearLayout contactsLayout;
    RecyclerView contactsList;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_id);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        // Cleared before the first onResume, so a flag left set by another screen does not empty
        // the input or load the contacts a second time.
        Constant.isSyncPending = false;
        // Read from the "BillServiceId" setting rather than from the intent, so it must be stored
        // before this screen starts.
        serviceId = SharedPreferencesUtil.readIntegerSetting(this, "BillServiceId");
        billIdInput = findViewById(R.id.billIdInput);
        errorText = findViewById(R.id.errorText);
        contactsLayout = findViewById(R.id.contactsLayout);
        contactsList = findViewById(R.id.contactsList);
        progressBar = findViewById(R.id.progressBar);

        helpText = getIntent().getStringExtra("Help");
        infoText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, infoText, "Back");
        // The help sheet opens by itself only once per service. Its marker key, for example
        // "Help_Inquiry_Bill55" for key 55, is saved before the sheet shows. An empty help text
        // neither shows the sheet nor saves the marker.
        if (Utils.isNotEmpty(helpText) && SharedPreferencesUtil.readStringSetting(this, "Help_Inquiry_Bill" + serviceId) == null) {
            SharedPreferencesUtil.saveString(this, "Help_Inquiry_Bill" + serviceId, "true");
            AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
        }
        AnimationViews.attachErrorWatcher(billIdInput, false, errorText);
        AnimationViews.setupClearButton(billIdInput);
        AnimationViews.applyFocusStyle(billIdInput);

        findViewById(R.id.sendButton).setOnClickListener(v -> sendInquiry());
        findViewById(R.id.helpButton).setOnClickListener(v -> AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText));
        // History opens the transaction list filtered to this service's id, with "ServiceId" as
        // the filter model.
        findViewById(R.id.historyButton).setOnClickListener(v -> {
            Intent intent = new Intent(this, TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", serviceId);
            startActivity(intent);
        });
        loadContacts();
    }

    @Override
    protected void onResume() {
        // As in BillPhoneActivity: after an inquiry or back, the input is cleared and the contacts reload.
        if (Constant.isSyncPending) {
            billIdInput.setText("");
            Constant.isSyncPending = false;
            loadContacts();
        }
        super.onResume();
    }

    private String getBillIdError(String billId) {
        // Keys 54 and 55 have their own checks; any other key, such as 56, uses the general
        // bill-id check. A null or empty result means the id passed.
        if (serviceId == 54) return Validation.getWaterBillIdError(billId);
        if (serviceId == 55) return Validation.getElectricityBillIdError(billId);
        return Validation.getBillIdError(billId);
    }

    private void sendInquiry() {
        FirebaseAnalytic.sendEvent("Btn_Inquiry_BillId_" + serviceId, this);
        // Spaces are removed before validation, so an id typed in groups is checked as one run of
        // characters.
        String billId = Utils.removeSpaces(billIdInput.getText().toString());
        String error = getBillIdError(billId);
        if (Utils.isNotEmpty(error)) {
            errorText.setText(error);
            // On an error the request is not sent; the message fades in and the input takes the
            // error background until a valid id is sent.
            AnimationViews.fadeInViewDown(errorText, 500);
            billIdInput.setBackgroundResource(R.drawable.bg_input_error);
            return;
        }
        errorText.setVisibility(View.GONE);
        billIdInput.setBackgroundResource(R.drawable.bg_input_normal);
        SendModelInquiryBill sendModel = new SendModelInquiryBill();
        sendModel.setBillId(billId);
        // Set before the request, whatever its outcome, so that on return the next onResume clears
        // the input and reloads the contacts.
        Constant.isSyncPending = true;
        new InquiryBillRepository().loadInquiryBill(this, true, true, new Gson().toJson(sendModel), serviceId, 1, null);
    }

    private void loadContacts() {
        // Without a network nothing loads and the progress bar is never shown; the contacts
        // section keeps whatever visibility it had.
        if (!SharedPreferencesUtil.isNetworkAvailable(this))
            return;
        progressBar.setVisibility(View.VISIBLE);
        new BillContactListRepository().loadBillContactList(this, false, false, serviceId, list -> {
            progressBar.setVisibility(View.GONE);
            // An empty answer hides the whole section. Otherwise each reload replaces the layout
            // manager and the adapter with new one-column ones.
            if (list.size() == 0) {
                contactsLayout.setVisibility(View.GONE);
            } else {
                contactsLayout.setVisibility(View.VISIBLE);
                contactsList.setLayoutManager(new GridLayoutManager(this, 1));
                contactsList.setAdapter(new ContactListAdapter(this, list, serviceId));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves the shared flag set, so the next screen that checks it in onResume refreshes.
        Constant.isSyncPending = true;
        finish();
        ActivityAmination.finishAndNavigate(this, MainActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow, enabled by setupToolbar's "Back" mode, takes the same path as the back
            // key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets the user pick a mobile number and hands it back to the caller with its operator, then
 * closes. The intent supplies past numbers as JSON, plus an optional prefilled number and
 * operator. The past numbers are listed and re-filtered on every edit of the input. A number can
 * be typed, filled from the saved own number, taken from the contacts picker, or chosen by tapping
 * a list row, which calls returnResult through the adapter.
 */
package ir.evridex.app.views.internetCharge.selectMobileNumber;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivitySelectMobileNumberBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ContactDetails.ContactDetailModel;
import ir.evridex.app.utility.ContactDetails.ContactDetails;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.selectMobileNumber.adapter.SelectMobileNumberAdapter;
import ir.evridex.app.views.internetCharge.selectMobileNumber.model.LastMobileModel;

import java.util.ArrayList;

public class SelectMobileNumberActivity extends AppCompatActivity {

    /**
     * Code given to setResult with every returned number; as a mutable static it is shared by all
     * instances.
     */
    public static int resultCode = 111;
    /**
     * Both hold LastMobileModel items: lastMobiles is the full parsed list and is never changed,
     * while filteredMobiles holds the latest filter result and starts as the same list object.
     */
    ArrayList lastMobiles, filteredMobiles;
    ActivitySelectMobileNumberBinding binding;
    /**
     * Overwritten in readIntentExtras by getStringExtra, which gives null when the extra is
     * absent.
     */
    String operator = "";
    String mobile = "";

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * AndroidX requires.
     */
    public ActivityResultLauncher contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                // A cancelled pick usually comes back with no data, leaving the input untouched.
                if (data == null)
                    return;
                try {
                    // If reading the contact throws, setText never runs, so the input keeps its
                    // text and nothing is confirmed; otherwise setText fires the text watcher,
                    // which re-filters the list.
                    ContactDetailModel contactDetail = ContactDetails.readContactFromIntent(data, SelectMobileNumberActivity.this);
                    binding.mobileInput.setText(contactDetail.getMobile());
                } catch (Exception ignored) {
                    return;
                }
                // Runs only after a successful pick, so an empty contact number then shows the
                // "enter number" error. A valid number confirms at once, without tapping confirm.
                if (isValidMobile())
                    confirmMobile();
            });

    /**
     * Undoes showOperatorIcon; the visibility check makes every later edit after the first a
     * no-op.
     */
    private void hideOperatorImage() {
        if (binding.operatorImage.getVisibility()==View.VISIBLE){
            binding.operatorImage.setVisibility(View.GONE);
            binding.myMobileButton.setVisibility(View.VISIBLE);
            binding.contactButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the confirm button validates; the own-number button just fills the input from the
     * "mobile" setting, which fires the watcher but does not confirm, and the contacts button
     * opens the phone-entry picker.
     */
    private void setListeners() {
        binding.confirmButton.setOnClickListener(v -> {
            if (isValidMobile())
                confirmMobile();
        });
        binding.myMobileButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("myMobile_SelectMobile", SelectMobileNumberActivity.this);
            binding.mobileInput.setText(SharedPreferencesUtil.readStringSetting(SelectMobileNumberActivity.this, "mobile"));
        });
        binding.contactButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("contact_SelectMobile", SelectMobileNumberActivity.this);
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            contactPickerLauncher.launch(intent);
        });
    }

    /**
     * Resets the error look set by showError and returns the raw input text with an empty
     * operator, so returnResult detects the operator; spaces are not removed here, unlike in
     * isValidMobile.
     */
    private void confirmMobile() {
        binding.errorText.setVisibility(View.GONE);
        binding.mobileInput.setBackgroundResource(R.drawable.w0);
        String mobile = binding.mobileInput.getText().toString();
        returnResult(mobile, "");
    }

    /**
     * Paired with confirmMobile, which hides the text and restores the normal background.
     */
    private void showError(String message) {
        binding.errorText.setText(message);
        AnimationViews.fadeInViewDown(binding.errorText, 500);
        binding.mobileInput.setBackgroundResource(R.drawable.u0);
    }

    /**
     * Matches by substring on each stored number, so a filter of "912" keeps "09121234567". Each
     * call builds a fresh list, leaving lastMobiles intact, and an empty filter shows the full
     * list.
     */
    private void filterLastMobiles(String filterText) {
        if (!Utils.isNotEmpty(filterText)) {
            showLastMobiles(lastMobiles);
        } else {
            filteredMobiles = new ArrayList<LastMobileModel>();
            for (int i = 0; i < lastMobiles.size(); i++) {
                LastMobileModel aLastMobileModel = (LastMobileModel) lastMobiles.get(i);

                if (aLastMobileModel.getMobile().contains(filterText))
                    filteredMobiles.add(aLastMobileModel);
            }
            showLastMobiles(filteredMobiles);
        }
        // Re-applied after every filter pass, since this runs on each text change.
        updateInputAnimation();
    }

    /**
     * Fills the input from the intent extra. setText fires the watcher, which hides the operator
     * icon, so the icon is shown only after that, and only when the number is valid once spaces
     * are removed.
     */
    private void prefillMobile() {
        try {
            binding.mobileInput.setText(mobile);
            updateInputAnimation();
        } catch (Exception ex) {
        }
        if (Validation.isValidMobile(mobile.replace(" ", "")))
            showOperatorIcon();
    }

    private void updateInputAnimation() {
        AnimationViews.applyFocusStyle(binding.mobileInput);
        AnimationViews.attachErrorWatcher(binding.mobileInput, false, binding.errorText);
    }

    /**
     * Each edit hides the operator icon and filters with spaces removed, so typing "0912 123"
     * filters by "0912123".
     */
    private void addTextWatcher() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hideOperatorImage();
                filterLastMobiles(s.toString().replace(" ", ""));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        binding.mobileInput.addTextChangedListener(tw);
    }

    /**
     * Swaps the shortcut buttons for the operator icon. The operator from the intent wins;
     * otherwise it is detected from the mobile field, which holds the intent value, not the
     * current input. Exceptions are swallowed.
     */
    private void showOperatorIcon() {
        try {
            binding.operatorImage.setVisibility(View.VISIBLE);
            binding.contactButton.setVisibility(View.GONE);
            binding.myMobileButton.setVisibility(View.GONE);
            if (Utils.isNotEmpty(operator))
                binding.operatorImage.setImageResource(ImageOperator.getOperatorIconRes(operator));
            else
                binding.operatorImage.setImageResource(ImageOperator.getOperatorIconRes(ClassData.detectOperator(mobile)));
        } catch (Exception ex) {
        }
    }

    /**
     * The empty check uses the raw text, but validation strips spaces and converts digits first. A
     * lone space is therefore not empty, becomes "", and gets the invalid-number message. Each
     * failure shows its message and returns false.
     */
    private boolean isValidMobile() {
        if (binding.mobileInput.getText().toString().equals("")) {
            showError("شماره موبایل را وارد نمایید.");
        } else if (!Validation.isValidMobile(Utils.persianDigitsToEnglish(binding.mobileInput.getText().toString().replace(" ", "")))) {
            showError("شماره تلفن وارد شده صحیح نمی‌باشد.");
        } else {
            return true;
        }
        return false;
    }

    /**
     * A null or empty list shows the empty view. Otherwise each call sets up a new one-column grid
     * and a new adapter, and any exception is reported rather than thrown.
     */
    private void showLastMobiles(ArrayList mobiles) {
        try {
            if (mobiles == null || mobiles.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.mobilesList.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.mobilesList.setVisibility(View.VISIBLE);

                binding.mobilesList.setNestedScrollingEnabled(false);
                GridLayoutManager mGridLayoutManager;
                mGridLayoutManager = new GridLayoutManager(this, 1);
                binding.mobilesList.setLayoutManager(mGridLayoutManager);
                // The activity is passed both as context and as the target, so rows can call
                // returnResult.
                SelectMobileNumberAdapter mDocumentsAdapter = new SelectMobileNumberAdapter(this, mobiles, this);
                binding.mobilesList.setAdapter(mDocumentsAdapter);
            }
        } catch (Exception ex) {
            ErrorReporter.reportException(getApplicationContext(), "exception", "list_intro", ex);
        }
    }

    private void readIntentExtras() {
        String lastMobilesJson = getIntent().getStringExtra("listMobile");
        mobile = getIntent().getStringExtra("mobile");
        operator = getIntent().getStringExtra("operator");
        // parseList never returns null, so lastMobiles is always a list, even for missing or
        // malformed JSON.
        lastMobiles = LastMobileModel.parseList(lastMobilesJson);
        filteredMobiles = lastMobiles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set first; every later step reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_mobile_number);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "انتخاب شماره", "Back");
        readIntentExtras();
        updateInputAnimation();
        showLastMobiles(lastMobiles);
        // The watcher is attached before prefillMobile, so the prefilled text filters the list
        // that showLastMobiles first showed in full.
        addTextWatcher();
        binding.mobileInput.requestFocus();
        setListeners();
        prefillMobile();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow acts as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Called by confirmMobile with an empty operator and by adapter rows with their stored
     * operator. The number is sent with whatever spaces it carries. setResult runs before
     * onBackPressed so the result is set before the activity finishes.
     */
    public void returnResult(String mobile, String operator) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Mobile", Utils.persianDigitsToEnglish(mobile));
        // An empty operator is derived from the number itself
        operator = operator.equals("") ? ClassData.detectOperator(Utils.persianDigitsToEnglish(mobile)) : operator;
        returnIntent.putExtra("Operator", operator);
        setResult(resultCode, returnIntent);
        onBackPressed();
    }

}

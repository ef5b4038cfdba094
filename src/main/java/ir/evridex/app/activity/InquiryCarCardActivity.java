/*
 * Collects a mobile number, a national code and the four parts of a vehicle plate for a car-card
 * inquiry, and checks them on submit. onCreate binds the views, reads the price, title and help
 * text from the launching Intent, and wires the listeners. It then shows the help sheet on the
 * first visit and adds watchers that move the user through the plate fields. The submit handler
 * runs every check without stopping early, gives each field a valid or error background, and logs
 * an analytics event only when all checks pass.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryCarCardModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.SelectAlphaPelackBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;

public class InquiryCarCardActivity extends AppCompatActivity {
    TextView priceLabel;
    TextView internetButton;
    EditText nationalCodeInput;
    EditText mobileInput;
    TextView mobileError;
    TextView nationalCodeError;
    TextView helpButton;
    EditText platePart1Input;
    TextView plateAlphaView;
    EditText platePart2Input;
    EditText plateIrNumInput;
    TextView plateError;
    TextView submitButton;
    /**
     * Filled from the Intent extras "Price", "Description" and "Text"; helpText also becomes the
     * toolbar title, and it is passed to the help sheet together with description.
     */
    String price;
    String description;
    String helpText;

    /**
     * Must run before readIntentExtras, which writes into priceLabel.
     */
    private void bindViews() {
        priceLabel        = (TextView) findViewById(R.id.F2);
        internetButton    = (TextView) findViewById(R.id.J1);
        submitButton      = (TextView) findViewById(R.id.Z4);
        nationalCodeInput = (EditText) findViewById(R.id.k2);
        mobileInput       = (EditText) findViewById(R.id.c2);
        mobileError       = (TextView) findViewById(R.id.T0);
        nationalCodeError = (TextView) findViewById(R.id.V0);
        helpButton        = (TextView) findViewById(R.id.q9);
        platePart1Input   = (EditText) findViewById(R.id.A2);
        plateAlphaView    = (TextView) findViewById(R.id.B2);
        platePart2Input   = (EditText) findViewById(R.id.C2);
        plateIrNumInput   = (EditText) findViewById(R.id.D2);
        plateError        = (TextView) findViewById(R.id.b1);
    }

    private void setupClickListeners() {
        submitButton.setOnClickListener(view -> {
            // isValid starts true and any failed check clears it. No check returns early, so one
            // tap marks every faulty field at once.
            boolean isValid = true;
            SendInquiryCarCardModel docModel = new SendInquiryCarCardModel();

            // An empty field gets its own message before any format check. Failing fields switch
            // to the u0 background with a fading error label, and passing ones switch back to w0.
            if (mobileInput.getText().toString().equals("")) {
                isValid = false;
                mobileError.setText("شماره تلفن نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(mobileError, 500);
                mobileInput.setBackgroundResource(R.drawable.u0);
            } else {
                // Spaces are stripped only for validation; the number stored in the model keeps
                // them as typed.
                if (Validation.isValidMobile(mobileInput.getText().toString().replace(" ", ""))) {
                    mobileError.setVisibility(View.GONE);
                    mobileInput.setBackgroundResource(R.drawable.w0);
                    docModel.setMobile(mobileInput.getText().toString());
                } else {
                    isValid = false;
                    mobileError.setText("شماره تلفن وارد شده صحیح نمی باشد.");
                    AnimationViews.fadeInViewDown(mobileError, 500);
                    mobileInput.setBackgroundResource(R.drawable.u0);
                }
            }
            // Length is checked first, so a 9-digit entry reports the 10-digit message and never
            // reaches isValidNationalCode.
            if (nationalCodeInput.getText().toString().length() == 10) {
                if (Validation.isValidNationalCode(nationalCodeInput.getText().toString())) {
                    docModel.setNationalCode(nationalCodeInput.getText().toString());
                    nationalCodeError.setVisibility(View.GONE);
                    nationalCodeInput.setBackgroundResource(R.drawable.w0);
                } else {
                    isValid = false;
                    nationalCodeError.setText("کد ملی معتبر نمی باشد");
                    AnimationViews.fadeInViewDown(nationalCodeError, 500);
                    nationalCodeInput.setBackgroundResource(R.drawable.u0);
                }
            } else {
                isValid = false;
                nationalCodeError.setText("کد ملی باید شامل 10 رقم باشد");
                AnimationViews.fadeInViewDown(nationalCodeError, 500);
                nationalCodeInput.setBackgroundResource(R.drawable.u0);
            }

            boolean isPlateValid = true;
            // Each plate part must have an exact length: 2 characters, then a picked letter, then
            // 3 characters, then 2 for plateIrNumInput. Any other length fails that part.
            if (platePart1Input.getText().toString().length() == 2) {
                docModel.setPart1(platePart1Input.getText().toString());
                plateError.setVisibility(View.GONE);
                platePart1Input.setBackgroundResource(R.drawable.w0);
            } else {
                isValid = false;
                isPlateValid = false;
                plateError.setText("شماره پلاک صحیح نمی\u200cباشد");
                AnimationViews.fadeInViewDown(plateError, 500);
                platePart1Input.setBackgroundResource(R.drawable.u0);
            }

            // The letter is a TextView filled by the picker sheet, so only whether it is empty is
            // checked.
            if (plateAlphaView.getText().toString().length() != 0) {
                docModel.setAlpha(plateAlphaView.getText().toString());
                plateError.setVisibility(View.GONE);
                plateAlphaView.setBackgroundResource(R.drawable.w0);
            } else {
                isValid = false;
                isPlateValid = false;
                plateError.setText("شماره پلاک صحیح نمی\u200cباشد");
                AnimationViews.fadeInViewDown(plateError, 500);
                plateAlphaView.setBackgroundResource(R.drawable.u0);
            }

            if (platePart2Input.getText().toString().length() == 3) {
                docModel.setPart2(platePart2Input.getText().toString());
                plateError.setVisibility(View.GONE);
                platePart2Input.setBackgroundResource(R.drawable.w0);
            } else {
                isValid = false;
                isPlateValid = false;
                plateError.setText("شماره پلاک صحیح نمی\u200cباشد");
                AnimationViews.fadeInViewDown(plateError, 500);
                platePart2Input.setBackgroundResource(R.drawable.u0);
            }

            if (plateIrNumInput.getText().toString().length() == 2) {
                docModel.setIrNum(plateIrNumInput.getText().toString());
                plateError.setVisibility(View.GONE);
                plateIrNumInput.setBackgroundResource(R.drawable.w0);
            } else {
                isValid = false;
                isPlateValid = false;
                plateError.setText("شماره پلاک صحیح نمی\u200cباشد");
                AnimationViews.fadeInViewDown(plateError, 500);
                plateIrNumInput.setBackgroundResource(R.drawable.u0);
            }

            // Every passing part hides plateError and every failing one shows it, so after the
            // four blocks its state would depend on the last part checked. This step sets it from
            // isPlateValid instead. For example, a bad first part followed by three good ones
            // would otherwise leave the error hidden.
            if (isPlateValid) {
                plateError.setVisibility(View.GONE);
            } else {
                plateError.setVisibility(View.VISIBLE);
            }

            // Only a fully valid form logs the InquiryCarCard analytics event.
            if (isValid) {
                FirebaseAnalytic.sendEvent("InquiryCarCard", InquiryCarCardActivity.this);
            }
        });

        helpButton.setOnClickListener(view -> AlertBottomInfoSheet.showInfoSheet(
                InquiryCarCardActivity.this, helpText, description));
        // Shows the offline alert only when no network is available; when the device is online,
        // the tap has no effect.
        internetButton.setOnClickListener(view -> {
            if (!SharedPreferencesUtil.isNetworkAvailable(this)) {
                InternetAlertBottomSheet.showInternetAlert(this);
            }
        });
        // Opens the letter picker for plateAlphaView, also handing it platePart2Input.
        plateAlphaView.setOnClickListener(view -> {
            SelectAlphaPelackBottomSheet.showForTarget(this, plateAlphaView, platePart2Input);
        });
    }

    /**
     * Uses the stored "Help_InquiryCarCard" setting as a once-only marker. It reads null until the
     * first save below, so the help sheet appears on the first visit and is skipped afterwards.
     * Depends on helpText and description already being read.
     */
    private void showHelpOnFirstRun() {
        String readForHelp = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryCarCard");
        if (readForHelp == null) {
            SharedPreferencesUtil.saveString(this, "Help_InquiryCarCard", "true");
            AlertBottomInfoSheet.showInfoSheet(this, helpText, description);
        }
    }

    public void readIntentExtras() {
        price = getIntent().getStringExtra("Price");
        description = getIntent().getStringExtra("Description");
        helpText = getIntent().getStringExtra("Text");
        // NumberCama.formatDecimal formats the raw price string before it is placed between the
        // cost label and the toman unit.
        priceLabel.setText("هزینه استعلام: " + NumberCama.formatDecimal(price) + " تومان");
        Utils.setupToolbar(this, helpText, "Back");
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        finish();
        // start the "return" transition here
        ActivityAmination.finishWithAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        setContentView(R.layout.C);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        // Initialise XML view
        bindViews();
        // Order matters: views must be bound before this writes the price, and helpText must be
        // read before showHelpOnFirstRun uses it.
        readIntentExtras();

        setupClickListeners();
        showHelpOnFirstRun();
        setupTextWatchers();
    }

    private void setupTextWatchers() {
        AnimationViews.applyFocusStyle(nationalCodeInput);
        AnimationViews.applyFocusStyle(mobileInput);

        // Index i pairs each input with its error label, so both arrays must list mobile first,
        // then national code; the loop bound of 2 matches their length.
        android.widget.TextView[] noErrorViews = { mobileError, nationalCodeError };
        EditText[] objectHolder = { mobileInput, nationalCodeInput };
        boolean err = false;
        for (int i = 0; i < 2; i++) {
            AnimationViews.attachErrorWatcher(objectHolder[i], err, noErrorViews[i]);
        }

        // Moves the user forward once the first part reaches 2 characters. The letter picker opens
        // if no letter is chosen yet; otherwise focus jumps to the second number part.
        platePart1Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so any edit that leaves exactly 2
                // characters triggers this again.
                if (platePart1Input.getText().toString().length() == 2) {
                    if (plateAlphaView.getText().toString().equals("")) {
                        SelectAlphaPelackBottomSheet.showForTarget(InquiryCarCardActivity.this,
                                plateAlphaView, platePart2Input);
                    } else {
                        platePart2Input.requestFocus();
                    }
                }
            }
        });

        platePart2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // A complete 3-character second part sends focus on to plateIrNumInput, which has
                // no watcher of its own.
                if (platePart2Input.getText().toString().length() == 3) {
                    plateIrNumInput.requestFocus();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
        super.onResume();
    }
}

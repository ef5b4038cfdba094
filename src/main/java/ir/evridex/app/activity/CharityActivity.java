/*
 * Shows one charity's details, taken from the launching Intent, and lets the user pick a donation
 * amount, then opens the charity's payment link with the amount, stored name and mobile added as
 * query parameters. Six preset radio buttons and a free-text amount field are kept in step: a
 * preset click writes its amount into the field, and the field's watcher reformats the digits with
 * separators and checks whichever preset has the same value. All amounts are shown in rials or
 * tomans depending on convertTomanToRial.isRialEnabled, and a toman amount gets a zero appended
 * before payment.
 */
package ir.evridex.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class CharityActivity extends AppCompatActivity {


    EditText amountInput;
    TextView payButton, backButton, titleText, descriptionText, amountLabel;
    ImageView logoImage;

    /**
     * No group object links these buttons in this code; checkAmountButton unchecks all six before
     * checking one, so code-driven selection leaves at most one checked.
     */
    RadioButton
            firstAmountButton,
            secondAmountButton,
            thirdAmountButton,
            fourthAmountButton,
            fifthAmountButton,
            sixthAmountButton;


    /**
     * Filled by readIntentExtras; a missing string extra leaves its field null, while charityId is
     * the int "Id" extra turned into text.
     */
    String
            title,
            charityId,
            description,
            imageUrl,
            paymentUrl,
            adsLink,
            adsImage,
            openUrl;

    ImageView
            adsBannerImage;

    ImageView
            clearAmountButton;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-back transition after the default back handling has run.
        ActivityAmination.slideBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k);

        UtilsStatusBar.setStatusBarStyle(
                false,
                this,
                this.getResources().getColor(R.color.z),
                false);


        FirebaseAnalytic.sendEvent("Open_CharityActivity", CharityActivity.this);

        // readIntentExtras must run before initViews, because initViews calls bindCharityData,
        // which sets texts and images from these fields.
        readIntentExtras();
        initViews();


        // Each rial label is ten times its toman label, so a preset stands for the same sum in
        // either unit: the first is 50 thousand rials or 5 thousand tomans.
        if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
            firstAmountButton.setText(" 50 هزار ریال");
            secondAmountButton.setText(" 100 هزار ریال");
            thirdAmountButton.setText(" 150 هزار ریال");
            fourthAmountButton.setText(" 200 هزار ریال");
            fifthAmountButton.setText(" 500 هزار ریال");
            sixthAmountButton.setText(" 1 میلیون ریال");
            amountLabel.setText("مبلغ پرداختی(ریال)");

        } else {
            firstAmountButton.setText(" 5 هزار تومان");
            secondAmountButton.setText(" 10 هزار تومان");
            thirdAmountButton.setText(" 15 هزار تومان");
            fourthAmountButton.setText(" 20 هزار تومان");
            fifthAmountButton.setText(" 50 هزار تومان");
            sixthAmountButton.setText(" 100 هزار تومان");
            amountLabel.setText("مبلغ پرداختی(تومان)");


        }
    }

    /**
     * setDefaultAmount runs before setupAmountTextWatcher, so the default amount is written before
     * the watcher exists and is not reformatted or re-checked by it.
     */
    private void initViews() {
        firstAmountButton = findViewById(R.id.bf);
        secondAmountButton = findViewById(R.id.cf);
        thirdAmountButton = findViewById(R.id.df);
        fourthAmountButton = findViewById(R.id.ef);
        fifthAmountButton = findViewById(R.id.ff);
        sixthAmountButton = findViewById(R.id.gf);
        adsBannerImage = findViewById(R.id.M4);
        clearAmountButton = findViewById(R.id.L6);
        amountInput = findViewById(R.id.Fe);
        payButton = findViewById(R.id.Z4);
        titleText = findViewById(R.id.di);
        amountLabel = findViewById(R.id.ui);
        descriptionText = findViewById(R.id.K7);
        logoImage = findViewById(R.id.P9);
        backButton = findViewById(R.id.x4);

        bindCharityData();
        setDefaultAmount();
        setupButtonListeners();
        setAmountClickListeners();
        setupAmountTextWatcher();


    }

    /**
     * Each click checks its own preset and writes its amount with separators. The field's watcher
     * then reformats that text and calls checkAmountOption, which checks the same button again.
     * For example, the fifth button writes "50,000" in toman mode and "500,000" in rial mode.
     */
    private void setAmountClickListeners() {

        firstAmountButton.setOnClickListener(view -> {
            checkAmountButton(firstAmountButton);
            if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                amountInput.setText("50,000");
            } else {
                amountInput.setText("5,000");
            }
        });
        secondAmountButton.setOnClickListener(view -> {
            checkAmountButton(secondAmountButton);
            if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                amountInput.setText("100,000");
            } else {
                amountInput.setText("10,000");
            }
        });
        thirdAmountButton.setOnClickListener(view -> {
            checkAmountButton(thirdAmountButton);
            if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                amountInput.setText("150,000");
            } else {
                amountInput.setText("15,000");
            }
        });
        fourthAmountButton.setOnClickListener(view -> {
            checkAmountButton(fourthAmountButton);
            if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                amountInput.setText("200,000");
            } else {
                amountInput.setText("20,000");
            }
        });
        fifthAmountButton.setOnClickListener(view -> {
            checkAmountButton(fifthAmountButton);
            if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                amountInput.setText("500,000");
            } else {
                amountInput.setText("50,000");
            }
        });
        sixthAmountButton.setOnClickListener(view -> {
            checkAmountButton(sixthAmountButton);
            if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                amountInput.setText("1,000,000");
            } else {
                amountInput.setText("100,000");
            }
        });

    }

    /**
     * Passing null leaves every preset unchecked, which is how clearing the field or typing a
     * non-preset amount deselects them.
     */
    private void checkAmountButton(RadioButton amountButton) {

        firstAmountButton.setChecked(false);
        secondAmountButton.setChecked(false);
        thirdAmountButton.setChecked(false);
        fourthAmountButton.setChecked(false);
        fifthAmountButton.setChecked(false);
        sixthAmountButton.setChecked(false);

        if (amountButton != null) {
            amountButton.setChecked(true);

        }

    }

    /**
     * Expects adsImage to be non-null, since equals is called on it. The banner loads through
     * Glide with animation turned off; the logo loads through Utils.loadImage.
     */
    private void bindCharityData() {
        Glide.with(adsBannerImage).load(adsImage).dontAnimate().into(adsBannerImage);
        Utils.loadImage(logoImage, R.drawable.L2, R.drawable.L2, imageUrl);
        titleText.setText(title);
        descriptionText.setText(description);
        if (!adsImage.equals("")) {

        }
    }

    /**
     * Keys are matched exactly, so the launcher must use these names. A missing "Id" falls back to
     * 0 and becomes "0".
     */
    private void readIntentExtras() {

        title = getIntent().getStringExtra("Title");
        charityId = getIntent().getIntExtra("Id", 0) + "";
        description = getIntent().getStringExtra("Description");
        imageUrl = getIntent().getStringExtra("Image");
        paymentUrl = getIntent().getStringExtra("link");
        adsLink = getIntent().getStringExtra("adsLink");
        adsImage = getIntent().getStringExtra("adsImage");
        openUrl = getIntent().getStringExtra("ModelOpenUrl");
    }

    private void setupButtonListeners() {
        // Back goes through onBackPressed, so the slide-back transition also plays here.
        backButton.setOnClickListener(v -> onBackPressed());


        // An empty or missing first or last name is sent as "ناشناس". The mobile number is sent as
        // stored, or empty when none is stored.
        payButton.setOnClickListener(v -> {
            String firstName, lastName, mobile;
            if (SharedPreferencesUtil.readStringSetting(CharityActivity.this, "firstName") != null
                    && !SharedPreferencesUtil.readStringSetting(CharityActivity.this, "firstName").equals("")) {
                firstName = SharedPreferencesUtil.readStringSetting(CharityActivity.this, "firstName");
            } else {
                firstName = "ناشناس";
            }
            if (SharedPreferencesUtil.readStringSetting(CharityActivity.this, "lastName") != null
                    && !SharedPreferencesUtil.readStringSetting(CharityActivity.this, "lastName").equals("")) {
                lastName = SharedPreferencesUtil.readStringSetting(CharityActivity.this, "lastName");
            } else {
                lastName = "ناشناس";
            }
            mobile = SharedPreferencesUtil.readStringSetting(CharityActivity.this, "mobile");
            if (mobile == null) {
                mobile = "";
            }

            // The field shows thousands separators; the payment link takes the plain digits.
            String amount = amountInput.getText().toString().replace(",", "");
            // Only an empty field after separators are stripped is refused, with an alert; nothing
            // is opened then.
            if (amount.equals("")) {
                AlertBottomSheet.showAlertSheet(CharityActivity.this, "خطا", "مبلغ پرداختی نمی تواند خالی باشد");
            } else {
                // the payment page expects rials, so toman amounts get an extra zero
                if (!convertTomanToRial.isRialEnabled(CharityActivity.this)) {
                    // For example, the toman field "5,000" becomes "5000" after stripping and
                    // "50000" here, the same figure the first rial preset sends.
                    amount = amount + "0";
                }
                // Offline, only the internet alert is shown; the analytics event and the link open
                // happen only when a network is available.
                if (Internet.isNetworkAvailable(false)) {
                    FirebaseAnalytic.sendEvent("GoToPay_Charity", CharityActivity.this);
                    // Parameters start with "&" when the payment link already has a query and with
                    // "?" otherwise. A link ending in "pay?id=7" gets "&a=50000&n=…", and a link
                    // with no "?" gets "?a=50000&n=…". The "ModelOpenUrl" extra goes along as the
                    // third argument.
                    if (paymentUrl.contains("?")) {
                        OpenExternalUrl.openUrl(CharityActivity.this, paymentUrl + "&a=" + amount + "&n=" + queryValue(firstName) + "&f=" + queryValue(lastName) + "&m=" + queryValue(mobile), openUrl);

                    } else {
                        OpenExternalUrl.openUrl(CharityActivity.this, paymentUrl + "?a=" + amount + "&n=" + queryValue(firstName) + "&f=" + queryValue(lastName) + "&m=" + queryValue(mobile), openUrl);
                    }
                } else {
                    InternetAlertBottomSheet.showInternetAlert(CharityActivity.this);
                }
            }
        });


        clearAmountButton.setOnClickListener(v -> {
            // Emptying the text makes the watcher take its empty branch, which hides this clear
            // button.
            amountInput.setText("");
            checkAmountButton(null);
        });
        adsBannerImage.setOnClickListener(v -> {
            // Expects adsLink to be non-null. When it is empty, the event is still sent but
            // nothing opens.
            if (Internet.isNetworkAvailable(false)) {
                FirebaseAnalytic.sendEvent("OpenBannerAds_Charity", CharityActivity.this);
                if (!adsLink.equals("")) {

                    OpenExternalUrl.openUrl(CharityActivity.this, adsLink, openUrl);


                }
            } else {

                InternetAlertBottomSheet.showInternetAlert(CharityActivity.this);
            }
        });
    }

    /**
     * Percent-encodes the ASCII characters that would split or end a query value, such as a space,
     * "&" or "#"; characters beyond ASCII, such as Persian letters, stay as they are.
     */
    private static String queryValue(String value) {
        StringBuilder out = new StringBuilder();
        // Characters are encoded one at a time. Uri.encode keeps ASCII letters, digits and a few
        // marks such as "-" and "." as they are and percent-encodes the rest, so "A B&C" becomes
        // "A%20B%26C". Callers always pass non-null text, since empty names become the default and
        // a null mobile becomes "".
        for (char c : value.toCharArray()) {
            out.append(c < 128 ? Uri.encode(String.valueOf(c)) : String.valueOf(c));
        }
        return out.toString();
    }


    /**
     * Matches the amount in the current unit, with or without separators; any other text unchecks
     * every preset. "50000" checks the fifth button in toman mode but the first in rial mode.
     */
    private void checkAmountOption(String textAmount) {

        if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {

            if (textAmount.equals("50,000") || textAmount.equals("50000")) {
                checkAmountButton(firstAmountButton);
            } else if (textAmount.equals("100,000") || textAmount.equals("100000")) {
                checkAmountButton(secondAmountButton);
            } else if (textAmount.equals("150,000") || textAmount.equals("150000")) {
                checkAmountButton(thirdAmountButton);
            } else if (textAmount.equals("200,000") || textAmount.equals("200000")) {
                checkAmountButton(fourthAmountButton);
            } else if (textAmount.equals("500,000") || textAmount.equals("500000")) {
                checkAmountButton(fifthAmountButton);
            } else if (textAmount.equals("1,000,000") || textAmount.equals("1000000")) {
                checkAmountButton(sixthAmountButton);
            } else {
                checkAmountButton(null);
            }

        } else {

            if (textAmount.equals("5,000") || textAmount.equals("5000")) {
                checkAmountButton(firstAmountButton);
            } else if (textAmount.equals("10,000") || textAmount.equals("10000")) {
                checkAmountButton(secondAmountButton);
            } else if (textAmount.equals("15,000") || textAmount.equals("15000")) {
                checkAmountButton(thirdAmountButton);
            } else if (textAmount.equals("20,000") || textAmount.equals("20000")) {
                checkAmountButton(fourthAmountButton);
            } else if (textAmount.equals("50,000") || textAmount.equals("50000")) {
                checkAmountButton(fifthAmountButton);
            } else if (textAmount.equals("100,000") || textAmount.equals("100000")) {
                checkAmountButton(sixthAmountButton);
            } else {
                checkAmountButton(null);
            }
        }


    }

    /**
     * Selects the first preset and writes its matching amount in the current unit.
     */
    private void setDefaultAmount() {
        checkAmountButton(firstAmountButton);
        if (convertTomanToRial.isRialEnabled(CharityActivity.this)) {
            amountInput.setText("50,000");
        } else {
            amountInput.setText("5,000");
        }
    }

    private void setupAmountTextWatcher() {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The watcher removes itself while it edits the field, so its own setText
                    // calls do not re-enter afterTextChanged. It is added back at the end, and
                    // also in the catch block, so it stays active after an exception.
                    amountInput.removeTextChangedListener(this);

                    // Captured before any edit below, so the later checks test the text as typed,
                    // while plainAmount reads the field after those edits.
                    String textAmount = amountInput.getText().toString();

                    // With an empty field, the clear button is hidden, all presets are unchecked,
                    // and NumberToWordActivity.numberResult is set to "0".
                    if (amountInput.getText().length() == 0) {
                        clearAmountButton.setVisibility(View.GONE);
                        checkAmountButton(null);
                        amountInput.setText("");
                        NumberToWordActivity.numberResult.setText("0");


                    }


                    if (textAmount != null) {

                        if (textAmount.equals("")) {

                        } else {

                            // A leading dot or zero empties the field, so plainAmount below reads
                            // as empty. This keeps an amount from starting with either character.
                            if (textAmount.startsWith(".")) {
                                //Is the first char a dot, clear the text box
                                amountInput.setText("");

                            }

                            if (textAmount.startsWith("0")) {
                                //Is the first char a zero, clear the text box
                                amountInput.setText("");

                            }

                            if (textAmount.startsWith("0") && !textAmount.startsWith("0.")) {
                                //Is the first char a zero not followed by a dot, clear the text box
                                amountInput.setText("");

                            }


                            // Existing separators are stripped before reformatting. For example,
                            // typing a digit after "5,000" gives "5,0001", which becomes "50001"
                            // before it goes to Utils.formatNumberWithCommas.
                            String plainAmount = amountInput.getText().toString().replaceAll(",", "");


                            if (!textAmount.equals("")) {
                                amountInput.setText(Utils.formatNumberWithCommas(plainAmount));
                            }

                            // setText does not keep the caret where the user typed, so it is moved
                            // back to the end for further typing.
                            amountInput.setSelection(amountInput.getText().toString().length());
                            clearAmountButton.setVisibility(View.VISIBLE);

                            // Given the text without separators, so either listed form matches. In
                            // toman mode "10000" checks the second preset.
                            checkAmountOption(plainAmount);


                        }
                    }
                    amountInput.addTextChangedListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    amountInput.addTextChangedListener(this);
                }
            }
        });
    }


}

/*
 * Converts a typed amount between toman and rial and shows the converted amount with thousands
 * separators and in Persian words. The toman-to-rial conversion appends a zero and the
 * rial-to-toman conversion drops the last digit. The static fields (useToman, numberValue,
 * displayValue and the view references) are shared by updateValues, refreshDisplay and
 * refreshUnitViews. onCreate must bind those views before any of these methods run. The radio
 * buttons flip useToman and refresh the screen. The share and copy handlers build their text from
 * the labels and results that are currently shown.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.NumberTextWatcherForThousand;
import ir.evridex.app.utility.PersianNumbers_To_LettersConverter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

/// تبدیل عدد به کلمه
public class NumberToWordActivity extends BaseReminderActivity {

    // مقداری که از طریق گزینه تومان یا ریال انتخاب شده است
    static boolean useToman = true;

    // عددی که به صورت خام از طریق ادیت تکست واقع در صفحه NumberToWordActivity وارد شده است
    static TextInputEditText amountInput;

    // عدد تبدیل شده که به صورت جدا کننده هزارگان نمایش داده میشود
    public static String displayValue;

    // عدد تبدیل شده بدون جدا کننده هزارگان
    public static String numberValue;

    // label showing the converted amount with thousand separators
    public static TextView numberResult;

    // shows the unit (Toman or Rial) of the number result
    static TextView unitLabel;

    // amount in words
    static TextView wordsResult;

    // number's Label
    static TextView numberLabel;

    //  words label
    static TextView wordsLabel;

    static final NumberTextWatcherForThousand thousandWatcher = new NumberTextWatcherForThousand();

    /**
     * Starts in toman mode; refreshDisplay and refreshUnitViews replace it with a new converter
     * for the current unit on every refresh.
     */
    static PersianNumbers_To_LettersConverter converter = new PersianNumbers_To_LettersConverter(true);
    RadioButton tomanRadio, rialRadio;
    TextView unitNameText;

    /**
     * Static so that the static refreshDisplay can toggle its visibility without an instance.
     */
    static Button shareButton;
    // copy the number or words result to clipboard
    static ImageView copyNumberButton, copyWordsButton;
    View separator;
    /**
     * Holds the most recently copied text and is overwritten by every copy click.
     */
    String copiedText;
    /**
     * Whole result cards that act as extra copy targets alongside the labels and icon buttons.
     */
    ConstraintLayout numberLayout, wordsLayout;

    /**
     * Read the optional title extra passed through the intent.
     * Falls back to the default number-to-word title when absent or empty.
     */
    private String readTitleExtra() {
        try {
            String extra = getIntent().getStringExtra("title");
            if (extra != null && !extra.equals("")) return extra;
        } catch (Exception ignored) {
        }
        return "تبدیل رقم به حروف";
    }

    /**
     * computes the value in the other unit and its formatted form
     *
     * @param number the text of the amount input
     */
    public static void updateValues(String number) {
        // The empty and leading-zero checks read the live input text, while the digits to convert
        // come from the number parameter.
        String temp = amountInput.getText().toString();
        try {
            if (!temp.startsWith("0") && amountInput.getText().length() != 0) {
                // In rial mode a single character would leave nothing after the last digit is
                // dropped, so the result is forced to zero instead of calling substring with a
                // negative end.
                if (!useToman && amountInput.length() < 2) {
                    numberValue = "0";
                    displayValue = Utils.formatNumberWithCommas(numberValue);
                    return;
                }
                String editTextValue = NumberTextWatcherForThousand.removeCommas(number);
                int l = editTextValue.length();

                if (useToman) {
                    // substring(0, l) is the whole string, so toman to rial just appends a zero:
                    // input 1250 gives numberValue 12500.
                    numberValue = editTextValue.substring(0, l) + "0";
                } else {
                    // Pre-decrementing l drops the last digit: in rial mode input 1250 gives
                    // numberValue 125.
                    numberValue = editTextValue.substring(0, --l);
                }
                // The parse result is discarded; the call only makes non-digit or too-long text
                // throw into the catch. In that case numberValue already holds the new string but
                // displayValue keeps its previous value.
                Long.parseLong(numberValue);
                displayValue = Utils.formatNumberWithCommas(numberValue);
            } else {
                // Empty input, or input starting with 0, is shown as zero.
                numberValue = "0";
                displayValue = Utils.formatNumberWithCommas(numberValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * produce the converted value and show it in textView and its result in words on the other cardView
     * ورودی را از متغییر کلی که نگهداری میکند میگیرد و در لیبل مقصد نمایش میدهد
     */
    public static void refreshDisplay() {
        // The share button is shown only while the input has at least one character.
        if (amountInput.getText().toString().length() >= 1) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        updateValues(amountInput.getText().toString());
        numberResult.setText(displayValue);
        converter = new PersianNumbers_To_LettersConverter(useToman);
        // numberValue is replaced by the formatted text shown in numberResult, so the converter
        // receives the separated form rather than the bare digits.
        String num = numberResult.getText().toString();
        if (num.length() >= 1) {
            numberValue = num;
        }
        // Both branches pass the value of useToman as the second argument to convert.
        if (useToman) {
            wordsResult.setText(converter.convert(numberValue, true));
        } else {
            wordsResult.setText(converter.convert(numberValue, false));
        }
    }

    /**
     * updates unit labels, radio colors and results for the selected unit
     */
    private void refreshUnitViews() {
        updateValues(amountInput.getText().toString());
        numberResult.setText(displayValue);
        converter = new PersianNumbers_To_LettersConverter(useToman);
        if (useToman) {
            // The two color resources are swapped between the radios so that the selected unit's
            // radio stands out.
            rialRadio.setTextColor(getResources().getColor(R.color.s));
            tomanRadio.setTextColor(getResources().getColor(R.color.S));
            // unitNameText names the unit that was typed and unitLabel names the opposite,
            // converted unit.
            unitNameText.setText("  تومان  ");
            unitLabel.setText("ریال");
            wordsResult.setText(converter.convert(numberValue, true));
        } else {
            tomanRadio.setTextColor(getResources().getColor(R.color.s));
            rialRadio.setTextColor(getResources().getColor(R.color.S));
            unitNameText.setText("   ریال   ");
            unitLabel.setText("تومان");
            // Mirrors the single-character rule in updateValues: with fewer than two characters in
            // rial mode, zero toman is written directly.
            if (amountInput.length() < 2) {
                wordsResult.setText("صفر تومان");
                numberResult.setText("0");
            } else
                wordsResult.setText(converter.convert(numberValue, false));
        }
    }

    /**
     * returns to MainActivity with an animation
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the animated return to MainActivity.
        super.onBackPressed();
            ActivityAmination.returnToActivity(this, MainActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k0);
        // Reset on every launch because the static flag outlives earlier instances of this screen.
        useToman = true;

        FirebaseAnalytic.sendEvent("NumberToWordActivity_Open", this);

        UtilsStatusBar.setStatusBarStyle(false, NumberToWordActivity.this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, readTitleExtra(), "Back");

        copyNumberButton = findViewById(R.id.f7);
        copyWordsButton = findViewById(R.id.e7);
        tomanRadio = findViewById(R.id.uf);
        rialRadio = findViewById(R.id.tf);
        amountInput = findViewById(R.id.Qa);
        unitNameText = findViewById(R.id.Ek);
        separator = findViewById(R.id.u9);
        shareButton = findViewById(R.id.Ig);
        numberResult = findViewById(R.id.Ae);
        unitLabel = findViewById(R.id.Ce);
        wordsResult = findViewById(R.id.Xe);
        numberLabel = findViewById(R.id.Be);
        wordsLabel = findViewById(R.id.Ye);
        numberLayout = findViewById(R.id.S6);
        wordsLayout = findViewById(R.id.T6);

        // Initial UI sync based on the selected unit.
        refreshUnitViews();

        // The watcher is attached only after the initial sync, so the first refresh uses the empty
        // input and the toman defaults.
        amountInput.addTextChangedListener(new NumberTextWatcherForThousand(amountInput, true));
        tomanRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the newly checked radio acts; the callback from the radio being unchecked
                // is ignored, so each switch refreshes once.
                if (b) {
                    useToman = true;
                    refreshUnitViews();
                }
            }
        });

        rialRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    useToman = false;
                    refreshUnitViews();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // With empty input an alert is shown instead of an empty share.
                if (!amountInput.getText().toString().equals("")) {
                    FirebaseAnalytic.sendEvent("Share_NumberToWordActivity_Btn", NumberToWordActivity.this);
                    // Builds three lines: the typed amount with its unit, the converted number
                    // with the other unit, and the amount in words.
                    String shareText = "مبلغ : " + amountInput.getText() + " " + unitNameText.getText().toString().trim()
                            + "\n" + numberLabel.getText().toString() + " " + numberResult.getText() + " " + unitLabel.getText()
                            + "\n" + wordsLabel.getText().toString() + " " + wordsResult.getText();
                    Utils.shareText(shareText, false, NumberToWordActivity.this);
                } else
                    Alert.showMessage(NumberToWordActivity.this, "مقداری جهت اشتراک گذاری وجود ندارد.");
            }
        });

        // The card, its label and the copy icon all copy the same number text; only the icon sends
        // an analytics event.
        numberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                copiedText = numberLabel.getText().toString() + " " + numberResult.getText() + " " + unitLabel.getText();
                Utils.copyToClipboard(copiedText, "مبلغ(به رقم)", NumberToWordActivity.this);
            }
        });

        numberLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                copiedText = numberLabel.getText().toString() + " " + numberResult.getText() + " " + unitLabel.getText();
                Utils.copyToClipboard(copiedText, "مبلغ(به رقم)", NumberToWordActivity.this);
            }
        });

        copyNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                FirebaseAnalytic.sendEvent("CopyNumber_NumberToWordActivity_Btn", NumberToWordActivity.this);
                copiedText = numberLabel.getText().toString() + " " + numberResult.getText() + " " + unitLabel.getText();
                Utils.copyToClipboard(copiedText, "مبلغ(به رقم)", NumberToWordActivity.this);
            }
        });

        // Same three targets for the words result; only copyWordsButton logs analytics.
        wordsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                copiedText = wordsLabel.getText().toString() + " " + wordsResult.getText();
                Utils.copyToClipboard(copiedText, "مبلغ(به حروف)", NumberToWordActivity.this);
            }
        });

        wordsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                copiedText = wordsLabel.getText().toString() + " " + wordsResult.getText();
                Utils.copyToClipboard(copiedText, "مبلغ(به حروف)", NumberToWordActivity.this);
            }
        });

        copyWordsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                FirebaseAnalytic.sendEvent("CopyChar_NumberToWordActivity_Btn", NumberToWordActivity.this);
                copiedText = wordsLabel.getText().toString() + " " + wordsResult.getText();
                Utils.copyToClipboard(copiedText, "مبلغ(به حروف)", NumberToWordActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The static view fields are cleared only while they still belong to this screen.
        if (amountInput == findViewById(R.id.Qa)) {
            // A newer instance may already have rebound these static fields to its own views;
            // findViewById then returns this screen's different view, so the newer screen's
            // references are left intact.
            amountInput = null;
            numberResult = null;
            unitLabel = null;
            wordsResult = null;
            numberLabel = null;
            wordsLabel = null;
            shareButton = null;
            copyNumberButton = null;
            copyWordsButton = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the same color resource that onCreate passes to setStatusBarStyle.
     */
    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }
}

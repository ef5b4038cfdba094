/*
 * Shows the result of a cheque lookup in one of two modes, chosen by the int extra "mode" read in
 * onCreate: 1 shows a stolen/lost-cheque check from a SadCheckModel, and 2 shows a Sayad status
 * check from a SaiadCheckModel. onCreate binds the views, reads the extras, installs the click
 * listeners for that mode and then fills the views. For mode 2 it hands off to check_saiad. The
 * fields aBoolean and back are set once in onCreate and read later by onBackPressed and the
 * back-button listeners. findViews must run before any listener setup or text assignment, because
 * those use the view fields it fills.
 */
package ir.evridex.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evridex.app.R;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.model.SaiadCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class SearchResultActivity extends AppCompatActivity {
    private SharedPreferences sharedPreferences = null;

    private ImageView icon, icoStat , clrview;
    private ConstraintLayout background;
    private TextView stat_tiltle, Shaba_txt, name, serial_txt, serial, result, result_text, body ,addCheckBtnTxt ;
    private Button addCheckBtn, backBtn;
    /**
     * aBoolean holds the "mode" extra (1 or 2), and back holds the "back" extra; both default to 0
     * when the extra is absent.
     */
    int aBoolean, back;

    @Override
    public void onBackPressed() {

        // The hardware back key checks back == 2 first and simply closes; otherwise mode 1 reopens
        // SadActivity and any other mode falls back to the default behaviour. The on-screen back
        // button in mode 1 tests back == 1 instead, so the two paths can differ for the same
        // extras.
        if (back == 2 ){

            finish();
            ActivityAmination.back(SearchResultActivity.this);

        }else {

            if (aBoolean == 1) {

                openActivityAndFinish(this, SadActivity.class);
                ActivityAmination.back(SearchResultActivity.this);

            }else {

                super.onBackPressed();
                ActivityAmination.back(SearchResultActivity.this);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w0);
        FirebaseAnalytic.sendEvent("SearchResultActivity_Open", this);
        UtilsStatusBar.setStatusBarStyle(true, SearchResultActivity.this, getResources().getColor(R.color.S), false);
        // Uses a preferences file named after the package; in this class it is only written in
        // mode 2, to clear "IsWaiting".
        sharedPreferences = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);

        findViews();

        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "mode" or "back" key reads as 0.
        aBoolean = getIntent().getExtras().getInt("mode");
        back = getIntent().getExtras().getInt("back");

        SadCheckModel mess_sad = null;
        SaiadCheckModel mess_Saiad = null;

        // Only the model matching the mode is read; the other stays null. The switch below
        // dereferences only the one it read.
        if (aBoolean == 1) {
             mess_sad = (SadCheckModel) getIntent().getExtras().get("sadmodel");
        }
        if (aBoolean == 2) {
            mess_Saiad = (SaiadCheckModel) getIntent().getExtras().get("saiadModel");
        }

        // A mode other than 1 or 2 matches no case, so no listeners are installed and the layout
        // keeps its defaults.
        switch (aBoolean) {

            // sad check
            case 1:
                Log.d("", "onCreate: " + mess_sad.toString());
                setSadClickListeners();
                // Mode "1" in the model selects the stolen/lost styling with the P colour and A0
                // icon; any other value selects the not-stolen styling.
                if (mess_sad.getMode().equals("1")) {
                    Spannable word = new SpannableString("سرقتی/مفقودی");
                    word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.P)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stat_tiltle.setText(word, TextView.BufferType.SPANNABLE);
                    icoStat.setImageResource(R.drawable.T2);
                    background.setBackgroundResource(R.drawable.f0);
                    clrview.setBackgroundColor(getResources().getColor(R.color.P));
                    icon.setImageResource(R.drawable.A0);
                    name.setText("مفقودی/سرقتی");
                    // The add-cheque button is hidden for a stolen/lost result, leaving it visible
                    // only for the other branch.
                    addCheckBtn.setVisibility(View.INVISIBLE);
                } else {
                    stat_tiltle.setText("غیر سرقتی");
                    icoStat.setImageResource(R.drawable.S2);
                    background.setBackgroundResource(R.drawable.b0);
                    clrview.setBackgroundColor(getResources().getColor(R.color.N));
                    name.setText("غیر مفقودی");
                    icon.setImageResource(R.drawable.B0);
                }
                // Both branches share these labels and the explanatory body text. The model's
                // getShaba value goes into serial and getSerial into result_text.
                Shaba_txt.setText("شماره شبا : ");
                serial_txt.setText("شماره سریال : ");
                result.setText("نتیجه استعلام : ");
                serial.setText(mess_sad.getShaba());
                result_text.setText(mess_sad.getSerial());
                body.setText("چک\u200cهای سرقتی/مفقودی خود را ثبت کنید تا از طریق اطلاع رسانی همگانی سامانه چکبان از نقل و انتقال این قبیل از چک\u200cها پیشگیری شود.");
                break;

            // seyad check
            case 2:
                setSaiadClickListeners();
                // Resets the "IsWaiting" flag to false once a Sayad result is on screen.
                sharedPreferences.edit().putBoolean("IsWaiting", false).apply();
                body.setText("");
                result_text.setText(mess_Saiad.getSerial());
                // check_saiad overwrites the status views and, in its error branch, may replace
                // result_text with a fallback serial.
                check_saiad(mess_Saiad);
                break;
        }
    }

    /**
     * Binds every view field; the IDs must exist in layout w0, or findViewById returns null and
     * later calls fail.
     */
    public void findViews() {

        icon = findViewById(R.id.N4);
        name = findViewById(R.id.Sh);
        Shaba_txt = findViewById(R.id.qj);
        serial = findViewById(R.id.td);
        serial_txt = findViewById(R.id.pj);
        result_text = findViewById(R.id.Ld);
        result = findViewById(R.id.Uh);
        stat_tiltle = findViewById(R.id.mg);
        body = findViewById(R.id.H7);
        icoStat = findViewById(R.id.sa);
        clrview = findViewById(R.id.i9);
        background = findViewById(R.id.nc);
        addCheckBtn = findViewById(R.id.g4);
        addCheckBtnTxt= findViewById(R.id.Ja);
        backBtn = findViewById(R.id.x4);
    }

    /**
     * Mode 1 listeners. Back reopens SadActivity when back == 1 and otherwise just finishes. The
     * info text opens the Sad info dialog, and the add button opens an external page through
     * OpenExternalUrl.
     */
    private void setSadClickListeners() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseAnalytic.sendEvent("Back_SearchResultActivity_Btn", SearchResultActivity.this);

                if (back == 1 ){

                    openActivityAndFinish(SearchResultActivity.this, SadActivity.class);

                }else {

                    finish();

                }

                ActivityAmination.back(SearchResultActivity.this);
            }
        });

        // The info action is attached to the text view addCheckBtnTxt, not to the button.
        addCheckBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalytic.sendEvent("Info_Sad_SearchResultActivity_Btn", SearchResultActivity.this);

                Utils.showSadInquiryInfoDialog(SearchResultActivity.this);
            }
        });

        addCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytic.sendEvent("AddCheckLoast_Sad_SearchResultActivity_Btn", SearchResultActivity.this);

                OpenExternalUrl.openUrl(SearchResultActivity.this, "https://checks.example/panel/check/", "");
            }
        });
    }

    /**
     * Mode 2 listeners. Back always finishes regardless of the back extra, and the info and add
     * actions use the Sayad dialog and the Sayad page.
     */
    private void setSaiadClickListeners() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseAnalytic.sendEvent("Back_SearchResultActivity_Btn", SearchResultActivity.this);

                finish();
                ActivityAmination.back(SearchResultActivity.this);
            }
        });

        addCheckBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalytic.sendEvent("Info_Saiad_SearchResultActivity_Btn", SearchResultActivity.this);

                Utils.showSayadInquiryInfoDialog(SearchResultActivity.this);
            }
        });

        addCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseAnalytic.sendEvent("AddCheckLoast_Saiad_SearchResultActivity_Btn", SearchResultActivity.this);
                OpenExternalUrl.openUrl(SearchResultActivity.this, "https://checks.example", "");

            }
        });
    }

    /**
     * Styles the screen from the model's mode string. Exact "ERROR1" to "ERROR4" values give an
     * invalid-cheque layout. Any other value goes to the default branch, which tests for colour
     * words with contains().
     */
    public void check_saiad(SaiadCheckModel s) {
        String mode = s.getMode();
        switch (mode) {
            case "ERROR1":
            case "ERROR2":
            case "ERROR3":
            case "ERROR4":

                // The error layout hides the status icon and title, puts the error text from
                // Utils.getSayadErrorText in the result label, and shows a dashed placeholder
                // instead of a name.
                icoStat.setVisibility(View.GONE);
                result.setText(Utils.getSayadErrorText(s.getMode()));
                name.setText("فاقد اعتبار");
                this.stat_tiltle.setVisibility(View.INVISIBLE);
                this.clrview.setBackgroundColor(getResources().getColor(R.color.s));
                this.background.setBackgroundResource(R.drawable.j0);
                this.icon.setImageResource(R.drawable.B0);
                this.addCheckBtn.setVisibility(View.INVISIBLE);

                this.serial.setText("  --------  ");
                this.serial.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // If the model carries an empty serial, the serial typed by the user is read from
                // the "serial_sayad" extra instead. For example, a serial of "" with an extra of
                // "123" shows "123".
                this.result_text.setText(s.getSerial().equals("") ? getIntent().getExtras().getString("serial_sayad") : s.getSerial());

                break;

            // The colour checks below are independent ifs, not else-ifs, so a mode containing
            // several colour words is styled by the last match in the order red, yellow, white,
            // orange, brown. A mode containing none leaves only the name set and the views in
            // their layout state.
            default:

                this.serial.setText(s.getName());
                this.serial.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                if (s.getMode().contains("قرمز")) {
                    this.icoStat.setImageResource(R.drawable.R2);
                    this.clrview.setBackgroundColor(getResources().getColor(R.color.P));
                    this.background.setBackgroundResource(R.drawable.f0);
                    this.icon.setImageResource(R.drawable.A0);
                    this.stat_tiltle.setText("قرمز");
                    this.name.setText("وضعیت قرمز");

                    this.result.setVisibility(View.VISIBLE);
                    // Each colour branch builds its body as the colour label plus " :" and a
                    // newline, followed by the rule text. For example, a mode containing "زرد"
                    // gives "زرد :\n" followed by the yellow description. part_one starts empty,
                    // so it adds nothing to the label.
                    String part_one = "";
                    String orangeSection = part_one + "قرمز :";
                    part_one = orangeSection + "\n";
                    part_one = part_one + "صادرکننده چک دارای بیش از ده فقره چک برگشتی یا بیش از مبلغ 500 میلیون ریال تعهد برگشتی است.";
                    this.body.setText(part_one);
                }

                if (s.getMode().contains("زرد")) {
                    this.icoStat.setImageResource(R.drawable.V2);
                    this.clrview.setBackgroundColor(getResources().getColor(R.color.Q));
                    this.background.setBackgroundResource(R.drawable.k0);
                    this.icon.setImageResource(R.drawable.C0);
                    this.stat_tiltle.setText("زرد");
                    this.name.setText( "وضعیت زرد" );

                    this.result.setVisibility(View.VISIBLE);
                    String part_one = "";
                    String orangeSection = part_one + "زرد :";
                    part_one = orangeSection + "\n";
                    part_one = part_one + "صادرکننده چک دارای یک فقره چک برگشتی یا حداکثر مبلغ 50 میلیون ریال تعهد برگشتی است.";
                    this.body.setText(part_one);
                }
                if (s.getMode().contains("سفید")) {
                    this.icoStat.setImageResource(R.drawable.U2);
                    this.clrview.setBackgroundColor(getResources().getColor(R.color.G));
                    this.background.setBackgroundResource(R.drawable.j0);
                    this.icon.setImageResource(R.drawable.B0);
                    this.stat_tiltle.setText("سفید");
                    this.name.setText("وضعیت سفید");

                    this.result.setVisibility(View.VISIBLE);
                    String part_one = "";
                    String orangeSection = part_one + "سفید :";
                    part_one = orangeSection + "\n";
                    part_one = part_one + "صادرکننده چک فاقد هرگونه سابقه چک برگشتی بوده یا درصورت وجود سابقه، تمامی موارد رفع سوء اثر شده است.";
                    this.body.setText(part_one);
                }
                if (s.getMode().contains("نارنجی")) {
                    this.icoStat.setImageResource(R.drawable.Q2);
                    this.clrview.setBackgroundColor(getResources().getColor(R.color.O));
                    this.background.setBackgroundResource(R.drawable.c0);
                    this.icon.setImageResource(R.drawable.z0);
                    this.stat_tiltle.setText("نارنجی");
                    this.name.setText("وضعیت نارنجی");

                    this.result.setVisibility(View.VISIBLE);
                    String part_one = "";
                    String orangeSection = part_one + "نارنجی :";
                    part_one = orangeSection + "\n";
                    part_one = part_one + "صادرکننده چک دارای دو الی چهار فقره چک برگشتی یا حداکثر مبلغ 200 میلیون ریال تعهد برگشتی است.";
                    this.body.setText(part_one);
                }
                if (s.getMode().contains("قهوه")) {
                    this.icoStat.setImageResource(R.drawable.P2);
                    this.clrview.setBackgroundColor(getResources().getColor(R.color.M));
                    this.background.setBackgroundResource(R.drawable.V);
                    this.icon.setImageResource(R.drawable.y0);
                    this.stat_tiltle.setText("قهوه ای");
                    this.name.setText("وضعیت قهوه ای");

                    this.result.setVisibility(View.VISIBLE);
                    String part_one = "";
                    String orangeSection = part_one + "قهوه ای :";
                    part_one = orangeSection + "\n";
                    part_one = part_one + "صادرکننده چک دارای پنج تا ده فقره چک برگشتی یا حداکثر مبلغ 500 میلیون ریال تعهد برگشتی است.";
                    this.body.setText(part_one);
                }
        }
    }

    /**
     * Starts cls and finishes the given context, which must be an Activity because it is cast
     * before finish(). The extra "bazzar_comment" is always set to false for the started screen.
     */
    public void openActivityAndFinish(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance of cls in the task and
        // remove the activities above it, rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bazzar_comment", false);
        startActivity(intent);
        ((Activity) context).finish();
        // Plays the back transition after finishing. The mode 1 callers also call
        // ActivityAmination.back after this method returns.
        ActivityAmination.back(SearchResultActivity.this);
    }
}

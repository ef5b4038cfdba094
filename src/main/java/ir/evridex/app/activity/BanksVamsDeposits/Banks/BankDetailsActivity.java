/*
 * Shows one bank, identified by the "idBank" intent extra, with a header of name, logo and model
 * text. Below the header, four radio buttons switch a container pane between info, Vam, box and
 * system fragments. onCreate looks up the views, binds the listeners, fills the header and shows
 * the info fragment. onResume repeats the last two steps, so returning to the screen resets both
 * the radio selection and the pane to info. Each fragment is created with the current bankId.
 */
package ir.evridex.app.activity.BanksVamsDeposits.Banks;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.Fragments.FragmentBanksBoxes;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.Fragments.FragmentBanksInfo;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.Fragments.FragmentBanksSystems;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.Fragments.FragmentBanksVams;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.UtilsStatusBar;

public class BankDetailsActivity extends AppCompatActivity {

    Context context;
    /**
     * Static, so its value is shared by every instance and stays set after the activity closes.
     * onCreate overwrites it from the intent, and a missing key gives 0 through Bundle.getInt.
     */
    public static int bankId = 0;

    // header views
    TextView bankModelText;
    TextView backButton;
    TextView bankName;
    // logo view
    ImageView logo;
    // fragment radios
    RadioGroup radioGroup;
    RadioButton vamsRadio, boxesRadio, systemsRadio, infoRadio;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.backPressedAnimation(context);
    }

    /**
     * Each radio swaps container b7 for its fragment only when it becomes checked. The callback
     * for the button being unchecked is ignored, so one switch performs one replace.
     */
    private void bindListeners(){
        boxesRadio.setOnCheckedChangeListener((radioButton, b) -> {
           if(b){
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.b7, FragmentBanksBoxes.newInstance(bankId))
                        .commit();
           }
        });

        infoRadio.setOnCheckedChangeListener((radioButton, b) -> {
           if(b){
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.b7, FragmentBanksInfo.newInstance(bankId))
                        .commit();
           }
        });

        systemsRadio.setOnCheckedChangeListener((radioButton, b) -> {
           if(b){
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.b7, FragmentBanksSystems.newInstance(bankId))
                        .commit();
           }
        });

        vamsRadio.setOnCheckedChangeListener((radioButton, b) -> {
           if(b){
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.b7, FragmentBanksVams.newInstance(bankId))
                        .commit();
           }
        });

        // The header back text takes the same path as the system Back key, including its
        // animation.
        backButton.setOnClickListener(view -> onBackPressed());
    }

    private void loadBankInfo(){

            // Because the listeners are already bound, checking the info radio here also replaces
            // the pane when another radio was selected. When info is already checked, no change
            // event fires.
            infoRadio.setChecked(true);

            String resultBanks = SharedPreferencesUtil.readStringSetting(context, "resultBank");
            // A null preference is replaced by an empty string before it reaches
            // BankTabModel.deSerialize.
            if (resultBanks == null) resultBanks = "";
            // extract methods return data from json model
            BankTabModel bankTabModel = BankTabModel.deSerialize(resultBanks);

            bankName.setText(BankControler.getBankName(bankId));
            // The model text comes from the object stored under "resultBank", while the name and
            // logo are looked up from bankId.
            bankModelText.setText(bankTabModel.getBankModel());
            // The logo is resolved in two steps: bankId to bank name, then bank name to drawable
            // resource.
            logo.setImageResource(BankControler.getBankLogo(BankControler.getBankName(bankId)));
    }

    private void initViews(){
        logo = (ImageView) findViewById(R.id.P9);
        bankName = (TextView) findViewById(R.id.di);
        bankModelText = (TextView) findViewById(R.id.K7);

        radioGroup = (RadioGroup) findViewById(R.id.hf);
        infoRadio = (RadioButton) findViewById(R.id.nf);
        vamsRadio = (RadioButton) findViewById(R.id.pf);
        boxesRadio = (RadioButton) findViewById(R.id.mf);
        systemsRadio = (RadioButton) findViewById(R.id.of);
        backButton = (TextView) findViewById(R.id.x4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f);
        UtilsStatusBar.setStatusBarStyle(false,this,
                getResources().getColor(R.color.z),false);
        FirebaseAnalytic.sendEvent("BankDetailsActivity_Open", this);

        context = this;

        // Requires the intent to carry extras; otherwise getExtras returns null and this line
        // throws.
        bankId = getIntent().getExtras().getInt("idBank");

        // bindListeners must come before loadBankInfo so that its setChecked call reaches the
        // radio listeners.
        initViews();
        bindListeners();
        loadBankInfo();
        showInfoFragment();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so on first start the info fragment is placed a second
        // time just after onCreate placed it.
        super.onResume();
        loadBankInfo();
        showInfoFragment();
    }

    /**
     * Uses replace rather than add, so the container holds one fragment at a time.
     */
    public void showInfoFragment(){
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.b7, FragmentBanksInfo.newInstance(bankId))
                .commit();

    }

}

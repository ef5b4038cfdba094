/*
 * Bottom sheet that creates, changes or removes the app's six-character lock password.
 * onCreateView inflates the layout, looks up the views, adds eye toggles, text watchers and click
 * handlers, and in change mode swaps the create layout for the change layout. Submitting checks
 * both inputs locally before handing the password to NewPasswordRepository. onPasswordSaved stores
 * the password and resets the fingerprint flag, while removePassword stores an empty password. The
 * static show methods set fields on the instance, and onCreateView and the handlers read them
 * later.
 */
package ir.evridex.app.utility.BottomSheet.setPassword;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigSaleProcessQuickAccessModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Password.NewPasswordRepository;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

public class SetPasswordAppBottomSheet extends BaseBottomSheet {

    View rootView;
    /**
     * When true, the close buttons get no handlers and the dialog is configured with false, false.
     * The hint and change layout are then shown in place of the create layout.
     */
    boolean isChangeMode;

    TextView closeButton;
    TextView submitButton;
    TextView changeHint;
    TextView submitButtonAlt;
    TextView closeButtonAlt;
    TextView firstErrorText;
    TextView repeatErrorText;
    EditText passwordInput;
    EditText repeatInput;
    LinearLayout changeLayout;
    LinearLayout createLayout;
    TextView removeButton;

    View anchorView=null;
    /**
     * Set only by showWithModel and passed unchanged to NewPasswordRepository; it is null when the
     * sheet is opened any other way.
     */
    ModelPassForSetPassword model;
    ModelMain mainModel=null;
    /**
     * Non-null only when the sheet is opened through showFromSetting; a save or removal then
     * refreshes the settings screen's password label.
     */
    SettingActivity settingActivity=null;
    ResultInquiryBtnConfigSaleProcessQuickAccessModel quickAccessModel=null;
    Dialog dialog=null;
    String passwordText=null;

    /**
     * show() commits its fragment transaction asynchronously, so the model assigned after it is
     * already in place when onCreateView and the click handlers read it.
     */
    public static void showWithModel(AppCompatActivity activity, ModelPassForSetPassword model) {
        SetPasswordAppBottomSheet bottomSheet = new SetPasswordAppBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.model = model;
    }

    public static void showWithMode(AppCompatActivity activity, boolean isChangeMode) {
        SetPasswordAppBottomSheet bottomSheet = new SetPasswordAppBottomSheet();
        // Set before show() so that onCreateView can read it.
        bottomSheet.isChangeMode = isChangeMode;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * The checks run in order and stop at the first failure, so only one error shows at a time.
     * For example, with "12345" in the first input, the first error text appears and the repeat
     * input is not checked. The length counts characters, not digits. Only when every check passes
     * is the raw first input sent, together with this sheet and the model.
     */
    private void submitPassword() {
        if (passwordInput .getText().toString().length()!=6){
            showError("رمز عبور می‌بایست 6 رقم باشد.",passwordInput ,firstErrorText);
            return;
        }

        if (repeatInput.getText().toString().length()!=6){
            showError("تکرار رمز عبور می‌بایست 6 رقم باشد.",repeatInput,repeatErrorText);
            return;
        }

        if (!repeatInput.getText().toString().equals(passwordInput .getText().toString())){
            showError("رمز عبور و تکرار آن یکسان نمی‌باشد.",repeatInput,repeatErrorText);
            return;
        }

        new NewPasswordRepository().start(getActivity(),true,true,
                passwordInput.getText().toString(),SetPasswordAppBottomSheet.this,model);
    }







    /**
     * Must run before initInputs and setupClickListeners, which use these fields. The buttons of
     * both layouts are looked up in either mode.
     */
    private void findViews() {
        closeButton = rootView.findViewById(R.id.O6);
        submitButton = rootView.findViewById(R.id.Yd);
        changeHint = rootView.findViewById(R.id.Ja);
        removeButton = rootView.findViewById(R.id.Xf);
        submitButtonAlt = rootView.findViewById(R.id.G6);
        closeButtonAlt = rootView.findViewById(R.id.l6);
        firstErrorText = rootView.findViewById(R.id.W0);
        repeatErrorText = rootView.findViewById(R.id.j1);
        passwordInput = rootView.findViewById(R.id.o2);
        repeatInput = rootView.findViewById(R.id.Z2);
        changeLayout = rootView.findViewById(R.id.zb);
        createLayout = rootView.findViewById(R.id.bc);
    }


    /**
     * Clears the error of each input when its text changes
     */
    private void setupTextWatchers() {
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                clearError(passwordInput,firstErrorText);
            }
        });
        repeatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                clearError(repeatInput,repeatErrorText);
            }
        });
    }


    /**
     * Restores the normal input background and hides the error text. It undoes what showError
     * below does for the same input.
     */
    private void clearError(EditText editText, TextView textView) {
        editText.setBackgroundResource(R.drawable.v0);
        textView.setVisibility(View.GONE);

    }

    private void showError(String txtErr, EditText editText, TextView textView) {
        editText.setBackgroundResource(R.drawable.u0);
        textView.setText(txtErr);
        textView.setVisibility(View.VISIBLE);
    }


    /**
     * The text watchers make any edit clear that input's error, so an error shown by
     * submitPassword lasts until the user types again.
     */
    private void initInputs() {

        //Enable Show Eye icon
        AnimationViews.setupPasswordToggle(passwordInput);
        AnimationViews.setupPasswordToggle(repeatInput);
        setupTextWatchers();

    }

    private void setupClickListeners() {


        // In change mode neither close button is wired, so the sheet cannot be closed through
        // them.
        if (!isChangeMode) {
            closeButton.setOnClickListener(e->dismiss());
            closeButtonAlt.setOnClickListener(e->dismiss());
        }

        submitButton.setOnClickListener(e->submitPassword());
        submitButtonAlt.setOnClickListener(e->submitPassword());
        // getActivity() is the context that removePassword later casts to Activity.
        removeButton.setOnClickListener(e->removePassword(getActivity()));


    }

    /**
     * As in showWithModel, the field is set after show() and is read only later, when a save or
     * removal finishes.
     */
    public static void showFromSetting(AppCompatActivity activity, SettingActivity settingActivity) {
        SetPasswordAppBottomSheet bottomSheet = new SetPasswordAppBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.settingActivity = settingActivity;
    }

    /**
     * Clears the password by saving an empty string and resets FingerPrintApp to "false", then
     * confirms and closes the dialog. Any exception ends the method silently and skips the
     * remaining steps, so the sheet may stay open.
     */
    public  void removePassword(Context baseContext) {
        try {
            PasswordManager.savePassword(getActivity(), "");
            SharedPreferencesUtil.saveString(baseContext, "FingerPrintApp", "false");
            Alert.showMessage((Activity) baseContext, "عملیات با موفقیت انجام شد.");
            getDialog().dismiss();
            if (settingActivity != null)
                settingActivity.updatePasswordLabel();
        }catch (Exception ignored){ }
    }

    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup  container, Bundle  e) {

            rootView = inflater.inflate(R.layout.I2, container, false);

        try {

            if (isChangeMode) BaseBottomSheet.configureDialog(getDialog(), false, false);
            else BaseBottomSheet.configureDialog(getDialog(), true, true);


            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            findViews();
            initInputs();
            setupClickListeners();

            // The create layout is the default; only change mode hides it and shows the change
            // layout and hint.
            if (isChangeMode) {
                changeHint.setVisibility(View.VISIBLE);
                createLayout.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception exception) {
            // Any failure during setup is reported with this class's name and the sheet is
            // dismissed, though the inflated view is still returned.
            ErrorReporter.reportException(getActivity(),"onCreateViewException",SetPasswordAppBottomSheet.this.getClass().getName(),exception);
            dismiss();
        }

        return rootView;
    }

    /**
     * Reads passwordInput again rather than receiving the password as an argument, so the input
     * must still hold the text that submitPassword sent.
     */
    public void onPasswordSaved() {

        // The digits are stored in Latin form, as the lock screen compares them. FingerPrintApp is reset to "false" on
        // every new password.
        PasswordManager.savePassword(getActivity(), Utils.persianDigitsToEnglish(passwordInput.getText().toString()));

        SharedPreferencesUtil.saveString(getActivity(), "FingerPrintApp", "false");
        if (settingActivity != null) settingActivity.updatePasswordLabel();
        Alert.showMessage(getActivity(), "عملیات با موفقیت انجام شد.");
        FirebaseAnalytic.sendEvent("BtnSetPassword", getActivity());
        dismiss();
    }
}

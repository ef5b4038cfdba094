/*
 * Validates three text inputs (e, f, g) when k is clicked and, if all pass, sends them with a
 * stored user id to SetNewPassForgetPassRepository and then hands that repository to a
 * TimeStampRepository. Each failed check calls showError, which swaps the field's background and
 * shows its paired TextView. The TextWatchers on f and g call hideError to undo that as soon as
 * the text changes. Back cancels the flow and restarts SplashActivity in a fresh task.
 */
package ir.evridex.app.views.passwoard.forgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SetNewPassForgetPassRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.databinding.ActivityChengePasswordBinding;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;

public class ChangePasswordActivity extends AppCompatActivity {

    ActivityChengePasswordBinding binding;

    @Override
    public void onBackPressed() {
        Alert.showMessage(this, "لغو عملیات تغییر رمز عبور");
        finishAffinity();
        startActivity(new Intent(this, SplashActivity.class));
        ActivityAmination.animateTransition(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be assigned before the click listener or setupViews touch any of its
        // fields.
        this.binding = (ActivityChengePasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_chenge_password);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        binding.k.setOnClickListener(view -> submitNewPassword());

        setupViews();
    }

    private void submitNewPassword() {
        boolean hasNationalCode = Utils.hasText(this.binding.e.getText().toString());
        // inputsValid records whether e passed and is cleared again by any failure in f. valid
        // takes inputsValid's value only when g passes, so a request is sent only when all three
        // fields pass. Every field is checked on each tap, so all failing fields show their errors
        // at once.
        int valid = 0;
        int inputsValid;
        if (!hasNationalCode) {
            showError("کد ملی نمیتواند خالی باشد.", binding.e, binding.b);
            inputsValid = 0;
        } else if (this.binding.e.getText().toString().equals("123 456789 0")) {
            showError("کد ملی نمیتواند خالی باشد.", binding.e, binding.b);
            inputsValid = 0;
        } else if (this.binding.e.getText().toString().replace(" ", "").length() != 10) {
            showError("کد ملی باید شامل ۱۰ کارکتر باشد.", binding.e, binding.b);
            inputsValid = 0;
        } else if (Validation.isValidNationalCode(this.binding.e.getText().toString().replace(" ", ""))) {
            inputsValid = 1;
        } else {
            showError("کد ملی معتبر نمی باشد.", binding.e, binding.b);
            inputsValid = 0;
        }

        if (!Utils.hasText(this.binding.f.getText().toString())) {
            showError("رمز عبور نمیتواند خالی باشد.", binding.f, binding.c);
            inputsValid = 0;
        } else if (this.binding.f.getText().toString().length() != 6) {
            showError("رمز عبور حداقل باید ۶ رقم باشد.", binding.f, binding.c);
            inputsValid = 0;
        }

        if (!Utils.hasText(this.binding.g.getText().toString())) {
            showError("تکرار رمز عبور نمیتواند خالی باشد.", binding.g, binding.d);
        } else if (this.binding.g.getText().toString().length() != 6) {
            showError("تکرار رمز عبور حداقل باید ۶ رقم باشد.", binding.g, binding.d);
        } else if (!this.binding.g.getText().toString().equals(this.binding.f.getText().toString())) {
            showError("رمز عبور و تکرار آن یکسان نمی باشند.", binding.g, binding.d);
        } else {
            // Reached only when g passes, and it copies the outcome for e and f, so a failure
            // there still leaves valid at 0.
            valid = inputsValid;
        }

        if (valid != 0) {
            SetNewPassForgetPassRepository repository = new SetNewPassForgetPassRepository();
            // The user id comes from the "UserIdChangePass" setting. e is passed with its spaces
            // kept, unlike the stripped text used for validation.
            repository.start(this, this.binding.f.getText().toString(), binding.g.getText().toString(), binding.e.getText().toString(), SharedPreferencesUtil.readStringSetting(this, "UserIdChangePass"), true, true);

            TimeStampRepository timeStampRepository = new TimeStampRepository();
            // The timestamp repository receives the repository together with its showLoading and
            // showError members, so it is created only after start has configured the repository.
            timeStampRepository.initWithSetNewPass(this, repository.showLoading, repository.showError, repository);
        }
    }

    private void setupViews() {
        AnimationViews.setupPasswordToggle(binding.f);
        AnimationViews.setupPasswordToggle(binding.g);

        // e's error view b is wired through attachErrorWatcher, while f and g get local
        // TextWatchers in addTextWatchers.
        AnimationViews.attachErrorWatcher(this.binding.e, false, binding.b);

        AnimationViews.setupClearButton(this.binding.e);
        AnimationViews.applyFocusStyle(this.binding.e);
        addTextWatchers();
    }

    /**
     * Typing in either password field clears that field's error. The national code field's error
     * view is wired through attachErrorWatcher instead.
     */
    private void addTextWatchers() {
        binding.f.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including deletions, so the error clears on the first change
                // even if the text is still invalid.
                hideError(binding.f,
                        binding.c);
            }
        });

        binding.g.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideError(binding.g,
                        binding.d);
            }
        });
    }

    /**
     * hideError and showError mirror each other: each sets the field's background drawable and the
     * error TextView's visibility. GONE also removes the error view's space from the layout.
     */
    private void hideError(EditText editText, TextView textView) {
        editText.setBackgroundResource(R.drawable.v0);
        textView.setVisibility(View.GONE);
    }

    private void showError(String message, EditText editText, TextView textView) {
        editText.setBackgroundResource(R.drawable.u0);
        // The message is set before the view becomes visible, so stale text never shows.
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }
}

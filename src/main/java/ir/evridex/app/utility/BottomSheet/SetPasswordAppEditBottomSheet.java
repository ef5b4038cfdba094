/*
 * Bottom sheet for changing the six-digit app password. onCreateView inflates the layout and then
 * calls findViews, setupAnimations and setupClickListeners in that order; the order matters
 * because the later two use the fields that findViews fills. Submitting runs
 * validateAndChangePassword, which checks the inputs in a fixed sequence and shows only the first
 * error it finds. When every check passes, EditPasswordRepository is started with the old and new
 * passwords and this sheet, and saveNewPassword is the step that stores the new password locally,
 * shows a success alert and closes the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.Password.EditPasswordRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

public class SetPasswordAppEditBottomSheet extends BaseBottomSheet {

    // Views
    View rootView;
    /**
     * Assigned by findViews and null until onCreateView has run it.
     */
    TextView closeButton, submitButton, cancelButton;
    TextView newPasswordError, repeatPasswordError, currentPasswordError;
    EditText newPasswordInput, repeatPasswordInput, currentPasswordInput;

    /**
     * Helper method to clear field error state
     */
    private void clearFieldError(EditText inputField, TextView errorTextView) {
        inputField.setBackgroundResource(R.drawable.v0);
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * Helper method to show error message
     */
    private void showFieldError(String message, EditText inputField, TextView errorTextView) {
        inputField.setBackgroundResource(R.drawable.u0);
        errorTextView.setText(message);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because findViews looks up the views through it.
        rootView = inflater.inflate(R.layout.L2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            // Initialize views
            findViews();
            setupAnimations();
            setupClickListeners();

            configureDialog(getDialog(), true, true);

        } catch (Exception ex) {
            // Also catches a null dialog from requireNonNull and any failure inside the helper
            // methods. The sheet is then dismissed, but the view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();
        }

        return rootView;
    }

    /**
     * Initialize all views
     */
    private void findViews() {
        closeButton = rootView.findViewById(R.id.O6);
        submitButton = rootView.findViewById(R.id.Yd);
        cancelButton = rootView.findViewById(R.id.l6);

        newPasswordError = rootView.findViewById(R.id.W0);
        repeatPasswordError = rootView.findViewById(R.id.j1);
        currentPasswordError = rootView.findViewById(R.id.X0);

        newPasswordInput = rootView.findViewById(R.id.o2);
        repeatPasswordInput = rootView.findViewById(R.id.Z2);
        currentPasswordInput = rootView.findViewById(R.id.r2);
    }

    /**
     * Setup password visibility toggle and text change listeners
     */
    private void setupAnimations() {
        // Setup password visibility toggle for all password fields
        AnimationViews.setupPasswordToggle(newPasswordInput);
        AnimationViews.setupPasswordToggle(repeatPasswordInput);
        AnimationViews.setupPasswordToggle(currentPasswordInput);

        // Add text watchers to clear errors
        addTextWatchers();
    }

    /**
     * Setup all click listeners
     */
    private void setupClickListeners() {
        closeButton.setOnClickListener(view -> dismiss());
        cancelButton.setOnClickListener(view -> dismiss());
        // Validation runs only on this tap; typing only clears errors.
        submitButton.setOnClickListener(view -> validateAndChangePassword());
    }

    /**
     * No SettingActivity is taken, so the settings screen is not asked to refresh after an edit.
     */
    public static void show(AppCompatActivity activity) {
        SetPasswordAppEditBottomSheet bottomSheet = new SetPasswordAppEditBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Validate input fields and change password
     */
    private void validateAndChangePassword() {
        // The checks are nested in this order: current length, current value against the stored
        // password, new length, repeat length, repeat equal to new, and new different from
        // current. For example, a correct current password, new 123456 and repeat 123457 fail at
        // the equality step and show the mismatch message under the repeat field. Length checks
        // use the raw text, and six Persian digits also count as six characters.
        if (currentPasswordInput.getText().toString().length() == 6) {
            if (Utils.persianDigitsToEnglish(currentPasswordInput.getText().toString()).equals(PasswordManager.getPassword(getActivity()))) {
                if (newPasswordInput.getText().toString().length() == 6) {
                    if (repeatPasswordInput.getText().toString().length() == 6) {
                        if (repeatPasswordInput.getText().toString().equals(newPasswordInput.getText().toString())) {
                            if (!newPasswordInput.getText().toString().equals(currentPasswordInput.getText().toString())) {
                                // This sheet is passed to the repository. The locally stored
                                // password stays unchanged until saveNewPassword runs.
                                EditPasswordRepository editPasswordRepository = new EditPasswordRepository();
                                editPasswordRepository.start(
                                        getActivity(),
                                        true,
                                        true,
                                        Utils.persianDigitsToEnglish(currentPasswordInput.getText().toString()),
                                        Utils.persianDigitsToEnglish(newPasswordInput.getText().toString()),
                                        SetPasswordAppEditBottomSheet.this);
                            } else {
                                showFieldError("رمز عبور قبلی و رمز عبور جدید نمی‌تواند یکسان باشد.", repeatPasswordInput, repeatPasswordError);
                            }
                        } else {
                            showFieldError("رمز عبور و تکرار آن یکسان نمی‌باشد.", repeatPasswordInput, repeatPasswordError);
                        }
                    } else {
                        showFieldError("تکرار رمز عبور می‌بایست 6 رقم باشد.", repeatPasswordInput, repeatPasswordError);
                    }
                } else {
                    showFieldError("رمز عبور می‌بایست 6 رقم باشد.", newPasswordInput, newPasswordError);
                }
            } else {
                showFieldError("رمز عبور قبلی صحیح نمی باشد.", currentPasswordInput, currentPasswordError);
            }
        } else {
            showFieldError("رمز عبور می‌بایست 6 رقم باشد.", currentPasswordInput, currentPasswordError);
        }
    }

    /**
     * Add text watchers to clear errors when user starts typing
     */
    private void addTextWatchers() {
        // Each watcher clears only the error of its own field, after any edit, including
        // deletions.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                clearFieldError(newPasswordInput, newPasswordError);
            }
        });

        repeatPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                clearFieldError(repeatPasswordInput, repeatPasswordError);
            }
        });

        currentPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                clearFieldError(currentPasswordInput, currentPasswordError);
            }
        });
    }

    /**
     * Save new password
     */
    public void saveNewPassword() {
        // Reads the new password from its field again, so the field must still hold the value that
        // was validated and sent. It is converted to Latin digits, the same way as the value
        // passed to the repository.
        PasswordManager.savePassword(getActivity(), Utils.persianDigitsToEnglish(newPasswordInput.getText().toString()));
        FirebaseAnalytic.sendEvent("BtnEditPassword", getActivity());
        Alert.showMessage(getActivity(), "عملیات با موفقیت انجام شد.");
        dismiss();
    }
}

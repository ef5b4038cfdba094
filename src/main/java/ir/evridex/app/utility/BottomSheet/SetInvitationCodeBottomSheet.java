/*
 * A bottom sheet for entering an invitation (referral) code. It shows the stored code as read-only
 * when the "RegisteredReferralCode" preference is set, and otherwise shows the input and submit
 * button. Submitting a non-empty code passes the text and this sheet to
 * RegisteredReferralCodeRepository.submitReferralCode; an empty input shows an inline error
 * instead. The error is hidden again as soon as the input changes.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.RegisteredReferralCodeRepository;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

public class SetInvitationCodeBottomSheet extends BaseBottomSheet {
    EditText codeInput;
    TextView closeButton, cancelButton, errorText, submitButton, savedCodeText, savedCodeHint;

    public static void showSheet(AppCompatActivity activity) {
        SetInvitationCodeBottomSheet SetInvitationCodeBottomSheet = new SetInvitationCodeBottomSheet();
        SetInvitationCodeBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.H2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            closeButton = rootView.findViewById(R.id.O6);
            cancelButton = rootView.findViewById(R.id.x4);
            submitButton = rootView.findViewById(R.id.Yd);
            errorText = rootView.findViewById(R.id.Z0);
            codeInput = rootView.findViewById(R.id.Sf);
            savedCodeText = rootView.findViewById(R.id.Tf);
            savedCodeHint = rootView.findViewById(R.id.wh);

            AnimationViews.applyFocusStyle(codeInput);
            // This must run after the views above are found, since it changes their visibility.
            updateCodeVisibility();

            codeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Any edit clears an error shown by an earlier empty submit.
                    errorText.setVisibility(View.GONE);
                }
            });


            closeButton.setOnClickListener(view -> dismiss());
            cancelButton.setOnClickListener(view -> dismiss());
            submitButton.setOnClickListener(view -> {
                // Only an exactly empty string is rejected; input that is only spaces is still
                // sent to the repository.
                if (codeInput.getText().toString().equals("")) {
                    errorText.setText("مقدار کد دعوت نمی\u200cتواند خالی باشد.");
                    errorText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    RegisteredReferralCodeRepository repository = new RegisteredReferralCodeRepository();
                    // The sheet is passed to the repository, and the sheet stays open while the
                    // request runs.
                    repository.submitReferralCode(getActivity(), codeInput.getText().toString(), this);
                }
            });

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * Reads the stored code again on every call, so calling it after a code is saved switches the
     * sheet to read-only. A null or empty value shows the input and submit button and hides the
     * saved-code views.
     */
    public void updateCodeVisibility() {
        if (SharedPreferencesUtil.readStringSetting(getActivity(), "RegisteredReferralCode") != null && !SharedPreferencesUtil.readStringSetting(getActivity(), "RegisteredReferralCode").equals("")) {
            savedCodeText.setVisibility(View.VISIBLE);
            savedCodeText.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "RegisteredReferralCode") + "");
            savedCodeHint.setVisibility(View.VISIBLE);

            submitButton.setVisibility(View.GONE);
            codeInput.setVisibility(View.GONE);
        } else {
            savedCodeText.setVisibility(View.GONE);
            savedCodeHint.setVisibility(View.GONE);

            submitButton.setVisibility(View.VISIBLE);
            codeInput.setVisibility(View.VISIBLE);
        }
    }
}

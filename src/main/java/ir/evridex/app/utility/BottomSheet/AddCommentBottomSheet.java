/*
 * Bottom sheet for sending a comment: it collects an email and a message, validates both on send
 * and passes them to AddCommentRepository along with the sheet itself. A previously saved email is
 * filled in when the sheet opens. Input styling is applied after a short delay. showResult clears
 * the inputs, shows the given message and dismisses the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.AddCommentRepository;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

public class AddCommentBottomSheet extends BaseBottomSheet {


    View rootView;
    TextView closeButton;
    TextView sendButton;
    TextView subtitleText;
    TextView hintText;
    EditText emailInput;
    TextView emailError;
    EditText messageInput;
    TextView messageError;

    public static void show(
            AppCompatActivity activity
    ) {
        AddCommentBottomSheet bottomSheet = new AddCommentBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.X0, container, false);
        // Any exception during setup is reported and the sheet is dismissed, but rootView is still
        // returned.
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            bindViews();

            startEntryAnimations();

            // Prefill happens only for a saved email that is neither null nor empty. The cursor is
            // then moved past its last character so typing continues at the end.
            if (hasSavedEmail(getActivity())) {
                emailInput.requestFocus();
                emailInput.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "email") + "");
                emailInput.setSelection(emailInput.getText().length()); // انتقال مکان‌نما به پایان

            }

            setListeners();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * Returns false both when the "email" setting is missing and when it is an empty string; the
     * setting is read twice.
     */
    private boolean hasSavedEmail(Context context) {
        if (SharedPreferencesUtil.readStringSetting(context, "email") == null)
            return false;
        return !SharedPreferencesUtil.readStringSetting(context, "email").equals("");
    }

    private void bindViews() {
        emailInput = rootView.findViewById(R.id.w0);
        messageInput = rootView.findViewById(R.id.u3);
        hintText = rootView.findViewById(R.id.x4);
        emailError = rootView.findViewById(R.id.O0);
        messageError = rootView.findViewById(R.id.q1);
        closeButton = rootView.findViewById(R.id.O6);
        subtitleText = rootView.findViewById(R.id.l6);
        sendButton = rootView.findViewById(R.id.Z4);

        // The same watcher is attached again 20 ms later in startEntryAnimations.
        AnimationViews.attachErrorWatcher(emailInput, false, emailError);
    }

    private void startEntryAnimations() {
        // A Handler created without a looper uses the current thread's looper. Both runnables
        // therefore run on the UI thread about 20 ms after onCreateView has returned.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(emailInput, false, emailError);
            AnimationViews.setupClearButton(emailInput);
            AnimationViews.applyFocusStyle(emailInput);
        }, 20);
        new Handler().postDelayed(() -> AnimationViews.applyPlainFocusStyle(messageInput), 20);
    }

    private void setListeners() {
        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        sendButton.setOnClickListener(v -> {

            // Both fields are checked on every press, so empty email and empty message errors can
            // show together. Any failed check blocks the send.
            boolean isValid = true;

            // Email is checked for emptiness first, then for format, so only one email error is
            // shown. The check uses the untrimmed text.
            if (emailInput.getText().toString().equals("")) {
                emailInput.setBackground(getResources().getDrawable(R.drawable.u0));
                emailError.setText("ایمیل نمی تواند خالی باشد.");
                emailError.setVisibility(View.VISIBLE);
                isValid = false;
            } else if (!Validation.isValidEmail(emailInput.getText().toString())) {
                emailInput.setBackground(getResources().getDrawable(R.drawable.u0));
                emailError.setText("ایمیل وارد شده صحیح نمی باشد.");
                emailError.setVisibility(View.VISIBLE);
                isValid = false;
            }

            if (messageInput.getText().toString().equals("")) {
                messageInput.setBackground(getResources().getDrawable(R.drawable.u0));
                messageError.setText("متن پیام نمی تواند خالی باشد.");
                messageError.setVisibility(View.VISIBLE);
                isValid = false;
            } else if (messageInput.getText().toString().length() < 3) {
                messageInput.setBackground(getResources().getDrawable(R.drawable.u0));
                messageError.setText("متن پیام نمی تواند کمتر از 3 حرف باشد.");
                messageError.setVisibility(View.VISIBLE);
                isValid = false;
            }

            if (isValid) {

                // Only the email is trimmed before sending; the message goes as typed.
                new AddCommentRepository().sendComment(getActivity(),
                        ""+ emailInput.getText().toString().trim(),
                        ""+ messageInput.getText().toString(),
                        AddCommentBottomSheet.this);

            }

        });
    }

    /**
     * Clears the inputs, then shows the message through the hosting activity before the sheet is
     * dismissed.
     */
    public void showResult(String message) {
        emailInput.setText("");
        messageInput.setText("");
        Alert.showMessage(getActivity(), message);
        dismiss();
    }

}

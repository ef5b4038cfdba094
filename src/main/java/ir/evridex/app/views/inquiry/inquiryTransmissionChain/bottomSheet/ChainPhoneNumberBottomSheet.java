/*
 * Shows a bottom sheet that asks for a mobile number, checks it and hands it to a caller-supplied
 * PhoneCallback. The static show method creates the sheet, stores the callback and attaches the
 * sheet to the activity's fragment manager. onCreateView then inflates the layout, styles the
 * dialog, binds the views and wires the buttons. Submit runs an empty check and then
 * Validation.isValidMobile, and a number that passes both reaches the callback before the sheet
 * closes. Close and cancel just dismiss.
 */
package ir.evridex.app.views.inquiry.inquiryTransmissionChain.bottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

public class ChainPhoneNumberBottomSheet extends BaseBottomSheet {

    /**
     * Assigned by show before the sheet is displayed, so it is in place by the time submit can be
     * tapped.
     */
    PhoneCallback callback;

    TextView infoView;
    EditText phoneInput;
    TextView errorText;
    TextView submitButton;
    TextView cancelButton;
    TextView closeButton;
    View rootView;

    public interface PhoneCallback {
        void onPhoneEntered(String phoneNumber);
    }

    private void bindViews() {

        closeButton = rootView.findViewById(R.id.btn_close);
        submitButton = rootView.findViewById(R.id.btn_submit);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        phoneInput = rootView.findViewById(R.id.edt_phone_number);
        errorText = rootView.findViewById(R.id.txt_error);
        infoView = rootView.findViewById(R.id.txt_info);

    }

    private void setListeners() {

        closeButton.setOnClickListener(v -> dismiss());

        submitButton.setOnClickListener(v -> {

            // An empty field is reported before the format check, so the two cases get different
            // messages. The text is passed on exactly as typed, with no digit normalization.
            if (phoneInput.getText().toString().equals("")) {
                errorText.setText("شماره موبایل نمی\u200cتواند خالی باشد.");
                showError("شماره موبایل نمی\u200cتواند خالی باشد.", phoneInput, errorText);
                return;
            }

            if (!Validation.isValidMobile(phoneInput.getText().toString())) {
                showError("شماره وارد شده صحیح نمی\u200cباشد.", phoneInput, errorText);
                return;
            }

            callback.onPhoneEntered(phoneInput.getText().toString());
            dismiss();
        });

        cancelButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Marks the field with the error background and shows the message. Nothing here restores the
     * normal state, because a valid submit dismisses the sheet instead.
     */
    private void showError(String message, EditText editText, TextView textView) {

        editText.setBackgroundResource(R.drawable.bg_input_error);
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);

    }

    public static void show(AppCompatActivity activity, PhoneCallback dialogCallback) {
        ChainPhoneNumberBottomSheet chainPhoneNumberBottomSheet =
                new ChainPhoneNumberBottomSheet();
        // The callback must be set before show, since the listeners created in onCreateView call
        // it.
        chainPhoneNumberBottomSheet.callback = dialogCallback;
        chainPhoneNumberBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_chain_phone_number, container, false);

        // Views must be bound before the error watcher and the listeners are attached, because
        // both use those fields. Any exception in this block is reported and the sheet is
        // dismissed, but rootView is still returned to the framework.
        try {

            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.bg_bottom_sheet_dialog);
            configureDialog(getDialog(), true, true);

            bindViews();

            AnimationViews.attachErrorWatcher(phoneInput, false, errorText);
            setListeners();

        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            this.dismiss();
        }

        return rootView;
    }

}

/*
 * A bottom sheet with a text box for a free-text feedback message about an inquiry. onCreateView
 * inflates rootView, then binds views, schedules focus and sets listeners, in that order, since
 * the later steps read the fields bindViews fills. Submit trims the text and shows an error under
 * the input when it is empty or shorter than three characters. Otherwise it sends the text with
 * the inquiry id through SubmitFeedbackRepository. On reply the user alerts are shown, the
 * callback runs and the sheet closes. The dialog window uses adjust-resize both when created and
 * on start, so the soft keyboard resizes the window.
 */
package ir.evridex.app.views.inquiry.inquryResult.getReview;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.evridex.app.R;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Update;
import ir.evridex.app.views.inquiry.inquryResult.repository.SubmitFeedbackRepository;

import java.util.Objects;

public class SendFeedbackBottomSheet extends BaseBottomSheet {

    TextView titleView;
    EditText messageInput;
    TextView errorView;
    TextView closeButton;
    TextView hintView;
    TextView submitButton;
    ReviewCallback callback;
    View rootView;
    String inquiryId;

    public interface ReviewCallback {
        void onComplete();
    }

    /**
     * inquiryId and callback go into fields, not fragment arguments, so they are null in a
     * fragment the system rebuilds.
     */
    public static void show(AppCompatActivity mContext,String inquiryId, ReviewCallback callback) {
        SendFeedbackBottomSheet bottomSheetDialog = new SendFeedbackBottomSheet();
        bottomSheetDialog.inquiryId = inquiryId;
        bottomSheetDialog.callback = callback;
        bottomSheetDialog.show(mContext.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * All lookups are relative to rootView, so this must run after onCreateView has inflated it.
     */
    private void bindViews() {
        messageInput = (EditText) rootView.findViewById(R.id.u3);
        titleView = (TextView) rootView.findViewById(R.id.x4);
        errorView = (TextView) rootView.findViewById(R.id.q1);
        closeButton = (TextView) rootView.findViewById(R.id.O6);
        hintView = (TextView) rootView.findViewById(R.id.l6);
        submitButton = (TextView) rootView.findViewById(R.id.Z4);
    }

    private void setListeners() {
        closeButton.setOnClickListener(view -> dismiss());
        submitButton.setOnClickListener(view -> {
            // Text of only whitespace trims to "", so it counts as empty. This check runs before
            // the length check, so such input gets the first error text.
            if (messageInput.getText().toString().trim().equals("")) {
                messageInput.setBackground(getResources().getDrawable(R.drawable.u0));
                errorView.setText("\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.");
                errorView.setVisibility(View.VISIBLE);
                return;
            }
            // Length is measured on the trimmed text, the same text that is sent.
            if (messageInput.getText().toString().trim().length() < 3) {
                // For example, " ab " trims to "ab", which has length 2 and is rejected here,
                // while "abc" passes.
                messageInput.setBackground(getResources().getDrawable(R.drawable.u0));
                errorView.setText("\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 3 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f.");
                errorView.setVisibility(View.VISIBLE);
                return;
            }
            // The trimmed text is sent. The reply handler checks getContext() because the sheet
            // may already be detached when the reply arrives.
            new SubmitFeedbackRepository().submitFeedback(requireContext(), messageInput.getText().toString().trim(), inquiryId, Update.updateMode, model -> {
                if (getContext() != null) {
                    Alert.showUserAlerts(getContext(), model.getUserAlerts());
                }
                callback.onComplete();
                dismiss();
            });
        });
    }

    /**
     * The focus is posted 20 ms later on a Handler for the current thread's looper, so it runs
     * after onCreateView has returned the view.
     */
    private void focusInput() {
        (new Handler()).postDelayed(() -> AnimationViews.focusView(messageInput), 20L);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog from the superclass is cast to BottomSheetDialog, and the window is set to
        // resize when the soft keyboard appears.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.F2, container, false);

        try {
            // A null dialog makes requireNonNull throw; the catch reports it and dismisses the
            // sheet.
            Objects.requireNonNull(this.getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            this.bindViews();
            this.focusInput();
            this.setListeners();
            return this.rootView;
        } catch (Exception e) {
            ErrorReporter.reportException(this.getActivity(), "onCreateViewException", this.getClass().getName(), e);
            this.dismiss();
            return this.rootView;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The resize mode is applied again on start, guarded by null checks on both the dialog and
        // its window.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

    }

}

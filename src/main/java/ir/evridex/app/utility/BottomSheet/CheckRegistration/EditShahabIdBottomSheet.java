/*
 * A bottom sheet that lets the user edit a Shahab code, prefilled with the current value, and
 * hands the accepted text back through a CallBackString. showEditShahabIdSheet is the entry point:
 * it stores the initial text and callback on a new instance before showing it. onCreateView then
 * inflates the layout, binds views, fills the input, starts the input helpers and wires the
 * buttons. The confirm button runs two checks; only input that passes both reaches the callback,
 * and the sheet then closes.
 */
package ir.evridex.app.utility.BottomSheet.CheckRegistration;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.Interface.CallBackString;
import ir.evridex.app.R;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

public class EditShahabIdBottomSheet extends BaseBottomSheet {
    /**
     * Text placed in the input when the view is created; a null value leaves the field empty.
     */
    String initialId ;
    View rootView;


    TextView closeButton , confirmButton , cancelButton , errorText ;
    EditText shahabIdInput;
    /**
     * Receives the accepted code; it is set only by showEditShahabIdSheet, and onCreateView closes
     * the sheet when it is null.
     */
    CallBackString callback ;

    /**
     * Close and cancel both dismiss without calling the callback, so the caller's value stays
     * unchanged.
     */
    private void setClickListeners() {

        closeButton.setOnClickListener(view -> {
            dismiss();
        });

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        confirmButton.setOnClickListener(view -> {
            // The empty check comes first so blank input gets its own message instead of the
            // format message.
            if (!Utils.isNotEmpty(shahabIdInput.getText().toString())) {
                errorText.setText("کد شهاب نمی\u200cتواند خالی باشد.");
                AnimationViews.fadeInViewDown(errorText, 500);
                shahabIdInput.setBackgroundResource(R.drawable.u0);
                // Returning here keeps the sheet open with the error visible so the user can
                // correct the input.
                return;
            }

            // Non-empty text must also pass Validation.isValidCardNumber before it is accepted.
            if (!Validation.isValidCardNumber(shahabIdInput.getText().toString())) {
                errorText.setText(" کد شهاب وارد شده صحیح نمی\u200cباشد.");
                AnimationViews.fadeInViewDown(errorText, 500);
                shahabIdInput.setBackgroundResource(R.drawable.u0);
                return;
            }
            // The callback runs before dismiss, while the sheet is still attached.
            callback.onStringResult(shahabIdInput.getText().toString());
            dismiss();
        });
    }

    /**
     * Both fields are assigned before show(), so they are set by the time onCreateView reads them.
     */
    public static void showEditShahabIdSheet(AppCompatActivity activity, String initialId, CallBackString callback) {
        EditShahabIdBottomSheet bottomSheet = new EditShahabIdBottomSheet();
        bottomSheet.initialId = initialId;
        bottomSheet.callback = callback;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }




    /**
     * Needs rootView to be inflated first, so it is called only from onCreateView after the
     * inflate.
     */
    private void bindViews() {
        closeButton = rootView.findViewById(R.id.O6);
        confirmButton = rootView.findViewById(R.id.Z4);
        cancelButton = rootView.findViewById(R.id.l6);
        errorText  = rootView.findViewById(R.id.p1);

        shahabIdInput = rootView.findViewById(R.id.l3);
    }


    private void startInputAnimation() {

        // Attaches the error watcher, clear button and focus style 20 ms later on the current
        // thread's looper, after the field has been filled with initialId.
        new Handler().postDelayed(() -> {
                    AnimationViews.attachErrorWatcher(shahabIdInput, false, errorText);
                    AnimationViews.setupClearButton(shahabIdInput);
                    AnimationViews.applyFocusStyle(shahabIdInput);
                },
                20);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.K1, container, false);
        // A sheet the system recreates (e.g. on rotation) has no callback to pass the code to, so
        // it closes.
        if (callback == null) {
            dismiss();
            return rootView;
        }
        try {
            // ساخت BottomSheet
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            bindViews();

            shahabIdInput.setText(initialId);



            // متدهای انیمیشن
            startInputAnimation();

            //  همه‌ی رفتارهای کلیکی در یک متد جدا
            setClickListeners();


            BaseBottomSheet.configureDialog(getDialog() , true , true);


        } catch (Exception e) {
            // Any failure during setup is reported with this class name and closes the sheet; the
            // inflated view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();

        }
        return rootView;
    }




}

/*
 * Offers four fixed options as tappable cards and returns the chosen one to the caller as a text
 * label plus a numeric id. showSheet stores the activity and a CallBackIdAndText on a new
 * instance. onCreateView binds the cards and wires each one to dismiss the sheet and report its
 * own label and id, while the close button only dismisses.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.Interface.CallBackIdAndText;
import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class CheckModelBottomSheet extends BaseBottomSheet {

    public static void showSheet(AppCompatActivity context, CallBackIdAndText callBack) {
        CheckModelBottomSheet bottomSheet = new CheckModelBottomSheet();
        bottomSheet.activity = context;
        bottomSheet.callback = callBack;
        bottomSheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    protected Activity activity;
    CallBackIdAndText callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view lookup and listener is set inside the try block, so a view id that is missing
        // from layout n1 causes a null dereference that is reported, and the sheet is then closed.
        View view = inflater.inflate(R.layout.n1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            //////////  find view by id /////////////////////////////////////////////////////////
            TextView close = view.findViewById(R.id.O6);
            LinearLayout chargeCard = view.findViewById(R.id.fb);
            LinearLayout internetCard = view.findViewById(R.id.gb);
            LinearLayout billCard = view.findViewById(R.id.hb);
            LinearLayout chequeCard = view.findViewById(R.id.ib);

            //////////  set click listeners ///////////////////////////////////////////////////////
            chargeCard.setOnClickListener(v -> {
                // Each card dismisses the sheet and then calls the callback with its own pair. The
                // ids run from 1 to 4 in card order, so a tap on the third card reports id 3 with
                // its label.
                dismiss();
                callback.onIdAndTextResult("عادی", 1);
            });

            internetCard.setOnClickListener(v -> {
                dismiss();
                callback.onIdAndTextResult("بانکی", 2);
            });
            billCard.setOnClickListener(v -> {
                dismiss();
                callback.onIdAndTextResult("رمزدار", 3);
            });
            chequeCard.setOnClickListener(v -> {
                dismiss();
                callback.onIdAndTextResult("چک موردی", 4);
            });

            close.setOnClickListener(v -> {
                dismiss();
            });

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return view;
    }

}

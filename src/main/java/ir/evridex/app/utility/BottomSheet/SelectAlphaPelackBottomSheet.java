/*
 * Lets the user pick one of a fixed set of letters from a four-column grid and writes the pick
 * into a target TextView, then optionally focuses a companion EditText and raises the keyboard.
 * showForTarget shows the sheet and stores the targets. onCreateView builds the grid from
 * buildLetters and hands this sheet to AlphaPelackAdapter, and selectLetter applies the choice and
 * closes the sheet. The targets live only in fields of the instance that showForTarget created.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.AlphaPelackAdapter;
import ir.evridex.app.model.AlphaPelackModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

import java.util.ArrayList;

public class SelectAlphaPelackBottomSheet extends BaseBottomSheet {
    RecyclerView recyclerView;
    /**
     * Raw adapter type; holds the AlphaPelackAdapter built in onCreateView.
     */
    RecyclerView.Adapter adapter;
    TextView headerView, footerView, targetTextView;
    EditText targetEditText;
    /**
     * Context passed to showKeyboard; set only by showForTarget.
     */
    Activity hostActivity;

    public SelectAlphaPelackBottomSheet() {
    }

    public static void showForTarget(AppCompatActivity context, TextView target, EditText targetEdt) {
        SelectAlphaPelackBottomSheet bottomSheet = new SelectAlphaPelackBottomSheet();
        // show only commits a fragment transaction to run later, so the fields assigned after it
        // are in place before the view is created or any letter is tapped.
        bottomSheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.targetTextView = target;
        bottomSheet.targetEditText = targetEdt;
        bottomSheet.hostActivity = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.C2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            TextView cancelButton = rootView.findViewById(R.id.o4);
            recyclerView = rootView.findViewById(R.id.xf);
            headerView = rootView.findViewById(R.id.Yd);
            footerView = rootView.findViewById(R.id.l6);

            // Nested scrolling is turned off for the grid inside the sheet.
            recyclerView.setNestedScrollingEnabled(false);
            // Four columns over the sixteen entries from buildLetters give four full rows.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            // The adapter receives this sheet as its third argument alongside the letter list.
            adapter = new AlphaPelackAdapter(getActivity(), buildLetters(), SelectAlphaPelackBottomSheet.this);
            recyclerView.setAdapter(adapter);

            cancelButton.setOnClickListener(view -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * When targetTextView is null, as after re-creation, the sheet only closes. targetEditText is
     * optional, and when it is null only the text is set.
     */
    public void selectLetter(String letter) {
        if (targetTextView == null) {
            dismiss();
            return;
        }
        targetTextView.setText(letter);
        dismiss();
        // The delayed focus runs only when an EditText was supplied; the no-argument Handler binds
        // to the calling thread's looper, which is the UI thread for a click.
        if (targetEditText != null)
            new Handler().postDelayed(() -> {
                targetEditText.requestFocus();
                showKeyboard(targetEditText, hostActivity);
            }, 500);
    }

    /**
     * Returns sixteen single-character models, and the grid shows them in this list order.
     */
    private ArrayList buildLetters() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AlphaPelackModel("\u0628"));
        arrayList.add(new AlphaPelackModel("\u062a"));
        arrayList.add(new AlphaPelackModel("\u062c"));
        arrayList.add(new AlphaPelackModel("\u062f"));
        arrayList.add(new AlphaPelackModel("\u0633"));
        arrayList.add(new AlphaPelackModel("\u0635"));
        arrayList.add(new AlphaPelackModel("\u0637"));
        arrayList.add(new AlphaPelackModel("\u0639"));
        arrayList.add(new AlphaPelackModel("\u0642"));
        arrayList.add(new AlphaPelackModel("\u0644"));
        arrayList.add(new AlphaPelackModel("\u0645"));
        arrayList.add(new AlphaPelackModel("\u0646"));
        arrayList.add(new AlphaPelackModel("\u0648"));
        arrayList.add(new AlphaPelackModel("\u0647"));
        arrayList.add(new AlphaPelackModel("\u06cc"));
        arrayList.add(new AlphaPelackModel("\u0698"));
        return arrayList;
    }

    /**
     * Asks the input method service to show the soft keyboard for v with SHOW_IMPLICIT; any
     * exception, such as one from a null context, is swallowed, so a failed request leaves only
     * the focus change.
     */
    public static void showKeyboard(View v, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ignore) {
        }
    }
}

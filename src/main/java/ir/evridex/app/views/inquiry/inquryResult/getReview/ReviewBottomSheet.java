/*
 * A bottom sheet with a single choice among the radio buttons in a RadioGroupContainer. Picking a
 * button locks it against unchecking by click, turns on submit and sets what submit does for that
 * button. The k9 button opens app rating through Market and submits a review with rating 0 and no
 * ids; the callback runs when that request replies. The F4 button opens SendFeedbackBottomSheet,
 * whose completion runs the callback. Every submit click then dismisses this sheet without waiting
 * for either result.
 */
package ir.evridex.app.views.inquiry.inquryResult.getReview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Market;
import ir.evridex.app.utility.Update;
import ir.evridex.app.views.inquiry.inquryResult.repository.SubmitCustomReviewRepository;

import java.util.Objects;

public class ReviewBottomSheet extends BaseBottomSheet {
    String inquiryId;
    ReviewCallback callback;

    public interface ReviewCallback {
        void onComplete();
    }

    public static void show(AppCompatActivity mContext, String inquiryId, ReviewCallback callback) {
        ReviewBottomSheet bottomSheetDialog = new ReviewBottomSheet();
        bottomSheetDialog.inquiryId = inquiryId;
        bottomSheetDialog.callback = callback;
        bottomSheetDialog.show(mContext.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.z2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView close = view.findViewById(R.id.O6);
            TextView submitButton = view.findViewById(R.id.Yd);
            RadioGroupContainer group = view.findViewById(R.id.gg);

            // Single-select, so picking one button unchecks the others in the group.
            group.setMultiSelect(false);

            group.setOnSelectionChangedListener(button -> {
                // Only the picked button is locked. Switching to another button still works,
                // because a click on an unchecked button always toggles.
                button.setAllowUncheck(false);
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.O0);
                // The submit listener is replaced on each selection, so it always acts on the
                // latest button picked.
                submitButton.setOnClickListener(view1 -> {


                    if (button.getId() == R.id.k9) {
                        Market.rateApp(getActivity(), Update.updateMode);
                        SubmitCustomReviewRepository repository = new SubmitCustomReviewRepository();
                        // The callback runs from the request's reply, which can come after
                        // dismiss() below has closed this sheet.
                        repository.submitReview(requireContext(), true, 0, "", inquiryId, Update.updateMode, model -> {
                            callback.onComplete();
                        });
                    }
                    if (button.getId() == R.id.F4) {
                        // The feedback sheet takes over, and the callback runs only when that
                        // sheet completes.
                        SendFeedbackBottomSheet.show((AppCompatActivity) requireContext(), inquiryId, () -> {
                            callback.onComplete();
                        });
                    }
                    // Runs on every submit click, whichever button is picked, including a button
                    // that matches neither id.
                    dismiss();


                });
            });

            close.setOnClickListener(view1 -> dismiss());
            return view;

        } catch (Exception e) {
            // Any exception while wiring the views is reported, the sheet is dismissed, and the
            // view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
            return view;
        }

    }
}

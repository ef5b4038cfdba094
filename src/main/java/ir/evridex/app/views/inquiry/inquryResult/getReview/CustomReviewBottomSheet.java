/*
 * A bottom sheet that asks for a star rating from 1 to 5, then for reasons from the list tied to
 * that star count, and submits both. show() puts the model, inquiry number and callback straight
 * into fields. onCreateView dismisses if the model is missing. Each change to the rating clears
 * selectedIds, builds a new two-column grid adapter over that star's items and sets the submit
 * action again. The adapter's callback copies its selection into selectedIds. When the reply comes
 * back, the user alerts are shown, the callback gets the rating and the sheet closes.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryModel;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.ratingbar.CustomRatingBar;
import ir.evridex.app.views.inquiry.inquryResult.repository.SubmitCustomReviewRepository;

import java.util.Objects;

import java.util.ArrayList;

public class CustomReviewBottomSheet extends BaseBottomSheet {
    String inquiryNumber;
    CustomReviewBottomSheet.ReviewCallback callback;
    ResultInquiryModel model;
    ReviewAdapter adapter;
    /**
     * Ids of the reasons ticked for the current rating. Each adapter callback replaces the
     * contents, and a change of rating clears them, because the old ids belong to another star's
     * list.
     */
    ArrayList selectedIds = new ArrayList();

    public interface ReviewCallback {
        void onRated(float rate);
    }

    /**
     * The values go into fields on the new instance, not into fragment arguments, so a fragment
     * the system rebuilds has a null model. onCreateView checks for this.
     */
    public static void show(AppCompatActivity mContext, ResultInquiryModel model, String inquiryNumber, CustomReviewBottomSheet.ReviewCallback callback) {
        CustomReviewBottomSheet bottomSheetDialog = new CustomReviewBottomSheet();
        bottomSheetDialog.model = model;
        bottomSheetDialog.inquiryNumber = inquiryNumber;
        bottomSheetDialog.callback = callback;
        bottomSheetDialog.show(mContext.getSupportFragmentManager(), "alert bottom sheet");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.A2, container, false);
        if (model == null) {
            // Recreated by the system without the data passed to show(); close instead.
            dismiss();
            return view;
        }
        try {

            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView close = view.findViewById(R.id.O6);
            TextView submitButton = view.findViewById(R.id.fh);
            CustomRatingBar ratingBar = view.findViewById(R.id.lf);
            RecyclerView recyclerView = view.findViewById(R.id.Pf);

            ratingBar.setEnableDrag(false);
            ratingBar.setOnRatingChangeListener((ratingBar1, currentRating, fromUser) -> {


                // Cleared first because the new adapter starts with nothing selected.
                selectedIds.clear();
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

                // The cast drops any fraction, so 3.0 picks case 3. A rating of 0 matches no case,
                // so adapter keeps its earlier value, and the list is hidden below.
                switch ((int) currentRating) {
                    case 1:
                        adapter = new ReviewAdapter(requireContext(), 1, model.getReview().getStar1(), selected -> {
                            selectedIds.clear();
                            selectedIds.addAll(selected);


                        });
                        break;
                    case 2:
                        adapter = new ReviewAdapter(requireContext(), 2, model.getReview().getStar2(), selected -> {
                            selectedIds.clear();
                            selectedIds.addAll(selected);

                        });
                        break;
                    case 3:
                        adapter = new ReviewAdapter(requireContext(), 3, model.getReview().getStar3(), selected -> {
                            selectedIds.clear();
                            selectedIds.addAll(selected);

                        });
                        break;
                    case 4:
                        adapter = new ReviewAdapter(requireContext(), 4, model.getReview().getStar4(), selected -> {
                            selectedIds.clear();
                            selectedIds.addAll(selected);

                        });
                        break;
                    case 5:
                        adapter = new ReviewAdapter(requireContext(), 5, model.getReview().getStar5(), selected -> {
                            selectedIds.clear();
                            selectedIds.addAll(selected);

                        });
                        break;
                }
                recyclerView.setAdapter(adapter);
                // A rating above 0 shows the list and turns on submit. A rating of 0 hides the
                // list, disables submit and gives it the other background.
                if (currentRating > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.O0);
                    // The click listener is set again on each rating change. It reads the rating
                    // from the bar at click time, not from currentRating.
                    submitButton.setOnClickListener(v -> {
                        // Both a rating and at least one reason are needed; otherwise a message is
                        // shown and nothing is sent.
                        if (ratingBar.getRating() > 0 && !selectedIds.isEmpty()) {
                            // For example, selectedIds [4, 7] prints as "[4, 7]" and is sent as
                            // "4,7".
                            SubmitCustomReviewRepository repository = new SubmitCustomReviewRepository();
                            // selected ids are sent as a comma-separated list without brackets or spaces
                            repository.submitReview(requireContext(), true, ratingBar.getRating(), selectedIds.toString().replace("[", "").replace("]", "").replace(" ", ""), inquiryNumber, 5, model -> {
                                // The reply may arrive after the fragment is detached, so alerts
                                // are shown only while a context exists. The callback and dismiss
                                // run either way.
                                if (getContext() != null) {
                                    Alert.showUserAlerts(getContext(), model.getUserAlerts());
                                }
                                callback.onRated(ratingBar.getRating());
                                dismiss();
                            });
                        } else
                            Alert.showMessage(requireContext(), "حداقل یک گزینه انتخاب کنید");


                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.J0);
                }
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

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            // The sheet opens fully expanded, and skipCollapsed makes it go straight to hidden
            // when swiped down instead of stopping at the collapsed height.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }
}

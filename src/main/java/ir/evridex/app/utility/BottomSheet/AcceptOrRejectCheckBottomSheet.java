/*
 * Bottom sheet that asks the user to confirm accepting or rejecting a cheque from an inquiry
 * result and passes the choice to AcceptOrRejectRepository. The static show method creates and
 * shows the sheet and then assigns its fields. onCreateView reads those fields when it binds
 * views, fills the text and sets the click listeners. Confirm sends an analytics event for the
 * action and hands the inquiry data, action, this sheet, the activity and the index to the
 * repository. Cancel and close only dismiss the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.AcceptOrRejectRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject.InquiryCheckResultAcceptOrRejectActivity;

import java.util.Objects;

public class AcceptOrRejectCheckBottomSheet extends BaseBottomSheet {


    View rootView;
    TextView closeButton;
    TextView cancelButton;
    TextView confirmButton;
    TextView titleText;
    TextView rightIcon;
    TextView subtitleText;
    TextView leftIcon;
    TextView amountText;
    String inquiryId;
    ResponseInquiryResultCheck inquiryResult;
    int amount;
    String action;
    int index;
    InquiryCheckResultAcceptOrRejectActivity activity;

    public static void show(
            InquiryCheckResultAcceptOrRejectActivity activity,
            ResponseInquiryResultCheck inquiryResult,
            String inquiryId,
            int amount,
            String action,
            int index

    ) {

        AcceptOrRejectCheckBottomSheet bottomSheet = new AcceptOrRejectCheckBottomSheet();
        // The fields are assigned after show() because the fragment transaction it commits runs
        // later. This keeps them set before onCreateView reads them.
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.activity = activity;
        bottomSheet.inquiryResult = inquiryResult;
        bottomSheet.inquiryId = inquiryId;
        bottomSheet.amount = amount;
        bottomSheet.action = action;
        bottomSheet.index = index;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated outside the try, so a view is still returned when setup fails and the sheet is
        // dismissed.
        rootView = inflater.inflate(R.layout.V0, container, false);
        try {
            // requireNonNull throws when there is no dialog. That error, like a null action in
            // updateContent, goes to the catch below, which reports it and dismisses.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            bindViews();
            updateContent();
            bindClickListeners();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.j6);
        cancelButton = rootView.findViewById(R.id.O6);
        confirmButton = rootView.findViewById(R.id.Z4);
        titleText = rootView.findViewById(R.id.di);
        rightIcon = rootView.findViewById(R.id.F9);
        subtitleText = rootView.findViewById(R.id.G9);
        leftIcon = rootView.findViewById(R.id.Rc);
        amountText = rootView.findViewById(R.id.Ja);
    }

    private void updateContent() {

        // Only "accept" and "reject" change the content; any other action leaves the layout's
        // default texts and icons.
        if (action.equals("accept")) {

            confirmButton.setText("چک را تایید می\u200cکنم");
            titleText.setText("تایید چک");

            leftIcon.setText("\ue96a");
            leftIcon.setTextColor(getResources().getColor(R.color.n));
            rightIcon.setText("\ue9ac");
            rightIcon.setTextColor(getResources().getColor(R.color.n));

            // A positive fee adds a fee line above the question, formatted with NumberCama and
            // passed through convertTomanToRial. A zero or negative amount shows only the
            // question.
            if (amount > 0) {
                amountText.setText(convertTomanToRial.convert(getActivity(), "کارمزد تایید چک: "
                        + NumberCama.format(amount) + " تومان"
                        + "\n" + "آیا از تایید چک اطمینان دارید؟"));
            } else {
                amountText.setText("آیا از تایید چک اطمینان دارید؟");
            }

        } else if (action.equals("reject")) {

            confirmButton.setText("چک را رد می\u200cکنم");
            // Only the reject branch replaces the confirm button's background; accept keeps the
            // one from the layout.
            confirmButton.setBackgroundResource(R.drawable.M0);
            titleText.setText("رد چک");

            leftIcon.setText("\ue902");
            leftIcon.setTextColor(getResources().getColor(R.color.k));
            rightIcon.setText("\ue9ae");
            rightIcon.setTextColor(getResources().getColor(R.color.k));

            if (amount > 0) {
                amountText.setText(convertTomanToRial.convert(getActivity(), "کارمزد رد چک: "
                        + NumberCama.format(amount) + " تومان"
                        + "\n" + "آیا از رد چک اطمینان دارید؟"));
            } else {
                amountText.setText("آیا از رد چک اطمینان دارید؟");
            }

        }

    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(v -> {

            // The event is sent only for the two known actions; any other action skips analytics
            // but still reaches the repository call.
            if (action.equals("accept"))
                FirebaseAnalytic.sendEvent("Btn_Accept_AcceptOrRejectCheckBottomSheet", getActivity());
            else if (action.equals("reject"))
                FirebaseAnalytic.sendEvent("Btn_Reject_AcceptOrRejectCheckBottomSheet", getActivity());

            // Confirming does not dismiss the sheet here; the sheet, activity and index are handed
            // to the repository with the request.
            new AcceptOrRejectRepository().setup(getActivity(),
                    true, true,
                    inquiryResult, inquiryId, action, AcceptOrRejectCheckBottomSheet.this, activity, index
            );

        });

        cancelButton.setOnClickListener(v -> {
            dismiss();
        });

        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

}

/*
 * Asks the user to confirm a cheque transfer, showing the transfer fee when there is one. On
 * confirmation it hands the inquiry result and card details to TransferCheckRepository.
 * showTransferCheck creates and shows the sheet and then fills its fields. onCreateView binds the
 * views, writes the message and wires the buttons, in that order, since the later steps use views
 * the first step finds. Any exception during setup is reported and the sheet is closed.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.ResponseInquiryResultTransferCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.TransferCheckRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;

import java.util.Objects;

public class TransferCheckBottomSheet extends BaseBottomSheet {

    ResponseInquiryResultTransferCheck inquiryResult;
    TextView
            messageView,
            transferButton,
            cancelButton,
            backButton;
    View rootView;
    /**
     * Fee in tomans; zero or below means no fee line is shown.
     */
    int amount;
    String
            originCard,
            destinationCard,
            ownerName;
    InquiryResultTransferCheckActivity activity;
    int bankCode;

    int requestType;

    public static void showTransferCheck(InquiryResultTransferCheckActivity activity, ResponseInquiryResultTransferCheck inquiryResult, String originCard,String destinationCard,String ownerName,int amount,int bankCode, int requestType) {
        TransferCheckBottomSheet transferCheckBottomSheet = new TransferCheckBottomSheet();
        // The fields can be filled after show because show only schedules the fragment
        // transaction; onCreateView runs later on the main thread, after these assignments.
        transferCheckBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        transferCheckBottomSheet.activity = activity;
        transferCheckBottomSheet.inquiryResult = inquiryResult;
        transferCheckBottomSheet.originCard = originCard;
        transferCheckBottomSheet.destinationCard = destinationCard;
        transferCheckBottomSheet.ownerName = ownerName;
        transferCheckBottomSheet.amount = amount;
        transferCheckBottomSheet.bankCode = bankCode;
        transferCheckBottomSheet.requestType = requestType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.U2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // bind
            bindViews();
            //set
            showAmountMessage();
            //bind Click
            bindClickListeners();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;

    }

    private void bindViews() {
        messageView = rootView.findViewById(R.id.Ja);

        transferButton = rootView.findViewById(R.id.Z4);
        cancelButton = rootView.findViewById(R.id.O6);
        backButton = rootView.findViewById(R.id.j6);
    }

    private void showAmountMessage() {
        // A positive amount puts the fee, formatted with commas by NumberCama, above the
        // confirmation question; otherwise only the question is shown. Both texts pass through
        // convertTomanToRial.convert with the host activity.
        if (amount >0){
            String amountCommas = NumberCama.formatWithCommas(amount);
            messageView.setText(convertTomanToRial.convert(getActivity(), "کارمزد انتقال چک: " + amountCommas + " تومان"+ "\n" + "آیا از انتقال چک اطمینان دارید؟"));
        }
        else{
            messageView.setText(convertTomanToRial.convert(getActivity(), "آیا از انتقال چک اطمینان دارید؟"));
        }

    }

    private void bindClickListeners() {
        transferButton.setOnClickListener(v->{
            FirebaseAnalytic.sendEvent("Btn_Transfer_TransferCheckBottomSheet",getActivity());
            TransferCheckRepository transferCheckRepository = new TransferCheckRepository();
            // Each tap builds a fresh repository and starts the request, and the sheet is not
            // dismissed here. The activity passed near the end is the one given to
            // showTransferCheck, while the first argument is whatever activity hosts the fragment.
            transferCheckRepository.start(getActivity(), true , true, inquiryResult, originCard, destinationCard, ownerName, activity, bankCode, requestType);
        });

        // Cancel and back behave the same way: they close the sheet without sending anything.
        cancelButton.setOnClickListener(v-> dismiss());

        backButton.setOnClickListener(v-> dismiss());
    }
}

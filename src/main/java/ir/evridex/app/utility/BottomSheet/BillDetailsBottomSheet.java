/*
 * Shows the line items of an inquired bill in a sheet and lets the user go and pay it in an
 * external browser. showSheet stores the bill result and the calling activity on a new instance.
 * onCreateView styles the dialog, binds the views, fills a one-column list from the bill's detail
 * items through BillDetailsAdapter, and wires the buttons. The pay button opens the bill's pay URL
 * and schedules the BillResultActivity to finish one second later, or shows a message when there
 * is no pay URL; close and cancel only dismiss.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryBillResult;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.bill.adapter.BillDetailsAdapter;
import ir.evridex.app.views.bill.billResult.BillResultActivity;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.Objects;

public class BillDetailsBottomSheet extends BaseBottomSheet {


    ///////////////////////////////////////////// bottoms sheet properties ///////////////////////
    public static void showSheet(AppCompatActivity context, ModelInquiryBillResult billResult) {
        BillDetailsBottomSheet billDetailsSheet = new BillDetailsBottomSheet();
        billDetailsSheet.billResult = billResult;
        billDetailsSheet.context = context;
        billDetailsSheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    ///////////////////////////////////////////// data properties /////////////////////////////////////
    Context context;
    ModelInquiryBillResult billResult;

    ///////////////////////////////////////////// UI properties /////////////////////////////////////
    TextView cancelButton, payButton, titleText, closeButton;
    RecyclerView detailsList;
    View rootView;



    /**
     * onCreate
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Both flags are false here, while the selection sheets in this package pass true;
            // what the flags control is defined in BaseBottomSheet.
            BaseBottomSheet.configureDialog(getDialog(), false, false);
            findViews();
            // setupDetailsList calls billResult.getDetails() without a check, so a null result or
            // null details throws here and the catch reports it and closes the sheet.
            setupDetailsList(billResult);
            setClickListeners();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }


    /**
     * get views from the xml
     */
    private void findViews() {
        titleText = rootView.findViewById(R.id.o9);
        payButton = rootView.findViewById(R.id.fe);
        cancelButton = rootView.findViewById(R.id.l6);
        closeButton = rootView.findViewById(R.id.O6);
        detailsList = rootView.findViewById(R.id.xf);

    }

    /**
     * setup the view to view details item in recycler view
     */
    private void setupDetailsList(ModelInquiryBillResult billResult){
        // Nested scrolling is disabled so the list does not take part in the sheet's nested scroll
        // handling.
        detailsList.setNestedScrollingEnabled(false);
        // A grid with a single column lays the items out as a plain vertical list.
        int numberOfColumns = 1;
        detailsList.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        BillDetailsAdapter detailsAdapter = new BillDetailsAdapter(getActivity() , billResult.getDetails().getItems());
        detailsList.setAdapter(detailsAdapter);
    }


    /**
     * set on click listeners for views
     */
    private void setClickListeners(){
        payButton.setOnClickListener(v -> {
            // With no pay URL the sheet stays open and a fixed message is shown through Alert; the
            // browser is opened only when the URL is present.
            if (Utils.isNotEmpty(billResult.getDetails().getPayUrl())){
                // The sheet is dismissed and the activity close is scheduled before the browser is
                // opened, so the finish runs about one second after the external page was
                // launched.
                dismiss();
                closeActivityDelayed();
                OpenExternalUrl.openUrl(getActivity(), billResult.getDetails().getPayUrl(), "Chrome");
            }  else {
                Alert.showMessage(context, "قبض شما قبلا تسویه گردیده است.");
            }
        });
        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
    }


    /**
     * close the bill result activity after one second
     */
    private void closeActivityDelayed(){
        // A Handler built without a Looper binds to the current thread's looper; since this runs
        // from a click listener on the main thread, finish is called on the UI thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The instanceof check turns the delayed close into a no-op when the sheet was
                // opened from any other activity.
                if (context instanceof BillResultActivity) ((BillResultActivity) context).finish();
            }
        };
        handler.postDelayed(runnable,1000);
    }

}

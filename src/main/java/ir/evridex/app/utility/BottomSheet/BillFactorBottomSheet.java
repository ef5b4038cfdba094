/*
 * Shows a bill's invoice breakdown, a header with label, title and value, the service's icon and a
 * list of invoice items, with a pay button that leaves for the browser. showSheet stores the bill
 * result and the calling activity on a new instance. onCreateView binds the views, fills the list
 * from getDetails().getBillFactor() through BillDetailsAdapter, wires the buttons and then fills
 * the header and icon from the same bill factor. Unlike BillDetailsBottomSheet, the pay button
 * here opens the pay URL without first checking it is non-empty.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryBillResult;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.bill.adapter.BillDetailsAdapter;
import ir.evridex.app.views.bill.billResult.BillResultActivity;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.Objects;

public class BillFactorBottomSheet extends BaseBottomSheet {


    ///////////////////////////////////////////// bottoms sheet properties ///////////////////////
    public static void showSheet(AppCompatActivity context, ModelInquiryBillResult billResult) {
        BillFactorBottomSheet billFactorBottomSheet = new BillFactorBottomSheet();
        billFactorBottomSheet.billResult = billResult;
        billFactorBottomSheet.context = context;
        billFactorBottomSheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    ///////////////////////////////////////////// data properties /////////////////////////////////////
    Context context;
    ModelInquiryBillResult billResult;

    ///////////////////////////////////////////// UI properties /////////////////////////////////////
    TextView cancelButton, payButton, headerLabel, closeButton, headerTitle, headerValue;
    ImageView serviceIcon;
    RecyclerView itemsList;
    View rootView;



    /**
     * onCreate
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.g1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), false, false);
            findViews();
            // Every step from here on walks nested getters of billResult; a null anywhere in that
            // chain throws, and the catch reports the exception and closes the sheet.
            setupItemsList(billResult);
            setClickListeners();
            headerLabel.setText(billResult.getDetails().getBillFactor().getHeader().getLabel());
            headerTitle.setText(billResult.getDetails().getBillFactor().getHeader().getTitle());
            headerValue.setText(billResult.getDetails().getBillFactor().getHeader().getValue());
            // The service id is kept as a string and parsed to an int for
            // BamanService.getStatusIcon; for example "12" becomes 12, while a null or non-numeric
            // id throws NumberFormatException and the sheet closes.
            serviceIcon.setImageResource(BamanService.getStatusIcon(Integer.parseInt(billResult.getServiceId())));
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
        // The header label is bound to the same view id that BillDetailsBottomSheet uses for its
        // title text, here looked up in layout g1.
        headerLabel = rootView.findViewById(R.id.o9);

        serviceIcon = rootView.findViewById(R.id.K1);
        headerTitle = rootView.findViewById(R.id.di);
        headerValue = rootView.findViewById(R.id.Wk);

        payButton = rootView.findViewById(R.id.fe);
        cancelButton = rootView.findViewById(R.id.l6);
        closeButton = rootView.findViewById(R.id.O6);
        itemsList = rootView.findViewById(R.id.xf);

    }

    /**
     * setup the view to view details item in recycler view
     */
    private void setupItemsList(ModelInquiryBillResult billResult){
        // Nested scrolling is disabled so the list does not take part in the sheet's nested scroll
        // handling, and one grid column gives a plain vertical list.
        itemsList.setNestedScrollingEnabled(false);
        int numberOfColumns = 1;
        itemsList.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        // The items come from the bill factor rather than from the details, but they are rendered
        // through the same BillDetailsAdapter as the details sheet.
        BillDetailsAdapter detailsAdapter = new BillDetailsAdapter(getActivity() , billResult.getDetails().getBillFactor().getItems());
        itemsList.setAdapter(detailsAdapter);
    }


    /**
     * set on click listeners for views
     */
    private void setClickListeners(){
        payButton.setOnClickListener(v -> {
            // The sheet closes, the activity finish is scheduled for one second later, and
            // OpenExternalUrl then receives whatever pay URL the details hold, even an empty one.
            dismiss();
            closeActivityDelayed();
            OpenExternalUrl.openUrl(getActivity(), billResult.getDetails().getPayUrl(), "Chrome");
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
        // A Handler built without a Looper binds to the current thread's looper, which is the main
        // thread inside this click path, so finish runs on the UI thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The instanceof check makes the delayed close do nothing when the sheet was
                // opened from any other activity.
                if (context instanceof BillResultActivity) ((BillResultActivity) context).finish();
            }
        };
        handler.postDelayed(runnable,1000);
    }

}

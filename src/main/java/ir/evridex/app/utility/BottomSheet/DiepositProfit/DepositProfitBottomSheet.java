/*
 * Shows a bottom sheet that summarises deposit profit rows. The last item of the list supplies the
 * headline title and amount, and the whole list, including that last item, is also shown through
 * DepositProfitAdapter. showSheet stores the list before showing the fragment. onCreateView then
 * inflates the layout, binds the views, sets the unit label, fills the headline, wires the buttons
 * and sets up the list, in that order. Share and copy both build plain text from all rows, and any
 * exception during setup is reported and closes the sheet.
 */
package ir.evridex.app.utility.BottomSheet.DiepositProfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.DepositProfitModel;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.Objects;

import java.util.ArrayList;

public class DepositProfitBottomSheet extends BaseBottomSheet {

    View rootView;
    TextView closeButton;
    TextView titleText;
    TextView unitText;
    TextView dismissButton;
    TextView shareButton;
    TextView copyButton;
    TextView amountText;
    RecyclerView recyclerView;
    /**
     * The list is shared with the adapter; onCreateView needs it non-empty and holding only
     * DepositProfitModel items.
     */
    ArrayList items;

    /**
     * The label follows the Rial or Toman setting. It runs before the headline is filled so that
     * the percentage branch can overwrite it.
     */
    private void setUnitLabel() {
        if (convertTomanToRial.isRialUnit(getActivity())) {
            unitText.setText("ریال");
        } else {
            unitText.setText("تومان");
        }
    }

    private void setupList(ArrayList listItems) {
        recyclerView.setNestedScrollingEnabled(false);
        // A one-column grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        DepositProfitAdapter adapter = new DepositProfitAdapter(getActivity(), listItems);
        recyclerView.setAdapter(adapter);
    }

    public static void showSheet(AppCompatActivity activity, ArrayList items) {
        DepositProfitBottomSheet bottomSheet = new DepositProfitBottomSheet();
        // The list is assigned before show() so it is already in place when onCreateView reads it.
        bottomSheet.items = items;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Builds one "title : value" line per item, each ending in a newline, from the raw unconverted
     * values; for example, items A/10 and B/20 give "A : 10\nB : 20\n", and an empty list gives an
     * empty string.
     */
    public String buildDetailsText() {
        String text = "";
        for (int i = 0; i < items.size(); i++) {
            text = text + ((DepositProfitModel) items.get(i)).getTitle() + " : " + ((DepositProfitModel) items.get(i)).getValue1() + "\n";
        }
        return text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.A1, container, false);
        try {

            // If there is no dialog, requireNonNull throws; the catch below reports the error and
            // dismisses the sheet.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            BaseBottomSheet.configureDialog(getDialog(), true, true);
            bindViews();

            setUnitLabel();
            // the last item holds the headline value and its unit
            if (((DepositProfitModel) items.get(items.size() - 1)).getValue1().contains("درصد")) {
                amountText.setText(((DepositProfitModel) items.get(items.size() - 1)).getValue1().replace("درصد", ""));
                unitText.setText("درصد");
            } else {
                // The value is converted to the selected unit, then the unit word is stripped; the
                // unit label set by setUnitLabel stays as it is.
                amountText.setText(convertTomanToRial.convertText(getActivity(), ((DepositProfitModel) items.get(items.size() - 1)).getValue1()).replace("تومان", "").replace("ریال", ""));
            }
            titleText.setText(((DepositProfitModel) items.get(items.size() - 1)).getTitle());


            // Listeners are attached only after bindViews, because they call methods on the bound
            // button fields.
            setClickListeners();
            setupList(items);

        } catch (Exception e) {
            // After the error is reported and the sheet dismissed, the inflated root view is still
            // returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    public void bindViews() {
        closeButton = rootView.findViewById(R.id.O6);
        amountText = rootView.findViewById(R.id.Fe);
        titleText = rootView.findViewById(R.id.u3);
        unitText = rootView.findViewById(R.id.j7);

        dismissButton = rootView.findViewById(R.id.l6);
        shareButton = rootView.findViewById(R.id.Y5);
        copyButton = rootView.findViewById(R.id.I5);

        recyclerView = rootView.findViewById(R.id.xf);
    }

    public void setClickListeners() {
        dismissButton.setOnClickListener(v -> dismiss());
        closeButton.setOnClickListener(v -> dismiss());
        // The whole detail text is passed through convertText in one go, since buildDetailsText
        // keeps the raw values.
        shareButton.setOnClickListener(v -> Utils.shareText(convertTomanToRial.convertText(getActivity(), buildDetailsText()), false, getActivity()));
        // The copied text is the converted detail text plus a fixed trailing block, copied under a
        // fixed clipboard label.
        copyButton.setOnClickListener(v -> Utils.copyToClipboard(convertTomanToRial.convertText(getActivity(), buildDetailsText()) + "\nلینک دانلود و نصب رایگان اپلیکیشن ستاره :\nhttps://app-portal.example/app/", "کپی اطلاعات", getActivity()));
    }


}

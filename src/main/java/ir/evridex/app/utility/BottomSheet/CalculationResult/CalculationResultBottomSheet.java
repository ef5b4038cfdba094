/*
 * Shows a bottom sheet with a title, a subtitle, a currency label and a list of calculation
 * results, with buttons to close, share or copy them. showResult creates the sheet and sets its
 * results, title and subtitle fields directly before showing it. onCreateView then uses those
 * fields: it finds the views first, because each later setup step writes to them. Share and copy
 * both build one text, a "title : value" line per result plus a fixed footer, and pass it through
 * convertTomanToRial.convert.
 */
package ir.evridex.app.utility.BottomSheet.CalculationResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.CalculationResultModel;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.Objects;

import java.util.ArrayList;

public class CalculationResultBottomSheet extends BaseBottomSheet {

    View rootView;
    TextView okButton;
    TextView shareButton;
    TextView copyButton;

    TextView titleView;
    TextView subtitleView;

    /**
     * Raw list of CalculationResultModel, set by showResult and handed straight to the adapter.
     */
    ArrayList results;

    String title;
    String subtitle;
    RecyclerView resultList;
    TextView closeButton;
    TextView currencyView;


    private void updateCurrencyLabel() {
        // The label text depends only on convertTomanToRial.isRial, so it agrees with the
        // conversion applied to the listed values.
        if (convertTomanToRial.isRial(getActivity())) {
            currencyView.setText("ریال");
        } else {
            currencyView.setText("تومان");
        }
    }

    private void setupList(ArrayList results) {
        // Nested scrolling is turned off, and a GridLayoutManager with span count 1 lays the rows
        // out as a single column.
        resultList.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        resultList.setLayoutManager(gridLayoutManager);
        CalculationResultAdapter calculationResultAdapter = new CalculationResultAdapter(getActivity(), results);
        resultList.setAdapter(calculationResultAdapter);
    }

    /**
     * Fields are set on the new instance before show, so they are in place when onCreateView runs.
     */
    public static void showResult(AppCompatActivity appCompatActivity, ArrayList results, String title, String subtitle) {
        CalculationResultBottomSheet calculationResultBottomSheet = new CalculationResultBottomSheet();
        calculationResultBottomSheet.results = results;
        calculationResultBottomSheet.title = title;
        calculationResultBottomSheet.subtitle = subtitle;

        calculationResultBottomSheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void bindTexts() {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /**
     * Uses Value1 when Utils.isNotEmpty accepts it, otherwise Value2, so each shared line carries
     * one value.
     */
    String pickValue(CalculationResultModel result) {
        if (Utils.isNotEmpty(result.getValue1())) {
            return result.Value1;
        } else {
            return result.Value2;
        }
    }

    /**
     * With two results this gives "A : x\nB : y\n", then a blank line and the fixed footer text;
     * an empty list gives only the footer.
     */
    public String buildShareText() {
        String shareText = "";

        for (int i = 0; i < results.size(); i++) {
            shareText += ((CalculationResultModel) results.get(i)).getTitle() + " : " + pickValue((CalculationResultModel) results.get(i)) + "\n";
        }
        shareText += "\nلینک دانلود و نصب رایگان اپلیکیشن نمونه :\nhttps://trc.dorravo.ir/TRACKER_ID/";

        return shareText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.i1, container, false);

        try {
            // Throws NullPointerException when there is no dialog, which the catch reports before
            // dismissing the sheet.
            Objects.requireNonNull(getDialog());
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            // findViews must run first, since each later call writes to the fields it fills.
            findViews();
            updateCurrencyLabel();
            setClickListeners();
            bindTexts();
            setupList(results);
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            this.dismiss();
        }
        return rootView;
    }

    public void findViews() {
        closeButton = (TextView) rootView.findViewById(R.id.O6);
        currencyView = (TextView) rootView.findViewById(R.id.j7);

        okButton = (TextView) rootView.findViewById(R.id.l6);
        shareButton = (TextView) rootView.findViewById(R.id.Y5);
        copyButton = (TextView) rootView.findViewById(R.id.I5);

        subtitleView = (TextView) rootView.findViewById(R.id.k4);
        titleView = (TextView) rootView.findViewById(R.id.u3);

        resultList = (RecyclerView) rootView.findViewById(R.id.xf);
    }

    public void setClickListeners() {
        okButton.setOnClickListener(v -> {
            dismiss();
        });
        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        shareButton.setOnClickListener(v -> {
            // The text is converted to the current currency unit at click time, then shared.
            Utils.shareText(convertTomanToRial.convert(getActivity(), buildShareText()), true, getActivity());
        });

        copyButton.setOnClickListener(v -> {
            Utils.copyToClipboard(convertTomanToRial.convert(getActivity(), buildShareText()), "کپی اطلاعات", getActivity());
        });
    }

}

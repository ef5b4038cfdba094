/*
 * Bottom sheet that calculates a loan from four numeric strings and lists the results. showSheet
 * stores the inputs in fields and shows the sheet. onCreateView then binds the views, sets the
 * currency label, computes both a LoanModel and an installment schedule, wires the buttons and
 * builds the rows the adapter displays. The rows stay in a field so that the share and copy
 * actions can rebuild text from them later. Any exception during setup, from a parse failure to an
 * empty schedule, is reported through ErrorReporter and the sheet is dismissed.
 */
package ir.evridex.app.utility.BottomSheet.calculaVamInstalment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelInstalmentLoan;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Loan.Installment;
import ir.evridex.app.utility.Loan.LoanModel;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.Objects;

import java.util.ArrayList;

public class CalculatVamInstalmentBottomSheet extends BaseBottomSheet {

    /**
     * These are kept as the caller's strings. principal is parsed with Double.parseDouble, and on
     * the non-type-1 path also with Long.parseLong, so a value like "1000.5" passes the first and
     * fails the second. instalmentCount must be an integer string.
     */
    protected String principal, instalmentCount, feeRate, monthGap;
    TextView closeButton, currencyLabel, copyButton, shareButton, closeIcon, amountView;
    /**
     * A value of 1 builds the rows from the LoanModel; every other value builds them from the
     * installment schedule.
     */
    protected int loanType;
    RecyclerView detailsList;
    View rootView;
    LoanModel loan;
    ArrayList rows;
    /**
     * Holds one schedule amount per installment. Elements must be Long, because they are cast to
     * long and summed.
     */
    ArrayList installmentValues;


    /**
     * Adds one row for each installment that Installment.isYearStart accepts. Installments are
     * counted from 1, so index 0 is tested as installment 1.
     */
    private ArrayList buildInstalmentRows(ArrayList installmentValues) {
        ArrayList rows = new ArrayList();
        for (int index = 0; index < installmentValues.size(); index++) {
            int installmentNumber = index + 1;

            if (Installment.isYearStart(installmentNumber)) {
                rows.add(new ModelInstalmentLoan(
                        "مبلغ قسط " + installmentNumber,
                        NumberCama.formatWithCommas((long) installmentValues.get(index)) + " تومان"
                ));
            }
        }
        return rows;
    }
    /**
     * This also writes the headline amount to amountView, so bindViews must have run first. The
     * principal, fee rate, count and gap rows repeat the raw input strings.
     */
    private ArrayList buildDetailRows() {
        ArrayList rows = new ArrayList();

        if (loanType == 1) {
            // The headline goes through convertTomanToRial.convertAmount before formatting, while
            // the row values are handed to the adapter as plain figures.
            amountView.setText(NumberCama.formatDecimal(convertTomanToRial.convertAmount(getActivity(), loan.getAmount() + "")));
            rows.add(new ModelInstalmentLoan("نوع وام", "عادی"));
            rows.add(new ModelInstalmentLoan("مبلغ هر قسط", NumberCama.formatWithCommas(loan.getAmount()) + " تومان"));
            rows.add(new ModelInstalmentLoan("سود کل وام", NumberCama.formatWithCommas(loan.getProfit()) + " تومان"));
            rows.add(new ModelInstalmentLoan("جمع کل اقساط", NumberCama.formatWithCommas(loan.getTotal()) + " تومان"));
            rows.add(new ModelInstalmentLoan("اصل وام", NumberCama.formatDecimal(principal) + " تومان"));
            rows.add(new ModelInstalmentLoan("درصد کارمزد", feeRate + " درصد"));
            rows.add(new ModelInstalmentLoan("تعداد اقساط", instalmentCount  + " قسط"));
            rows.add(new ModelInstalmentLoan("فاصله اقساط", monthGap + " ماه"));
        } else {
            // The second schedule entry is used when there is one; a single-entry schedule uses its
            // only entry. An empty schedule makes IndexOutOfBoundsException reach the catch in onCreateView.
            int perInstalmentIndex = installmentValues.size() > 1 ? 1 : 0;
            amountView.setText(NumberCama.formatDecimal(convertTomanToRial.convertAmount(getActivity(), installmentValues.get(perInstalmentIndex) + "")));

            // Total and profit come from the schedule, not from the LoanModel. For amounts 100,
            // 100 and 100 with principal "250", the total is 300 and the profit is 50.
            long totalAmount = sumValues(installmentValues);
            long profit = calculateProfit(installmentValues);

            rows.add(new ModelInstalmentLoan("نوع وام", "قرض الحسنه"));
            rows.add(new ModelInstalmentLoan("مبلغ هر قسط", NumberCama.formatWithCommas((long) installmentValues.get(perInstalmentIndex)) + " تومان"));
            // The selected installment rows sit between the per-installment amount and the profit
            // row.
            rows.addAll(buildInstalmentRows(installmentValues));
            rows.add(new ModelInstalmentLoan("سود کل وام", NumberCama.formatWithCommas(profit) + " تومان"));
            rows.add(new ModelInstalmentLoan("جمع کل اقساط", NumberCama.formatWithCommas(totalAmount) + " تومان"));
            rows.add(new ModelInstalmentLoan("اصل وام", NumberCama.formatDecimal(principal) + " تومان"));
            rows.add(new ModelInstalmentLoan("درصد کارمزد", feeRate + " درصد"));
            rows.add(new ModelInstalmentLoan("تعداد اقساط", instalmentCount  + " قسط"));
            rows.add(new ModelInstalmentLoan("فاصله اقساط", monthGap + " ماه"));

        }
        return rows;
    }
    private void updateCurrencyLabel() {
        if (convertTomanToRial.isRialSelected(getActivity())) {
            currencyLabel.setText("ریال");
        } else {
            currencyLabel.setText("تومان");
        }
    }
    /**
     * A GridLayoutManager with one column lays the rows out as a plain vertical list.
     */
    private void setupList(ArrayList rows) {
        detailsList.setNestedScrollingEnabled(false);
        detailsList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        CalculatVamInstalmentAdapter adapter = new CalculatVamInstalmentAdapter(getActivity(), rows);
        detailsList.setAdapter(adapter);

    }

    /**
     * The inputs go straight into fields before show, so they are in place when onCreateView reads
     * them.
     */
    public static void showSheet(AppCompatActivity activity, String principal, String instalmentCount, String feeRate, String monthGap, int loanType) {
        CalculatVamInstalmentBottomSheet sheet = new CalculatVamInstalmentBottomSheet();
        sheet.principal = principal;
        sheet.instalmentCount = instalmentCount;
        sheet.feeRate = feeRate;
        sheet.monthGap = monthGap;
        sheet.loanType = loanType;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Joins every row as "title : value", one per line, in list order. rows is null until
     * onCreateView has built it.
     */
    public String buildShareText() {
        String shareText = "";
        for (int i = 0; i < rows.size(); i++){
            shareText += ((ModelInstalmentLoan)rows.get(i)).getTitle() + " : " + ((ModelInstalmentLoan)rows.get(i)).getValue() + "\n";
        }

        return shareText;
    }
    /**
     * Returns 0 for an empty list.
     */
    public long sumValues(ArrayList<Long> values) {
        long sum = 0;
        for (int i = 0; i < values.size(); i++) {
            sum += values.get(i);
        }
        return sum;
    }
    /**
     * Profit is the schedule total minus the principal, and it is negative when the schedule sums
     * below it; for example, a total of 240 with principal "250" gives -10.
     */
    public long calculateProfit(ArrayList<Long> values) {
        long totalSum = sumValues(values);
        long totalProfit = totalSum - Long.parseLong(principal);
        return totalProfit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.h1, container, false);

        try {
            // requireNonNull throws if the sheet has no dialog, and that lands in the catch like
            // any other setup failure.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            BaseBottomSheet.configureDialog(getDialog(), true, true);
            // Views must be bound before updateCurrencyLabel, setClickListeners and
            // buildDetailRows, which all write to them.
            bindViews();

            updateCurrencyLabel();

            // Both calculations run for every loan type, so bad input fails here even on a path
            // that does not use the result.
            loan = Installment.calculateLoanFromStrings(principal, feeRate, instalmentCount, monthGap);

            // The schedule uses only principal, fee rate and count. monthGap feeds only the
            // LoanModel and the gap row.
            installmentValues = Installment.buildInstallmentSchedule(Double.parseDouble(principal),
                    Double.parseDouble(feeRate),
                    Integer.parseInt(instalmentCount));

            // Listeners are attached before rows exists; the actions read rows only when they are
            // tapped.
            setClickListeners();
            rows = buildDetailRows();
            setupList(rows);
        } catch (Exception e) {
            // The exception is reported with this class name before dismissing, and rootView is
            // still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    public void bindViews(){
        closeButton = (TextView) rootView.findViewById(R.id.O6);
        currencyLabel = (TextView) rootView.findViewById(R.id.j7);
        copyButton = (TextView) rootView.findViewById(R.id.l6);
        shareButton = (TextView) rootView.findViewById(R.id.Y5);
        closeIcon = (TextView) rootView.findViewById(R.id.I5);
        amountView = (TextView) rootView.findViewById(R.id.Fe);

        detailsList = (RecyclerView) rootView.findViewById(R.id.xf);
    }

    /**
     * copyButton and closeButton both only dismiss. shareButton sends the converted share text,
     * and closeIcon copies that text to the clipboard with a fixed download line appended.
     */
    public void setClickListeners(){

        copyButton.setOnClickListener((v) -> {
            dismiss();
        });

        closeButton.setOnClickListener((v) -> {
            dismiss();
        });

        shareButton.setOnClickListener((v) -> {
            Utils.shareText(convertTomanToRial.convertText(getActivity(), buildShareText()), false, getActivity());
        });

        closeIcon.setOnClickListener((v) -> {
            Utils.copyToClipboard(convertTomanToRial.convertText(getActivity(), buildShareText()) +
                    "\nلینک دانلود و نصب رایگان اپلیکیشن نمونه :\nhttps://download.example/app/", "کپی اطلاعات", getActivity());
        });
    }
}

/*
 * Drives each calculator screen in Robolectric as a user would: it fills the fields, clicks the
 * button and reads the figures shown, mostly from the result bottom sheet tagged "alert bottom
 * sheet". The helpers sheet, rows and text turn that sheet or a screen into strings, and pick sets
 * and confirms the latest date-picker dialog. Each test compares those strings with a hand
 * calculation given in its comments. The inflation test writes index rows into the Room database
 * before it opens its screen, so its result comes from those rows. The other tests start from an
 * intent and empty fields.
 */
package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InflationCalculator.ModelInflationCalculator;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.views.depositProfit.DepositProfitActivity;
import ir.evridex.app.views.inflationCalculator.InflationCalculatorActivity;

/** The calculators of the home menu, each checked against a hand calculation. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Robolectric's application context. Each test builds its intents against it, and the
     * inflation test opens the Room database with it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Returns the root view of the fragment tagged "alert bottom sheet". The click that shows a
     * sheet only queues it, so the looper is idled and pending transactions are run first; without
     * that, findFragmentByTag returns null and getView throws. Callers use this both to click a
     * choice in an option sheet and to read a result sheet.
     */
    private static View sheet(AppCompatActivity screen) {
        ShadowLooper.idleMainLooper();
        screen.getSupportFragmentManager().executePendingTransactions();
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
    }

    /** The title/value rows of a result sheet's list. */
    private static Map<String, String> rows(View sheet) {
        RecyclerView list = sheet.findViewById(R.id.xf);
        // A RecyclerView binds no view holders until it is measured and laid out. The tall layout
        // lets rows below the first screenful be bound too; an unbound row gives a null holder and
        // a NullPointerException in the loop.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        // LinkedHashMap keeps the list order, and a repeated title keeps only its last value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.put(((TextView) row.findViewById(R.id.z3)).getText().toString(), ((TextView) row.findViewById(R.id.M3)).getText().toString());
        }
        return rows;
    }

    /**
     * trim drops any whitespace around the label text, so tests compare only the bare message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    /**
     * Sets year, month and, only when day is above 0, the day wheel of the most recently shown
     * AlertDialog, then confirms it. The inflation test passes 0 and leaves the day wheel as it
     * was.
     */
    private static void pick(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.pdp_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.pdp_month)).setValue(month);
        if (day > 0) ((NumberPicker) dialog.findViewById(R.id.pdp_day)).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm click posted, so the chosen date is on screen before
        // the caller reads or clicks anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loanInstallmentsFollowTheAnnuityFormula() {
        // The title extra is passed as the screen's caller would pass it; the qard test builds the
        // same activity without it.
        Intent intent = new Intent(app, InstallmentLoanActivity.class).putExtra("title", "محاسبه اقساط وام");
        InstallmentLoanActivity screen = Robolectric.buildActivity(InstallmentLoanActivity.class, intent).setup().get();
        // Opens an option sheet and clicks its gb button before the fields are filled. The qard
        // test clicks fb in the same sheet instead, and its assertions show a fee rule in place of
        // the annuity.
        screen.findViewById(R.id.V3).performClick();
        sheet(screen).findViewById(R.id.gb).performClick();
        ((EditText) screen.findViewById(R.id.F2)).setText("12000000");
        ((EditText) screen.findViewById(R.id.M2)).setText("24");
        ((EditText) screen.findViewById(R.id.P1)).setText("12");
        screen.findViewById(R.id.F5).performClick();
        // r = 24% / 12 = 0.02; 12,000,000 × 0.02 / (1 − 1.02^−12) = 1,134,715.16 a month.
        Map<String, String> rows = rows(sheet(screen));
        // The monthly payment 1,134,715.16 is shown with comma grouping, no decimals and the
        // currency word after it.
        assertEquals("1,134,715 تومان", rows.get("مبلغ هر قسط"));
        // 1,134,715.16 × 12 = 13,616,581.9, shown as 13,616,582. Taking the shown payment instead,
        // 1,134,715 × 12 = 13,616,580, so the total is built from the unrounded payment.
        assertEquals("13,616,582 تومان", rows.get("جمع کل اقساط"));
        // Interest is total minus principal: 13,616,582 − 12,000,000 = 1,616,582.
        assertEquals("1,616,582 تومان", rows.get("سود کل وام"));
    }

    @Test
    public void qardLoanChargesEachYearsFeeInItsFirstInstallment() {
        InstallmentLoanActivity screen = Robolectric.buildActivity(InstallmentLoanActivity.class).setup().get();
        screen.findViewById(R.id.V3).performClick();
        sheet(screen).findViewById(R.id.fb).performClick();
        ((EditText) screen.findViewById(R.id.M2)).setText("10");
        ((EditText) screen.findViewById(R.id.P1)).setText("13");
        // The first click has no amount and 13 installments, so both error labels are checked
        // before valid input is entered.
        screen.findViewById(R.id.F5).performClick();
        assertEquals("مبلغ وام نمی تواند خالی باشد.", text(screen.findViewById(android.R.id.content), R.id.d1));
        assertEquals("وام قرض الحسنه نمی\u200cتواند 13 قسط باشد.", text(screen.findViewById(android.R.id.content), R.id.R0));
        ((EditText) screen.findViewById(R.id.F2)).setText("1100000");
        ((EditText) screen.findViewById(R.id.P1)).setText("12");
        screen.findViewById(R.id.F5).performClick();
        // Fee 1,100,000 × 10% = 110,000 in the first installment; 1,100,000 / 11 = 100,000 in the others.
        Map<String, String> rows = rows(sheet(screen));
        assertEquals("110,000 تومان", rows.get("مبلغ قسط 1"));
        assertEquals("100,000 تومان", rows.get("مبلغ هر قسط"));
        // The first installment holds only the fee and the principal is repaid over the other 11,
        // so the total is 110,000 + 11 × 100,000 = 1,210,000, and the profit row is the fee alone.
        assertEquals("1,210,000 تومان", rows.get("جمع کل اقساط"));
        assertEquals("110,000 تومان", rows.get("سود کل وام"));
    }

    @Test
    public void depositProfitAtAYearlyRate() {
        Intent intent = new Intent(app, DepositProfitActivity.class).putExtra("Text", "سود سپرده");
        DepositProfitActivity screen = Robolectric.buildActivity(DepositProfitActivity.class, intent).setup().get();
        View root = screen.findViewById(android.R.id.content);
        // A click with every field empty must set the deposit-amount error label; no sheet is read
        // for it.
        screen.findViewById(R.id.btnCalculate).performClick();
        assertEquals("مبلغ سپرده نمی تواند خالی باشد.", text(root, R.id.txtDepositAmountError));
        ((EditText) screen.findViewById(R.id.edtDepositAmount)).setText("1000000");
        ((EditText) screen.findViewById(R.id.edtProfitPercent)).setText("18");
        ((EditText) screen.findViewById(R.id.edtDepositDays)).setText("90");
        screen.findViewById(R.id.btnCalculate).performClick();
        // 18% / 365 = 0.00049315 a day: 493.15 a day, 14,794.5 in 30 days, 44,383.5 in 90 days.
        View sheet = sheet(screen);
        // 1,000,000 × 0.18 × 90 / 365 = 44,383.56, shown as 44,383, so this headline is cut down
        // to the whole number, not rounded. It carries no currency word, unlike the rows.
        assertEquals("44,383", text(sheet, R.id.Fe));
        Map<String, String> rows = rows(sheet);
        assertEquals("493 تومان", rows.get("سود روزانه"));
        // 493.15 × 30 = 14,794.52, shown as 14,794, and the daily 493.15 is shown as 493, both cut
        // down the same way.
        assertEquals("14,794 تومان", rows.get("سود ماهانه"));
        // The yearly row is the whole rate on the amount, 18% × 1,000,000 = 180,000, whatever the
        // number of days.
        assertEquals("180,000 تومان", rows.get("سود سالیانه"));
    }

    @Test
    public void aYearLongDepositShowsItsProfitIn31Days() {
        Intent intent = new Intent(app, DepositProfitActivity.class).putExtra("Text", "سود سپرده");
        DepositProfitActivity screen = Robolectric.buildActivity(DepositProfitActivity.class, intent).setup().get();
        // Switches the profit type through the option sheet's gb button, so the screen is given a
        // profit amount rather than a percent.
        screen.findViewById(R.id.txtProfitType).performClick();
        sheet(screen).findViewById(R.id.gb).performClick();
        ((EditText) screen.findViewById(R.id.edtDepositAmount)).setText("1000000");
        ((EditText) screen.findViewById(R.id.edtProfitAmount)).setText("180000");
        ((EditText) screen.findViewById(R.id.edtDepositDays)).setText("365");
        screen.findViewById(R.id.btnCalculate).performClick();
        // 180,000 over 365 days is 0.00049315 a day, so 31 days earn 15,287.65.
        assertEquals("15,288 تومان", rows(sheet(screen)).get("سود در 31 روز"));
    }

    @Test
    public void inflationScalesTheAmountByTheStoredIndexes() {
        // The indexes as the download stores them: one row a month, months counted from 0.
        RoomDB.getDatabase(app).getMainDao().clearAll();
        // Three years of 12 rows, 36 in all. Every index is 250 except 200 at 1400 month 0 and 300
        // at 1402 month 5, so only those two rows can give the expected ratio.
        for (int year = 1400; year <= 1402; year++) {
            for (int month = 0; month < 12; month++) {
                ModelInflationCalculator row = new ModelInflationCalculator();
                row.setYear(year);
                row.setMonth(month);
                row.setCpiValue(year == 1400 && month == 0 ? 200 : year == 1402 && month == 5 ? 300 : 250);
                RoomDB.getDatabase(app).getMainDao().insertInflation(row);
            }
        }
        Intent intent = new Intent(app, InflationCalculatorActivity.class).putExtra("Text", "تورم");
        InflationCalculatorActivity screen = Robolectric.buildActivity(InflationCalculatorActivity.class, intent).setup().get();
        View root = screen.findViewById(android.R.id.content);
        screen.findViewById(R.id.sixthTextView).performClick();
        // The click comes before an amount or any date is set, so both error labels are checked.
        assertEquals("مبلغ نمیتواند خالی باشد.", text(root, R.id.fifthTextView));
        assertEquals("تاریخ دریافت نمیتواند خالی باشد.", text(root, R.id.thirdTextView));
        screen.findViewById(R.id.firstTextView).performClick();
        // The picker's month 1 is matched to the stored month 0, and 6 to 5; that is why the
        // result uses the 200 and 300 rows.
        pick(1400, 1, 0);
        screen.findViewById(R.id.secondTextView).performClick();
        pick(1402, 6, 0);
        // The chosen end date is shown as year and two-digit month, with no day.
        assertEquals("1402/06", text(root, R.id.secondTextView));
        ((EditText) screen.findViewById(R.id.inputEditText)).setText("1000000");
        screen.findViewById(R.id.sixthTextView).performClick();
        // 1,000,000 × 300 / 200 = 1,500,000.
        assertEquals("1,500,000", text(sheet(screen), R.id.k4));
    }

    @Test
    public void chequeAverageDateIsTheAmountWeightedDays() {
        Intent intent = new Intent(app, CheckAverageActivity.class).putExtra("title", "راس گیری چک");
        CheckAverageActivity screen = Robolectric.buildActivity(CheckAverageActivity.class, intent).setup().get();
        EditText amount = screen.findViewById(R.id.q8);
        screen.findViewById(R.id.L5).performClick();
        // The error text begins with a space, so it is compared untrimmed.
        assertEquals(" خطا! مبلغ چک را وارد نمایید.", amount.getError().toString());
        // Each pair is an amount and a day in month 1 of 1405.
        int[][] cheques = {{1000000, 10}, {3000000, 30}};
        for (int[] cheque : cheques) {
            // For each cheque, the date is picked first, then the amount is typed and added. The
            // same amount field is reused for the next cheque.
            screen.findViewById(R.id.p8).performClick();
            pick(1405, 1, cheque[1]);
            amount.setText(cheque[0] + "");
            screen.findViewById(R.id.L5).performClick();
        }
        // The base day 1405/01/01: 9 and 29 days; (9 × 1,000,000 + 29 × 3,000,000) / 4,000,000 = 24.
        screen.findViewById(R.id.B6).performClick();
        ShadowLooper.idleMainLooper();
        // The base-date dialog is not reached through the ids pick uses. The first NumberPicker in
        // its window is found by search, and its parent is taken as the row of wheels; children 2,
        // 1 and 0 are then set as year, month and day.
        AlertDialog base = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) ((NumberPicker) findPicker(base.getWindow().getDecorView())).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(1405);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1);
        base.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // 1,000,000 + 3,000,000 = 4,000,000 is the sum, and 24 is the amount-weighted day count
        // from the chosen base day.
        assertEquals("4,000,000", ((TextView) screen.findViewById(R.id.pk)).getText().toString());
        assertEquals("24", ((TextView) screen.findViewById(R.id.Qh)).getText().toString());
    }

    /**
     * Depth-first search, children in index order, for the first NumberPicker in a view tree. It
     * returns null if the tree has none, and the caller's getParent would then throw.
     */
    private static View findPicker(View view) {
        if (view instanceof NumberPicker) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tomanAmountIsWrittenInRialWords() {
        Intent intent = new Intent(app, NumberToWordActivity.class).putExtra("title", "عدد به حروف");
        NumberToWordActivity screen = Robolectric.buildActivity(NumberToWordActivity.class, intent).setup().get();
        screen.findViewById(R.id.uf).performClick();
        ((EditText) screen.findViewById(R.id.Qa)).setText("1250000");
        // The typed 1,250,000 is shown as 12,500,000, ten times larger, which is the toman-to-rial
        // factor. The words spell that rial figure.
        assertEquals("12,500,000", ((TextView) screen.findViewById(R.id.Ae)).getText().toString());
        assertEquals("دوازده میلیون و پانصد هزار ریال", ((TextView) screen.findViewById(R.id.Xe)).getText().toString().trim());
    }
}

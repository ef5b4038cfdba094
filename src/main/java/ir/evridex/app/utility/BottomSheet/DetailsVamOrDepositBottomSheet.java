/*
 * Shows a bottom sheet with the details of one deposit or one loan item. A static show method
 * creates the sheet, sets the model and a type tag, and logs an analytics event; onCreateView
 * later reads the tag and fills either the deposit section or the loan section. The same detail
 * rows feed an on-screen list adapter and a plain-text summary built by the share methods. That
 * summary is either copied to the clipboard or handed to a share action, with amounts and yes/no
 * values turned into display text by formatAmount and formatYesNo.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.InstallmentLoanActivity;
import ir.evridex.app.adapter.BankVamDeposit.VamDetailesAdapter;
import ir.evridex.app.model.BankAndVamAndDeposit.DepositTabModel;
import ir.evridex.app.model.BankAndVamAndDeposit.VamTabModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.Objects;

public class DetailsVamOrDepositBottomSheet extends BaseBottomSheet {
    VamTabModel vamModel;
    DepositTabModel depositModel;
    /**
     * Selects which branch onCreateView fills, "deposit" or "vam". With the default empty string
     * neither branch runs, so both sections keep the layout's default visibility and only the two
     * dismiss actions are wired.
     */
    String sheetType = "";

    /**
     * show() commits its fragment transaction asynchronously, so the model and type set just after
     * it are in place before onCreateView reads them on the main thread.
     */
    public static void showDeposit(AppCompatActivity activity, DepositTabModel depositModel) {
        DetailsVamOrDepositBottomSheet bottomSheet = new DetailsVamOrDepositBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.depositModel = depositModel;
        bottomSheet.sheetType = "deposit";
        FirebaseAnalytic.sendEvent("Details_Deposit_Item_BottomSheet", activity);
    }

    /**
     * Same order of steps as showDeposit; only the model, the type tag and the analytics event
     * name differ.
     */
    public static void showVam(AppCompatActivity activity, VamTabModel vamModel) {
        DetailsVamOrDepositBottomSheet bottomSheet = new DetailsVamOrDepositBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.vamModel = vamModel;
        bottomSheet.sheetType = "vam";
        FirebaseAnalytic.sendEvent("Details_Vam_Item_BottomSheet", activity);
    }


    /**
     * Builds the text line by line: bank name from the bank id, interest, deposit name, then one
     * line per detail row. isCopy picks the clipboard over the share action.
     */
    public void shareDepositInfo(DepositTabModel depositTabModel, Context context, boolean isCopy) {
        String name = "نام بانک: " + BankControler.getBankName(depositTabModel.getBankId()) + "\n";
        String interest = name + "میزان سود: " + depositTabModel.getInterest() + " درصد" + "\n";
        String depositName = interest + "نام سپرده: " + depositTabModel.getDepositName() + "\n";
        // When a row's two values are equal, only the first is shown; otherwise both are shown
        // separated by a space. Each value passes through formatYesNo, so a row with "true" and
        // "false" shows the title followed by the two translated words.
        for (int cuontList = 0; cuontList < depositTabModel.getListDitailesDeposit().size(); cuontList++) {
            try {
                if (depositTabModel.getListDitailesDeposit().get(cuontList).getValue1().equals(depositTabModel.getListDitailesDeposit().get(cuontList).getValue2())) {
                    depositName += depositTabModel.getListDitailesDeposit().get(cuontList).getTitle() + " :" + formatYesNo(depositTabModel.getListDitailesDeposit().get(cuontList).getValue1()) + "\n";
                } else {
                    depositName += depositTabModel.getListDitailesDeposit().get(cuontList).getTitle() + " :" + formatYesNo(depositTabModel.getListDitailesDeposit().get(cuontList).getValue1())
                            + " " + formatYesNo(depositTabModel.getListDitailesDeposit().get(cuontList).getValue2()) + "\n";
                }
            } catch (Exception e) {
                // Reached when a value is null, because equals or formatYesNo throws. The row is
                // then rebuilt from the raw values, and string concatenation prints a null as
                // "null".
                depositName += depositTabModel.getListDitailesDeposit().get(cuontList).getTitle() + " :" + depositTabModel.getListDitailesDeposit().get(cuontList).getValue1()
                        + " " + depositTabModel.getListDitailesDeposit().get(cuontList).getValue2() + "\n";
            }
        }

        // Only the clipboard text gets the blank lines and the app download link. The share branch
        // sends depositName, which ends after the last detail row.
        String fullText = depositName + "\n\n";
        fullText += "لینک دانلود و نصب رایگان اپلیکیشن برنا :" + "\n" + "https://borna.example/app/";

        if (isCopy)
            Utils.copyToClipboard(fullText, "اطلاعات سپرده", context);
        else
            Utils.shareText(depositName, false, context);
    }

    public void shareVamInfo(VamTabModel vamModel, Context context, boolean isCopy) {
        String name = "نام بانک: " + BankControler.getBankName(vamModel.getBankId()) + "\n";
        // The amount is read from the field this.vamModel, set by showVam, rather than from the
        // parameter; every call in onCreateView passes that same field. It is divided by 10 first,
        // so an AmountInt of 25000 is formatted from 2500.
        String interest = name + "مبلغ وام: " + formatAmount(this.vamModel.AmountInt / 10) + "\n";
        String depositName = interest + "نام وام: " + vamModel.getVamName() + "\n";
        // Same row rules as shareDepositInfo, including the raw-value fallback in the catch when a
        // value is null.
        for (int cuontList = 0; cuontList < vamModel.getListDitailesVam().size(); cuontList++) {
            try {
                if (vamModel.getListDitailesVam().get(cuontList).getValue1().equals(vamModel.getListDitailesVam().get(cuontList).getValue2())) {
                    depositName += vamModel.getListDitailesVam().get(cuontList).getTitle() + " :" + formatYesNo(vamModel.getListDitailesVam().get(cuontList).getValue1()) + "\n";
                } else {
                    depositName += vamModel.getListDitailesVam().get(cuontList).getTitle() + " :" + formatYesNo(vamModel.getListDitailesVam().get(cuontList).getValue1())
                            + " " + formatYesNo(vamModel.getListDitailesVam().get(cuontList).getValue2()) + "\n";
                }
            } catch (Exception e) {
                depositName += vamModel.getListDitailesVam().get(cuontList).getTitle() + " :" + vamModel.getListDitailesVam().get(cuontList).getValue1()
                        + " " + vamModel.getListDitailesVam().get(cuontList).getValue2() + "\n";
            }
        }

        String fullText = depositName + "\n\n";
        fullText += "لینک دانلود و نصب رایگان اپلیکیشن برنا :" + "\n" + "https://borna.example/app/";

        // As with deposits, only the copied text carries the trailing app link; the share action
        // receives the loan details alone.
        if (isCopy)
            Utils.copyToClipboard(fullText, "اطلاعات وام", context);
        else
            Utils.shareText(depositName, false, context);
    }

    /**
     * Splits an integer at 1000: the quotient goes before the larger unit and the remainder before
     * the smaller one. Zero returns a fixed text saying the bank decides the amount. Example: 2500
     * gives quotient 2 and remainder 500, so "2 میلیارد و 500 میلیون تومان"; 3000 gives "3 میلیارد
     * تومان"; 700 gives "700 میلیون تومان".
     */
    public String formatAmount(int amount) {
        if (amount == 0)
            return "تعیین توسط بانک";
        // amount / 1000 is integer division done before widening to float, so both parts are whole
        // numbers whose float text ends in ".0". The replace calls below strip that, turning "2.0"
        // into "2".
        float againPart = amount / 1000;
        float remainder = amount % 1000;
        String againPartString = againPart + "";
        String remainderString = remainder + "";
        if (againPartString.contains(".0")) {
            againPartString = againPartString.replace(".0", "");
        }
        if (remainderString.contains(".0")) {
            remainderString = remainderString.replace(".0", "");
        }
        String result = "";
        if (remainder == 0) {
            result += againPartString;
            result += " میلیارد تومان";
        } else if (remainder != 0 && againPart == 0) {
            result += amount + "";
            if (result.contains(".0")) {
                result = result.replace(".0", "");
            }
            result += " میلیون تومان";
        } else if (remainder != 0 && againPart != 0) {
            result += againPartString;
            result += " میلیارد و " + remainderString + " میلیون تومان";
        } else {
            result += "1";
            result += " میلیون تومان";
        }
        return result;
    }

    /**
     * Maps the literal strings "true" and "false" to the words for has and has not, and returns
     * any other value unchanged. A null argument throws, and the share loops catch that.
     */
    public String formatYesNo(String string) {
        if (string.equals("true"))
            return "دارد";

        if (string.equals("false"))
            return "ندارد";

        return string;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Failures after inflation, such as a null dialog or a missing view, are reported and
        // dismiss the sheet, but the inflated view is still returned.
        View v = inflater.inflate(R.layout.C1, container, false);
        try {

            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.d);
            // The dialog is configured only after the background is set. Both steps run inside the
            // try, so a missing window lands in the catch.
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            ImageView icon = v.findViewById(R.id.K1);
            TextView close = v.findViewById(R.id.O6);
            TextView bankSanaDeposit = v.findViewById(R.id.e);
            TextView nameVam = v.findViewById(R.id.j2);
            TextView details = v.findViewById(R.id.Ig);
            TextView page = v.findViewById(R.id.x4);
            TextView title = v.findViewById(R.id.di);
            TextView copyDetails = v.findViewById(R.id.I5);
            TextView shareDetails = v.findViewById(R.id.Y5);
            TextView purchaseBtn = v.findViewById(R.id.c6);

            LinearLayout vam = v.findViewById(R.id.eg);
            LinearLayout deposit = v.findViewById(R.id.dg);

            nameVam.setSelected(true);

            if (sheetType.equals("deposit")) {
                deposit.setVisibility(View.VISIBLE);
                vam.setVisibility(View.GONE);
                title.setText("جزئیات سپرده");
                icon.setImageResource(BankControler.getBankLogo(BankControler.getBankName(depositModel.getBankId())));
                bankSanaDeposit.setText(depositModel.getInterest() + "درصد سود");
                nameVam.setText(depositModel.getDepositName());
                // Both branches render the detail rows with the same adapter in a one-column grid,
                // which lays them out as a vertical list.
                RecyclerView rv = v.findViewById(R.id.xf);
                GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
                rv.setLayoutManager(gm);
                rv.setAdapter(new VamDetailesAdapter(getActivity(), depositModel.getListDitailesDeposit()));
                // In the deposit branch only the details view gets a listener; copy, share and
                // purchase stay unwired.
                details.setOnClickListener(view -> shareDepositInfo(depositModel, getActivity(), false));
            } else if (sheetType.equals("vam")) {
                vam.setVisibility(View.VISIBLE);
                deposit.setVisibility(View.GONE);
                title.setText("جزئیات وام");
                icon.setImageResource(BankControler.getBankLogo(BankControler.getBankName(vamModel.getBankId())));
                // Divided by 10 before formatting, the same as in shareVamInfo, so the header and
                // the shared text show the same figure.
                bankSanaDeposit.setText(formatAmount(vamModel.getAmountInt() / 10));
                nameVam.setText(vamModel.getVamName());
                RecyclerView rv = v.findViewById(R.id.xf);
                GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
                rv.setLayoutManager(gm);
                rv.setAdapter(new VamDetailesAdapter(getActivity(), vamModel.getListDitailesVam()));
                // details and shareDetails share the loan text. copyDetails copies it to the clipboard
                // instead.
                details.setOnClickListener(view -> shareVamInfo(vamModel, this.getActivity(), false));
                shareDetails.setOnClickListener(view -> shareVamInfo(vamModel, this.getActivity(), false));
                copyDetails.setOnClickListener(view -> shareVamInfo(vamModel, this.getActivity(), true));

                // Without a button config, the purchase button opens the installment calculator
                // prefilled with price, profit and month. With a config, it shows the configured
                // label and opens the configured URL in the configured mode.
                if (vamModel.getBtnConfig() == null) {
                    purchaseBtn.setOnClickListener(view -> {
                        FirebaseAnalytic.sendEvent("InstallmentLoanActivity_Open_By_BottomSheet", this.getActivity());
                        Intent intent = new Intent(this.getActivity(), InstallmentLoanActivity.class);
                        intent.putExtra("Price", vamModel.getPrice());
                        intent.putExtra("Profit", vamModel.getProfit());
                        intent.putExtra("Month", vamModel.getMonth());
                        intent.putExtra("title", "محاسبه اقساط وام");
                        startActivity(intent);
                        ActivityAmination.enterAnimation(getActivity());
                    });
                } else {
                    // If reading the config throws, the button keeps its layout text and gets no
                    // listener.
                    try {
                        purchaseBtn.setText(vamModel.getBtnConfig().getBtnText());
                        purchaseBtn.setOnClickListener(view -> {
                            OpenExternalUrl.openUrl(getActivity(), vamModel.getBtnConfig().getUrl(), vamModel.getBtnConfig().getModelOpenUrl());
                        });
                    } catch (Exception ignored) {
                    }
                }

            }

            // page and close both dismiss the sheet in either mode, and are also wired when
            // sheetType matched neither branch.
            page.setOnClickListener(view -> dismiss());
            close.setOnClickListener(view -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return v;
    }
}

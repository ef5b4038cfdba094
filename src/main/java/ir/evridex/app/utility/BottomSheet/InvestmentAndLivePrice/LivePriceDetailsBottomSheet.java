/*
 * Shows a bottom sheet with live price details for one CombinedInvestmentAndLivePriceModel: icon,
 * Persian name, toman price and a list of title/value rows. buildDetails turns the model into rows
 * that feed both the list adapter and shareDetails, which joins them into text that is either
 * copied to the clipboard or shared. The forward button either closes the sheet or opens
 * AddInvestmentActivity in insert mode, depending on the category type. showLivePriceDetails sets
 * the model field after calling show(), and onCreateView reads it, so the model has to be in place
 * before the view is built.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.combinedInvestmentAndLivePrice.CombinedInvestmentAndLivePriceModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.adapter.InvestmentDetailesInBottomSheetAdapter;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.model.InvestmentDetailsBottomSheetModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.ShowImage;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.investment.addInvestment.AddInvestmentActivity;

import java.util.Objects;

import java.util.ArrayList;

public class LivePriceDetailsBottomSheet extends BaseBottomSheet {
    ArrayList<InvestmentDetailsBottomSheetModel> details;
    CombinedInvestmentAndLivePriceModel model;

    /**
     * Builds two to four rows: the type row only when the category name is non-empty, the name and
     * live price rows in every case, and the dollar price row only when a dollar price is present.
     * Each row leaves value2 empty.
     */
    private ArrayList<InvestmentDetailsBottomSheetModel> buildDetails(CombinedInvestmentAndLivePriceModel model) {
        ArrayList<InvestmentDetailsBottomSheetModel> details = new ArrayList<>();
        if (Utils.isNotEmpty(model.getCategoryName())) {
            details.add(new InvestmentDetailsBottomSheetModel("نوع", model.getCategoryName(), "", ""));
        }
        details.add(new InvestmentDetailsBottomSheetModel("نام", model.getNameIR(), "", ""));
        // The price goes through convertTomanToRial before formatting, and its unit label comes
        // from getCurrencyUnit, which reads the same rial/toman setting.
        details.add(new InvestmentDetailsBottomSheetModel("قیمت لحظه ای", NumberCama.formatDecimal(convertTomanToRial.convertPrice(getActivity(), model.getPriceIR())), "", getCurrencyUnit()));
        if (Utils.isNotEmpty(model.getPriceUS())) {
            details.add(new InvestmentDetailsBottomSheetModel("قیمت لحظه ای به دلار", NumberCama.formatDecimal(model.getPriceUS()), "", "دلار"));
        }
        return details;
    }

    public static void showLivePriceDetails(AppCompatActivity activity, CombinedInvestmentAndLivePriceModel model) {
        LivePriceDetailsBottomSheet livePriceDetailsBottomSheet = new LivePriceDetailsBottomSheet();
        livePriceDetailsBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        livePriceDetailsBottomSheet.model = model;
    }

    /**
     * Opens the add screen for the model's category with empty amount, date and description and id
     * 0. Both the "type" and "categoryType" extras carry getCategoryType.
     */
    private void openAddInvestment(String mode) {
        Intent intent = new Intent(getActivity(), AddInvestmentActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("type", model.getCategoryType());
        intent.putExtra("categoryName", model.getCategoryName());
        intent.putExtra("categoryId", model.getCategoryId());
        intent.putExtra("categoryType", model.getCategoryType());
        intent.putExtra("name", model.getName());
        intent.putExtra("amount", "");
        intent.putExtra("date", "");
        intent.putExtra("description", "");
        intent.putExtra("id", 0);
        getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.n2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            FirebaseAnalytic.sendEvent("LivePriceDetailsBottomSheet", getActivity());
            configureDialog(getDialog(), true, true);

            ImageView image_icon = root.findViewById(R.id.K1);
            TextView tvClose = root.findViewById(R.id.O6);
            TextView tvInsertInvestment = root.findViewById(R.id.Y5);
            TextView tvPrice = root.findViewById(R.id.M3);
            TextView tvTitle = root.findViewById(R.id.j2);
            TextView tvShare = root.findViewById(R.id.I5);
            TextView tvForward = root.findViewById(R.id.Z4);


            /*click listeners*/
            details = buildDetails(model);

            // tvShare copies the text to the clipboard (true), while tvInsertInvestment below
            // opens a share instead (false).
            tvShare.setOnClickListener(v -> LivePriceDetailsBottomSheet.this.shareDetails(details, getActivity(), true));
            tvInsertInvestment.setOnClickListener(v -> LivePriceDetailsBottomSheet.this.shareDetails(details, getActivity(), false));
            // Category type 0 gets a "back" label and closing on tap; any other type gets "add to
            // my assets" and opens the add screen. The same test is repeated inside the click
            // handler.
            if (model.getCategoryType() == 0) {
                tvForward.setText("بازگشت");
            } else {
                tvForward.setText("افزودن به دارایی های من");
            }
            tvForward.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("Btn_InsertToInvestment_LivePriceDetailsBottomSheet", getActivity());
                if (model.getCategoryType() == 0) {
                    LivePriceDetailsBottomSheet.this.dismiss();
                } else {
                    openAddInvestment("insert");
                }
            });


            ShowImage.loadImage(image_icon, model.getIcon1());
            tvTitle.setSelected(true);
            tvTitle.setText(model.getNameIR());
            // The header price is first written in toman, then passed through
            // convertTomanToRial.convertText, which receives the activity.
            tvPrice.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatDecimal(model.getPriceIR()) + " تومان"));


            RecyclerView recyclerView = root.findViewById(R.id.xf);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            InvestmentDetailesInBottomSheetAdapter adapter = new InvestmentDetailesInBottomSheetAdapter(getActivity(), details);
            recyclerView.setAdapter(adapter);
            tvClose.setOnClickListener(v -> LivePriceDetailsBottomSheet.this.dismiss());

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return root;
    }

    /**
     * Writes one line per row as "title :value1 [value2] label". value2 is added only when
     * non-empty, so a row ("نام", "X", "", "") gives "نام :X " followed by a newline. Two blank
     * lines and an app download line are appended, then the text is either copied with the title
     * "live price" or shared.
     */
    public void shareDetails(ArrayList<InvestmentDetailsBottomSheetModel> modelBottomSheetDetails, Context mContext, boolean copyToClipboard) {
        String shareMassage = "";
        for (int i = 0; i < modelBottomSheetDetails.size(); i++) {
            if (Utils.isNotEmpty(modelBottomSheetDetails.get(i).getValue2()))
                shareMassage += modelBottomSheetDetails.get(i).getTitle() + " :" + modelBottomSheetDetails.get(i).getValue1() + " " + modelBottomSheetDetails.get(i).getValue2() + " " + modelBottomSheetDetails.get(i).getLabel() + "\n";
            else
                shareMassage += modelBottomSheetDetails.get(i).getTitle() + " :" + modelBottomSheetDetails.get(i).getValue1() + " " + modelBottomSheetDetails.get(i).getLabel() + "\n";

        }
        shareMassage = shareMassage + "\n\n";
        shareMassage += "لینک دانلود و نصب رایگان اپلیکیشن نمونه :\nhttps://trc.dorravo.ir/TRACKER_TOKEN/";
        if (copyToClipboard)
            Utils.copyToClipboard(shareMassage, "قیمت لحظه ای", mContext);
        else
            Utils.shareText(shareMassage, true, mContext);

    }

    /**
     * Picks the unit word for the live price row from the rial/toman setting: "ریال" when rial is
     * selected, otherwise "تومان".
     */
    String getCurrencyUnit() {
        if (convertTomanToRial.isRialSelected(getActivity())) {
            return "ریال";
        } else {
            return "تومان";
        }
    }
}

/*
 * Shows one user investment in a bottom sheet: a header with image, name and formatted amount, a
 * list of labelled detail rows, and delete, edit and duplicate buttons. showSheet hands over the
 * details model and the DetailsInvestmentActivity that is refreshed after a delete.
 * buildDetailItems turns the model's string fields into rows, converting prices to the chosen
 * currency unit and picking profit or loss labels from a minus sign. Edit and duplicate both open
 * AddInvestmentActivity with the same extras and differ only in the mode value.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice;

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
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentDetails;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInvestment;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.adapter.InvestmentDetailesInBottomSheetAdapter;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.model.InvestmentDetailsBottomSheetModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.ShowImage;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.investment.DataInvestment;
import ir.evridex.app.views.investment.addInvestment.AddInvestmentActivity;
import ir.evridex.app.views.investment.detailsInvestment.DetailsInvestmentActivity;

import java.util.Objects;

import java.util.ArrayList;

public class InvestmentDetailsBottomSheet extends BaseBottomSheet {
    /**
     * Every step of onCreateView and every button listener reads this model, so it must be
     * non-null.
     */
    ModelUserInvestmentDetails details;
    /**
     * Host screen whose investment view is refreshed after a delete.
     */
    DetailsInvestmentActivity detailsInvestmentActivity;


    public static void showSheet(AppCompatActivity activity, ModelUserInvestmentDetails details, DetailsInvestmentActivity context) {
        InvestmentDetailsBottomSheet bottomSheet = new InvestmentDetailsBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.details = details;
        bottomSheet.detailsInvestmentActivity = context;
    }

    /**
     * The extras carry every field the editor needs to prefill its form; "type" and "categoryType"
     * both carry getCategoryType, and the id is passed in both the "edit" and "insert" modes.
     */
    private void openInvestmentEditor(String modeValue) {
        Intent intent = new Intent(getActivity(), AddInvestmentActivity.class);
        intent.putExtra("mode", modeValue);
        intent.putExtra("type", details.getCategoryType());
        intent.putExtra("categoryName", details.getCategoryName());
        intent.putExtra("categoryId", details.getCategoryId());
        intent.putExtra("categoryType", details.getCategoryType());
        intent.putExtra("name", details.getName());
        intent.putExtra("price", details.getPrice());
        intent.putExtra("amount", details.getAmount());
        intent.putExtra("date", details.getDate());
        intent.putExtra("description", details.getDescription());
        intent.putExtra("id", details.getId());
        getActivity().startActivity(intent);
    }

    /**
     * Rows are added in a fixed order: type, name, buy price, live price, amount, date, profit or
     * loss, percentage, and an optional description. An exception stops adding and returns the
     * rows built so far, so one bad field shortens the list instead of failing the sheet.
     */
    private ArrayList buildDetailItems(ModelUserInvestmentDetails item) {
        ArrayList items = new ArrayList();
        try {
            items.add(new InvestmentDetailsBottomSheetModel("نوع", item.getCategoryName(), "", ""));
            items.add(new InvestmentDetailsBottomSheetModel("نام", item.getName(), "", ""));
            // Persian digits are turned into Latin digits first, then the price is converted to
            // the chosen unit and formatted with digit grouping; the unit word goes in the
            // separate unit slot.
            items.add(new InvestmentDetailsBottomSheetModel("قیمت خرید", NumberCama.formatDecimal(convertTomanToRial.convertPrice(getActivity(), Validation.convertPersianDigits(item.getPrice()))), "", getCurrencyUnit()));
            // The live price has its trailing zero trimmed before conversion, which the buy price
            // does not.
            items.add(new InvestmentDetailsBottomSheetModel("قیمت لحظه ای", NumberCama.formatDecimal(convertTomanToRial.convertPrice(getActivity(), DataInvestment.trimTrailingZero(Validation.convertPersianDigits(item.getLivePrice())))), "", getCurrencyUnit()));
            items.add(new InvestmentDetailsBottomSheetModel("مقدار خرید", DataInvestment.formatWithUnit(item.getCategoryType(), DataInvestment.formatDecimal((Validation.convertPersianDigits(item.getAmount()))), item.getName()), "", ""));
            items.add(new InvestmentDetailsBottomSheetModel("تاریخ خرید", item.getDate(), "", ""));

            // A minus sign anywhere in the profit picks the loss label, and the minus is removed
            // after formatting so the loss shows as a positive amount.
            if (item.getProfit().contains("-")) {
                items.add(new InvestmentDetailsBottomSheetModel("میزان ضرر", NumberCama.formatDecimal(convertTomanToRial.convertPrice(getActivity(), DataInvestment.trimTrailingZero(Validation.convertPersianDigits(item.getProfit())))).replace("-", ""), "", getCurrencyUnit()));
            } else {
                items.add(new InvestmentDetailsBottomSheetModel("میزان سود", NumberCama.formatDecimal(convertTomanToRial.convertPrice(getActivity(), DataInvestment.trimTrailingZero(Validation.convertPersianDigits(item.getProfit())))), "", getCurrencyUnit()));
            }

            if (item.getProfitPercentage().contains("-")) {
                // a total loss is shown as 99.99 percent
                if (DataInvestment.trimTrailingZero(Validation.convertPersianDigits(item.getProfitPercentage())).replace("-", "").equals("100")) {
                    items.add(new InvestmentDetailsBottomSheetModel("درصد ضرر", "99.99", "", "درصد"));
                } else {
                    items.add(new InvestmentDetailsBottomSheetModel("درصد ضرر", DataInvestment.trimTrailingZero(Validation.convertPersianDigits(item.getProfitPercentage())).replace("-", ""), "", "درصد"));
                }
            } else {
                items.add(new InvestmentDetailsBottomSheetModel("درصد سود", DataInvestment.trimTrailingZero(Validation.convertPersianDigits(item.getProfitPercentage())), "", "درصد"));
            }

            // Spaces are removed only for this test, so a description made only of spaces is
            // skipped. A kept description goes in the description slot with an empty value.
            if (Utils.isNotEmpty(item.getDescription().replace(" ", ""))) {
                items.add(new InvestmentDetailsBottomSheetModel("توضیحات", "", item.getDescription(), ""));
            }
        } catch (Exception ignored) {
        }
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.d2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // An analytics event is sent every time the sheet's view is created.
            FirebaseAnalytic.sendEvent("InvestmentDetailsBottomSheet", getActivity());
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            ImageView imgInvestment = rootView.findViewById(R.id.K1);
            TextView closeButton = rootView.findViewById(R.id.O6);
            TextView amountText = rootView.findViewById(R.id.e);
            TextView titleText = rootView.findViewById(R.id.j2);
            TextView deleteButton = rootView.findViewById(R.id.J5);
            TextView duplicateButton = rootView.findViewById(R.id.K5);
            TextView editButton = rootView.findViewById(R.id.L5);

            deleteButton.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("Btn_Delete_InvestmentDetailsBottomSheet", getActivity());
                // The shared Constant.roomDatabase is refreshed from RoomDB before it is used for
                // the delete.
                Constant.roomDatabase = RoomDB.getDatabase(getActivity());
                Constant.roomDatabase.getMainDao().deleteInvestment(details.getId());
                // After the local row is deleted, its id is handed to SyncInvestment, and then the
                // host screen is refreshed so it no longer shows the deleted investment.
                SyncInvestment syncInvestment = new SyncInvestment(getActivity());
                syncInvestment.resolveRecord(details.getId());
                detailsInvestmentActivity.refreshInvestmentView();
                dismiss();
            });

            editButton.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("Btn_Edit_InvestmentDetailsBottomSheet", getActivity());
                // The editor is started before dismiss(), while getActivity() is still non-null.
                openInvestmentEditor("edit");
                dismiss();
            });

            duplicateButton.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("Btn_Duplicate_InvestmentDetailsBottomSheet", getActivity());
                openInvestmentEditor("insert");
                dismiss();
            });

            ShowImage.loadImage(imgInvestment, details.getImg());
            // The selected state is what lets a marquee-ellipsized TextView scroll a long name.
            titleText.setSelected(true);
            titleText.setText(details.getName());
            // The amount is formatted, its trailing zero trimmed, and then it is labelled
            // according to the category type and name.
            amountText.setText(DataInvestment.formatWithUnit(details.getCategoryType(), DataInvestment.trimTrailingZero(DataInvestment.formatDecimal(details.getAmount())), details.getName()));

            RecyclerView recyclerResult = rootView.findViewById(R.id.xf);
            recyclerResult.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // The adapter gets whatever rows buildDetailItems produced, which may be fewer than
            // the full set if building failed partway.
            InvestmentDetailesInBottomSheetAdapter investmentAdapter = new InvestmentDetailesInBottomSheetAdapter(getActivity(), buildDetailItems(details));
            recyclerResult.setAdapter(investmentAdapter);

            closeButton.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * Returns the unit word that matches the user's Rial or Toman setting; it is used as the unit
     * of every price row.
     */
    String getCurrencyUnit() {
        if (convertTomanToRial.isRialUnit(getActivity())) {
            return "ریال";
        } else {
            return "تومان";
        }
    }
}

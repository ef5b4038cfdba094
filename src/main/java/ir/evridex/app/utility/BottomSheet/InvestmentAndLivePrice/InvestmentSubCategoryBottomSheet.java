/*
 * Shows a bottom sheet that lists the sub categories stored in the local Room database under one
 * parent category id, with a search box that narrows the list. showBottomSheet stores the id both
 * in a field and in the fragment arguments, and keeps the callback in a plain field. onCreateView
 * reads the children once and copies them into a second list that backs the adapter, then wires
 * the search and close controls. The adapter is handed this sheet, and onCategorySelected passes a
 * chosen item to the callback and closes the sheet.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.investment.addInvestment.adapter.CallBackInvestmentCategory;
import ir.evridex.app.views.investment.addInvestment.adapter.InvestmentCategoryAdapter;

import java.util.Objects;

import java.util.ArrayList;

public class InvestmentSubCategoryBottomSheet extends BaseBottomSheet {
    /**
     * Not kept in the arguments, so a recreated sheet has a null callback; onCategorySelected
     * checks for that and then only closes.
     */
    CallBackInvestmentCategory callback;
    int categoryId;

    /**
     * callback is a plain field set here before show(); categoryId is also kept in the fragment
     * arguments so it survives recreation.
     */
    public static void showBottomSheet(AppCompatActivity activity, int id, CallBackInvestmentCategory callBackInvestmentCategory) {
        InvestmentSubCategoryBottomSheet investmentSubCategoryBottomSheet = new InvestmentSubCategoryBottomSheet();
        investmentSubCategoryBottomSheet.categoryId = id;
        Bundle args = new Bundle();
        args.putInt("categoryId", id);
        investmentSubCategoryBottomSheet.setArguments(args);
        investmentSubCategoryBottomSheet.callback = callBackInvestmentCategory;
        investmentSubCategoryBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.T2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            ArrayList<ModelInvestmentPriceAndCategory> subCategories = new ArrayList<>();
            // The adapter holds this exact list, so the search refills it in place rather than
            // replacing it. subCategories keeps the full unfiltered set to filter from.
            final ArrayList<ModelInvestmentPriceAndCategory> filter = new ArrayList<>();
            TextView close_text_view = root.findViewById(R.id.o4);
            EditText edtSearch = root.findViewById(R.id.f3);
            RecyclerView recyclerView = root.findViewById(R.id.xf);
            Constant.roomDatabase = RoomDB.getDatabase(getActivity());
            if (getArguments() != null) {
                // The argument wins over the field; the field's value is only the fallback default
                // when the key is absent.
                categoryId = getArguments().getInt("categoryId", categoryId);
            }

            subCategories.addAll(Constant.roomDatabase.getMainDao().getCategoriesByParentId(categoryId));

            filter.addAll(subCategories);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            InvestmentCategoryAdapter adapter = new InvestmentCategoryAdapter(getActivity(), filter, InvestmentSubCategoryBottomSheet.this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            getDialog().dismiss();


            close_text_view.setOnClickListener(v -> InvestmentSubCategoryBottomSheet.this.dismiss());
            // keeps only the sub categories whose name contains the typed text
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Rebuilds the filtered list from the full set on each edit. The match is a
                    // case-sensitive substring test, so typing "ab" keeps "abc" but drops "Abc",
                    // and empty text keeps every name.
                    filter.clear();
                    for (int i = 0; i < subCategories.size(); i++) {
                        if (subCategories.get(i).getName().contains(editable)) {
                            filter.add(subCategories.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {
            // Any failure during setup is reported and the sheet closes, but the partly built root
            // view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return root;
    }

    /**
     * Forwards the chosen item only if a callback is set, and closes the sheet in both cases.
     */
    public void onCategorySelected(ModelInvestmentPriceAndCategory modelItemCategory) {
        if (callback != null) {
            callback.onCategorySelected(modelItemCategory);
        }
        dismiss();
    }
}

/*
 * Lists investment categories as rows that show each category's name. A tap on a row hands that
 * row's model to the sub-category bottom sheet given to the constructor. The adapter and its view
 * holder share the list and the sheet; the holder only looks up the name label and the clickable
 * container.
 */
package ir.evridex.app.views.investment.addInvestment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.InvestmentSubCategoryBottomSheet;

import java.util.ArrayList;

public class InvestmentCategoryAdapter extends RecyclerView.Adapter<InvestmentCategoryAdapter.ViewHolder> {
    Context context;
    /**
     * Raw list whose elements are cast to ModelInvestmentPriceAndCategory in onBindViewHolder, so
     * any other element type fails at bind time.
     */
    ArrayList categories;
    InvestmentSubCategoryBottomSheet subCategorySheet;
    public InvestmentCategoryAdapter(Context context, ArrayList categories, InvestmentSubCategoryBottomSheet sheet) {
        super();
        this.context = context;
        this.categories = categories;
        this.subCategorySheet = sheet;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelInvestmentPriceAndCategory model = (ModelInvestmentPriceAndCategory) categories.get(position);
        // The listener captures this position's model, so a recycled row always reports the
        // category it currently shows.
        holder.container.setOnClickListener(view -> subCategorySheet.onCategorySelected(model));
        holder.nameText.setText(model.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.b4, parent, false);
        // The stored context must be an Activity; any other Context makes this cast throw.
        return new ViewHolder(v, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and shows no rows.
        return categories == null ? 0 : categories.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout container;
        private View findView(int id) {
            return itemView.findViewById(id);
        }
        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }


        private void bindViews() {
            nameText = (TextView) findView(R.id.wh);
            container = (LinearLayout) findView(R.id.rb);
        }
    }
}

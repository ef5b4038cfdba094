/*
 * Shows the live-price categories as a strip of selectable names, highlighting the one whose id
 * equals the stored "LivePriceCategory" preference. Tapping a name hands its id to
 * LivePriceActivity.applyCategory, which stores it and reloads the prices, and then redraws every
 * item so the highlight moves. The activity replaces the list through updateCategories.
 */
package ir.evridex.app.views.livePrice.adaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.livePrice.LivePriceActivity;

import java.util.ArrayList;

public class LivePriceCategoryAdapter extends RecyclerView.Adapter<LivePriceCategoryAdapter.ViewHolder> {
    Context context;
    ArrayList<ModelCategoryLivePriceDB> categories;
    LivePriceActivity activity;

    /**
     * The context must be an Activity because onCreateViewHolder casts it; the list is kept by
     * reference.
     */
    public LivePriceCategoryAdapter(Context context, ArrayList<ModelCategoryLivePriceDB> captions, LivePriceActivity activity) {
        this.context = context;
        this.categories = captions;
        this.activity = activity;
    }

    /**
     * Each bind sets both the text color and the background, so a recycled item never keeps the
     * other state's look.
     */
    private void setUnselectedStyle(TextView nameView, ViewHolder holder) {
        nameView.setTextColor(holder.getColor(R.color.category_text_normal));
        nameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_category_normal));
    }

    private void setSelectedStyle(TextView nameView, ViewHolder holder) {
        nameView.setTextColor(holder.getColor(R.color.category_text_selected));
        nameView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_category_selected));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModelCategoryLivePriceDB category = categories.get(position);
        holder.nameView.setText(category.getCategoryName());
        // The stored category is read on every bind, so the highlight follows whatever
        // applyCategory last saved.
        if (SharedPreferencesUtil.readStringSetting(context, "LivePriceCategory").equals(category.getCategoryId()))
            setSelectedStyle(holder.nameView, holder);
        else
            setUnselectedStyle(holder.nameView, holder);

        holder.nameView.setOnClickListener(v -> {
            activity.applyCategory(category.getCategoryId(), context);
            // A full redraw is needed because both the old and the new selection change style.
            LivePriceCategoryAdapter.this.notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        if (categories == null)
            return 0;
        return categories.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_price_category, parent, false);
        return new ViewHolder(view, (Activity) context);
    }

    public void updateCategories(ArrayList<ModelCategoryLivePriceDB> newCategories) {
        this.categories = newCategories;
        notifyDataSetChanged();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            nameView = (TextView) findView(R.id.txt_category_name);
        }

        public int getColor(int colorRes) {
            return ContextCompat.getColor(itemView.getContext(), colorRes);
        }
    }
}

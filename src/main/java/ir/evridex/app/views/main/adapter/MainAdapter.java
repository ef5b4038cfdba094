/*
 * Renders the main screen as a vertical list of sections, each a ModelMain whose title is always
 * shown and whose type picks its body. A "category" section fills a nested four-column grid
 * through MainCategoryAdapter, and a "slider" section fills a nested horizontal paged row through
 * MainSliderAdapter. Each such bind builds a fresh layout manager and child adapter for the
 * holder's nested RecyclerView, so a recycled row gets the new section's children. The context
 * passed in must be an Activity, because holder creation casts it.
 */
package ir.evridex.app.views.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    Context context;
    /**
     * Raw list expected to hold ModelMain objects; onBindViewHolder casts each element to
     * ModelMain.
     */
    ArrayList items;


    // Provide a suitable constructor (depends on the kind of dataset)
    public MainAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Nested scrolling is turned off so drags inside the grid are handled by the outer list. Any
     * exception during setup goes to ErrorReporter and is swallowed, so the outer bind carries on.
     */
    private void loadCategories(ArrayList items, RecyclerView rv) {
        try {
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new GridLayoutManager(context, 4));

            MainCategoryAdapter mAdapter = new MainCategoryAdapter(context, items);
            rv.setAdapter(mAdapter);

        } catch (Exception e) {
            ErrorReporter.report(context, "exception", "list_intro", e);
        }
    }


    private void loadSlider(ArrayList items, RecyclerView rv, int CountPerDeviceWidth) {
        try {
            rv.setNestedScrollingEnabled(false);
            // The third argument reverses the layout order, so position 0 is placed at the far end
            // of the row and later items run back from it.
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            rv.setHasFixedSize(true);

            // calling a method to create a snap helper object.
            if (rv.getOnFlingListener() == null) {
                SnapHelper helper = new PagerSnapHelper();
                helper.attachToRecyclerView(rv);
            }

            // CountPerDeviceWidth is passed through unchanged; MainSliderAdapter only checks
            // whether it equals 1 when sizing its images.
            MainSliderAdapter mAdapter = new MainSliderAdapter(context, items, CountPerDeviceWidth);
            rv.setAdapter(mAdapter);

        } catch (Exception e) {
            ErrorReporter.report(context, "exception", "list_intro", e);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w4, parent, false);
        // Throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        return new ViewHolder(v, (Activity) context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        ModelMain model = (ModelMain) items.get(position);

        holder.title.setText(model.getText());

        // Type strings must match exactly. A section with any other type only gets its title, so a
        // recycled row keeps the visibility and nested adapter its previous bind left. A null type
        // throws here.
        if (model.getType().equals("category")) {
            // category
            showLayout(holder);
            // The explicit show is needed because the slider branch sets container to GONE, and a
            // recycled row may still carry that.
            loadCategories(model.getItems(), holder.categoryList);

        } else if (model.getType().equals("slider")) {
            // slider
            hideLayout(holder);
            loadSlider(model.getItems(), holder.sliderList, model.CountPerDeviceWidth);
        }

    }



    public void showLayout(ViewHolder holder) {
        holder.container.setVisibility(View.VISIBLE);
    }
    public void hideLayout(ViewHolder holder) {
        holder.container.setVisibility(View.GONE);
    }



    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of failing.
        if (items == null)
            return 0;
        return items.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView categoryList, sliderList;
        public LinearLayout container;

        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        /**
         * The casts assume the inflated layout uses these view types for each id; a mismatch fails
         * when the holder is created rather than at bind.
         */
        private void bindViews() {
            title = (TextView) findView(R.id.u3);
            categoryList = (RecyclerView) findView(R.id.z6);
            sliderList = (RecyclerView) findView(R.id.Ng);
            container = (LinearLayout) findView(R.id.w3);
        }
    }


}

/*
 * Shows ModelInquiryFactorList entries as title/value rows and passes both strings through
 * convertTomanToRial.convert before display. The title is also parsed as HTML, using the flag
 * overload where the platform has it, while the value is set as plain text. Each row has a divider
 * below it that is hidden only on the last position, so rows are separated without a line after
 * the final one.
 */
package ir.evridex.app.views.inquiry.forUseAll.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelInquiryFactorList;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.ViewHolder> {


    Context context;
    /**
     * Raw list that onBindViewHolder reads as ModelInquiryFactorList; elements of any other type
     * throw ClassCastException when bound.
     */
    ArrayList items;

    /**
     * Looks up the row's views once when the holder is created, so binding only sets content and
     * visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView value;
        public ConstraintLayout container;
        public LinearLayout divider;


        public ViewHolder(@NonNull View itemView, Activity myActivity) {
            super(itemView);
            bindViews();

        }

        //Create view find
        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }


        //Bind views
        private void bindViews() {

            title = (TextView) findView(R.id.z3);
            value = (TextView) findView(R.id.M3);

            divider = (LinearLayout) findView(R.id.W1);
            container = (ConstraintLayout) findView(R.id.rb);


        }

    }

//     Constructor
    public FactorAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

    }


    @NonNull
    @Override
    public FactorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.g4, parent, false);
        // The context must be an Activity or this cast throws ClassCastException.
        ViewHolder viewHolder = new ViewHolder(v, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ModelInquiryFactorList model = ((ArrayList<ModelInquiryFactorList>) items).get(position);

        // Html.fromHtml(String, int) exists only from API 24 (N); older devices use the
        // single-argument form instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(convertTomanToRial.convert(context, model.getTitle()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.title.setText(Html.fromHtml(convertTomanToRial.convert(context, model.getTitle())));
        }

        holder.value.setText(convertTomanToRial.convert(context, model.getValue()));


        // The last row is the one at size minus one; with 3 items only position 2 hides its
        // divider. The else branch makes the divider visible again on a recycled holder that last
        // showed the final row.
        if (items.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

}

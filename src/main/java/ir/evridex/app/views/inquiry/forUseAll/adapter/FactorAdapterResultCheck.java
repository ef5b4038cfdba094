/*
 * Shows ListResultInquiryModel entries as rows with a title, a main value and an optional detail
 * line, and passes each text through convertTomanToRial.convert. The detail is parsed as HTML and
 * shown only when value2 has text. If that step throws, the converted value2 is set as plain text
 * instead. A bottom container is hidden on the last row only.
 */
package ir.evridex.app.views.inquiry.forUseAll.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ListResultInquiryModel;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class FactorAdapterResultCheck extends RecyclerView.Adapter<FactorAdapterResultCheck.ViewHolder> {


    Context context;
    /**
     * Raw list that onBindViewHolder reads as ListResultInquiryModel; elements of any other type
     * throw ClassCastException when bound.
     */
    ArrayList items;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView value;
        /**
         * Optional detail line; its visibility is set on each bind from value2.
         */
        public TextView detail;
        public ConstraintLayout container;
        public LinearLayout extraContainer;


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
            detail = (TextView) findView(R.id.O3);


            extraContainer = (LinearLayout) findView(R.id.W1);
            container = (ConstraintLayout) findView(R.id.rb);


        }

    }

//     Constructor
    public FactorAdapterResultCheck(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

    }


    @NonNull
    @Override
    public FactorAdapterResultCheck.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.g4, parent, false);
        // The context must be an Activity or this cast throws ClassCastException.
        ViewHolder viewHolder = new ViewHolder(v, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ListResultInquiryModel model = ((ArrayList<ListResultInquiryModel>) items).get(position);

        holder.title.setText(convertTomanToRial.convert(context, model.getTitle()));
        holder.value.setText(convertTomanToRial.convert(context, model.getValue1()));

        // A null value2 makes isEmpty throw NullPointerException, which lands in the catch below
        // instead of reaching either visibility branch.
        try {


            // The detail view is shown only for a non-empty value2. An empty string hides it.
            if (!model.getValue2().isEmpty()) {

                holder.detail.setVisibility(View.VISIBLE);

                // Uses the single-argument Html.fromHtml on every API level, unlike a flag-based
                // call that needs API 24.
                holder.detail.setText(Html.fromHtml(convertTomanToRial.convert(context, model.getValue2())));
            } else {
                holder.detail.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Sets the converted value2 as plain text without touching visibility, so the detail
            // keeps whatever visibility it already had, including a recycled holder's earlier
            // state.
            holder.detail.setText(convertTomanToRial.convert(context, model.getValue2()));
        }

        // With 4 items only position 3 hides extraContainer; every other row sets it visible
        // again, which resets recycled holders.
        if (items.size() - 1 == position) {
            holder.extraContainer.setVisibility(View.GONE);
        } else {
            holder.extraContainer.setVisibility(View.VISIBLE);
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

/*
 * Adapter that lays out one result row per ListResultInquiryModel. A Value1 of "true" or "false"
 * becomes a status word with a colored icon. Any other Value1 is shown as text, or is merged with
 * Value2 when the combined length is long. A non-empty value2, which may be that merged text, then
 * replaces the status with HTML in the value view. Texts pass through convertTomanToRial.convert
 * before display.
 */
package ir.evridex.app.views.inquiry.inquryResult.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ListResultInquiryModel;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class ResultInquiryAdapter extends RecyclerView.Adapter<ResultInquiryAdapter.ViewHolder> {

    Context context;
    ArrayList items;

    public ResultInquiryAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ResultInquiryAdapter.ViewHolder holder, final int position) {

        ListResultInquiryModel temp = (ListResultInquiryModel) items.get(position);

        // Only the last row hides its row layout: with 5 items, position 4 hides it and positions
        // 0 to 3 show it. Both branches set visibility because holders are recycled.
        if (position == items.size() - 1) {
            holder.rowLayout.setVisibility(View.GONE);
        } else {
            holder.rowLayout.setVisibility(View.VISIBLE);
        }

        holder.titleText.setText(convertTomanToRial.convert(context, temp.getTitle()));
        String value2 = temp.getValue2();

        // Compared as strings, so only these exact lowercase texts take the status branches.
        if (temp.getValue1().equals("true")) {
            holder.statusText.setText("دارد");
            holder.iconText.setVisibility(View.VISIBLE);
            holder.iconText.setText("\ue95c");
            holder.iconText.setTextColor(holder.getColor(R.color.result_positive));
        } else if (temp.getValue1().equals("false")) {
            holder.statusText.setText("ندارد");
            holder.iconText.setVisibility(View.VISIBLE);
            holder.iconText.setText("\ue95b");
            holder.iconText.setTextColor(holder.getColor(R.color.result_negative));
        } else {
            holder.iconText.setVisibility(View.GONE);

            // The threshold is on the combined length, e.g. a 20-character value plus a
            // 16-character title gives 36 > 35. In that case Value1 and Value2 are joined on a new
            // line and used in place of Value2.
            if (temp.getValue1().length() + temp.getTitle().length() > 35) {
                holder.statusText.setVisibility(View.GONE);
                String value = temp.getValue1() + "\n" + temp.getValue2();

                value2 = convertTomanToRial.convert(context, value);
            }
        }

        // Trace: Value1 "true" with Value2 "" keeps the status word and the icon. A short Value1
        // with an empty Value2 shows the converted Value1 in the status view. Any non-empty
        // value2, including the joined long text, hides the status and shows the value view.
        if (!value2.isEmpty()) {
            holder.statusText.setVisibility(View.GONE);

            // Html.FROM_HTML_MODE_COMPACT exists from API 24 (N), so older devices use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.valueText.setText(Html.fromHtml(convertTomanToRial.convert(context, value2), Html.FROM_HTML_MODE_COMPACT));
            else
                holder.valueText.setText(Html.fromHtml(convertTomanToRial.convert(context, value2)));
            holder.valueText.setVisibility(View.VISIBLE);
        } else {
            // Status is made visible again because a recycled holder may have hidden it in an
            // earlier bind.
            holder.statusText.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.GONE);
            // For true and false, the status word set above is kept. Otherwise the converted
            // Value1 replaces it.
            if (!temp.getValue1().equals("true") && !temp.getValue1().equals("false"))
                holder.statusText.setText(convertTomanToRial.convert(context, temp.Value1));
        }
    }

    @Override
    public ResultInquiryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_inquiry, parent, false);
        return new ResultInquiryAdapter.ViewHolder(v, (Activity) context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView iconText;
        public TextView statusText;
        public TextView valueText;
        public LinearLayout rowLayout;
        public ConstraintLayout containerLayout;

        public ViewHolder(View itemView, Activity context) {
            super(itemView);
            bindViews();
        }

        private View findView(int res) {

            return itemView.findViewById(res);
        }

        private void bindViews() {

            titleText = (TextView) findView(R.id.txt_title);
            iconText = (TextView) findView(R.id.txt_icon);
            statusText = (TextView) findView(R.id.txt_status);
            valueText = (TextView) findView(R.id.txt_value);
            rowLayout = (LinearLayout) findView(R.id.layout_row);
            containerLayout = (ConstraintLayout) findView(R.id.layout_container);
        }

        /**
         * Resolves the color through the item view's context, with ContextCompat handling the
         * lookup across API levels.
         */
        public int getColor(int res) {

            return ContextCompat.getColor(itemView.getContext(), res);
        }
    }
}

/*
 * Binds a raw list of CalculationResultModel rows into a RecyclerView of inflated row layouts, one
 * row per list entry. onBindViewHolder picks one of three displays from the model's values: a
 * fixed yes/no answer with a colored glyph, a short plain answer, or a detail text rendered as
 * HTML. Every shown string goes through convertTomanToRial.convert first. The ViewHolder looks up
 * its child views once, when it is created, and keeps them for reuse.
 */
package ir.evridex.app.utility.BottomSheet.CalculationResult;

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
import ir.evridex.app.api.NewVersion.Models.CalculationResultModel;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class CalculationResultAdapter extends RecyclerView.Adapter<CalculationResultAdapter.ViewHolder> {

    /**
     * Raw list; every element must be a CalculationResultModel, because onBindViewHolder casts
     * each one.
     */
    ArrayList models;
    Context context;

    public CalculationResultAdapter(Context context, ArrayList models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A null Value1 makes the equals checks below throw, so each model needs a Value1.
        CalculationResultModel calculationResultModel = (CalculationResultModel) models.get(i);

        // Only the last row hides rowLayout; every other row shows it, and both branches are set
        // because holders are recycled.
        if (i==models.size()-1){
            viewHolder.rowLayout.setVisibility(View.GONE);
        } else {
            viewHolder.rowLayout.setVisibility(View.VISIBLE);
        }

        viewHolder.titleView.setText(convertTomanToRial.convert(context, calculationResultModel.getTitle()));
        // Reset before the checks because a recycled holder may still show the icon from an
        // earlier row.
        viewHolder.iconView.setVisibility(View.GONE);
        String value2 = calculationResultModel.getValue2();
        // The exact strings "true" and "false" set a fixed answer text and a glyph in one of two
        // colors; any other value falls through to the length check.
        if ((calculationResultModel.getValue1().equals("true"))) {
            viewHolder.answerView.setText("دارد");
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setText("\ue95c");
            viewHolder.iconView.setTextColor(viewHolder.getColor(R.color.n));
        } else if (calculationResultModel.getValue1().equals("false")) {
            viewHolder.answerView.setText("ندارد");
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setText("\ue95b");
            viewHolder.iconView.setTextColor(viewHolder.getColor(R.color.k));
        } else if (calculationResultModel.getValue1().length() + calculationResultModel.getTitle().length() > 35) {
            String value1 = calculationResultModel.getValue1() + "\n" + calculationResultModel.getValue2();
            viewHolder.answerView.setVisibility(View.GONE);
            value2 = convertTomanToRial.convert(context, value1);
        }

        // A non-empty value2 hides the answer text, and the detail view shows it as HTML;
        // otherwise only Value1 is shown as plain text.
        if (!value2.isEmpty()) {
            viewHolder.answerView.setVisibility(View.GONE);
            // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.detailView.setText(Html.fromHtml(convertTomanToRial.convert(context, value2), Html.FROM_HTML_MODE_COMPACT));
            } else {
                viewHolder.detailView.setText(Html.fromHtml(convertTomanToRial.convert(context, value2)));
            }
            viewHolder.detailView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.answerView.setText(convertTomanToRial.convert(context, calculationResultModel.Value1));
            viewHolder.answerView.setVisibility(View.VISIBLE);
            viewHolder.detailView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.W3, viewGroup, false);
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        return new ViewHolder(inflate, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (this.models == null) {
            return 0;
        }
        return this.models.size();
    }

    /**
     * Holds the row's child views, looked up once in the constructor so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView iconView;
        public TextView answerView;
        public TextView detailView;
        public LinearLayout rowLayout;
        public ConstraintLayout containerLayout;


        public ViewHolder(View itemView, Activity context) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            titleView = (TextView) findView(R.id.z3);
            iconView = (TextView) findView(R.id.K1);
            answerView = (TextView) findView(R.id.N3);
            detailView = (TextView) findView(R.id.O3);
            rowLayout = (LinearLayout) findView(R.id.W1);
            containerLayout = (ConstraintLayout) findView(R.id.rb);
        }

        /**
         * Resolves a color resource through the item view's own context.
         */
        public int getColor(int resId) {
            return ContextCompat.getColor(itemView.getContext(), resId);
        }

    }
}

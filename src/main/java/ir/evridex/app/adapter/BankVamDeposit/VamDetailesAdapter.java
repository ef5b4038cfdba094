/*
 * Shows the detail rows of a loan or deposit, each a title with up to two values. Binding hides
 * the divider under the last row and turns a first value of "true" or "false" into a fixed label
 * with a coloured icon. A first value that would make the row too long is moved onto the second
 * value. The holder's getColor resolves colour resources against the row's own context.
 */
package ir.evridex.app.adapter.BankVamDeposit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.BankAndVamAndDeposit.ListDitailesVamOrDepositModel;

import java.util.ArrayList;

public class VamDetailesAdapter extends RecyclerView.Adapter<VamDetailesAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rowLayout;
        public TextView value2Text;
        public TextView iconText;
        public TextView titleText;
        public TextView value1Text;
        public LinearLayout divider;

        private View findView(int i){return itemView.findViewById(i);}

        private void bindViews(){
            titleText = (TextView) findView(R.id.z3);
            iconText = (TextView) findView(R.id.K1);
            value1Text = (TextView) findView(R.id.N3);
            value2Text = (TextView) findView(R.id.O3);
            divider = (LinearLayout) findView(R.id.W1);
            rowLayout = (ConstraintLayout) findView(R.id.rb);
        }

        public int getColor(int i) {
            return ContextCompat.getColor(itemView.getContext(), i);
        }

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();

        }
    }

    Context context;
    ArrayList items;

    public VamDetailesAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder,final int i) {
        final ListDitailesVamOrDepositModel listDitailesVamOrDepositModel = (ListDitailesVamOrDepositModel) this.items.get(i);
        // Only the last row has no divider; both branches are set because holders are recycled.
        if (i == this.items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        viewHolder.titleText.setText(listDitailesVamOrDepositModel.getTitle());
        // The icon starts hidden on each bind and only the two boolean branches show it, so a
        // recycled holder does not keep an icon from a boolean row.
        viewHolder.iconText.setVisibility(View.GONE);
        // Matching is exact and case-sensitive, so "True" falls through to the length check.
        if (listDitailesVamOrDepositModel.getValue1().equals("true")) {
            viewHolder.value1Text.setText("دارد");
            viewHolder.value1Text.setVisibility(View.VISIBLE);
            viewHolder.iconText.setVisibility(View.VISIBLE);
            viewHolder.iconText.setText("\ue95c");
            viewHolder.iconText.setTextColor(viewHolder.getColor(R.color.n));
        } else if (listDitailesVamOrDepositModel.getValue1().equals("false")) {
            viewHolder.value1Text.setText("ندارد");
            viewHolder.value1Text.setVisibility(View.VISIBLE);
            viewHolder.iconText.setVisibility(View.VISIBLE);
            viewHolder.iconText.setText("\ue95b");
            viewHolder.iconText.setTextColor(viewHolder.getColor(R.color.k));
        } else if (listDitailesVamOrDepositModel.getValue1().length() + listDitailesVamOrDepositModel.getTitle().length() > 35) {
            // too long for one row: move the first value onto the second line
            viewHolder.value1Text.setVisibility(View.GONE);
            // For example, a 20-character title and a 16-character first value give 36 > 35.
            // value1Text is then hidden, and the model's second value becomes the first value, a
            // line break, and the old second value.
            String movedPrefix = listDitailesVamOrDepositModel.getValue1() + "\n";
            // The model is changed in place, and the startsWith guard keeps a rebind of the same
            // row from prepending the value a second time.
            if (!listDitailesVamOrDepositModel.getValue2().startsWith(movedPrefix)) {
                listDitailesVamOrDepositModel.setValue2(movedPrefix + listDitailesVamOrDepositModel.getValue2());
            }
        } else {
            viewHolder.value1Text.setVisibility(View.VISIBLE);
            viewHolder.value1Text.setText(listDitailesVamOrDepositModel.getValue1());
        }
        // An empty second value hides its view; after the move above it can't be empty, so the
        // moved text is always shown.
        if (listDitailesVamOrDepositModel.getValue2().equals("")) {
            viewHolder.value2Text.setVisibility(View.GONE);
        } else {
            viewHolder.value2Text.setText(listDitailesVamOrDepositModel.getValue2());
            viewHolder.value2Text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.f4, viewGroup, false);
        return new ViewHolder(view, (Activity) this.context);
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}

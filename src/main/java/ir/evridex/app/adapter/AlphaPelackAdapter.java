/*
 * Lists letter entries by name and, when a row is tapped, hands that entry's name to the bottom
 * sheet's selectLetter. The adapter keeps no selection of its own and draws each row only from its
 * AlphaPelackModel. Rows are inflated from a single layout, and each holder looks up its name text
 * and clickable container once, when it is built.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.AlphaPelackModel;
import ir.evridex.app.utility.BottomSheet.SelectAlphaPelackBottomSheet;

import java.util.ArrayList;

public class AlphaPelackAdapter extends RecyclerView.Adapter<AlphaPelackAdapter.ViewHolder> {
    Context context;
    ArrayList items;

    int selectedIndex = 0;

    SelectAlphaPelackBottomSheet bottomSheet;


    public AlphaPelackAdapter(Context context, ArrayList items, SelectAlphaPelackBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.bottomSheet = bottomSheet;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final AlphaPelackModel item = (AlphaPelackModel) items.get(position);

        holder.nameText.setText(item.getName());

        // The listener is replaced on every bind and captures the item bound last, so a tap
        // reports the name currently shown in that row.
        holder.container.setOnClickListener(view -> {

            bottomSheet.selectLetter(item.getName());
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Q3, parent, false);

        return new ViewHolder(view, (Activity) context);
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the position it was made for; for example, a holder made for row 3 is never
     * rebound to row 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public TextView nameText;


        public ViewHolder(View itemView, final Activity context) {
            super(itemView);


            bindViews();


        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            nameText = (TextView) findView(R.id.wh);

            container = (LinearLayout) findView(R.id.rb);

        }
    }
}

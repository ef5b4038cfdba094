/*
 * Shows a plain list of strings and reports a tapped row to the caller through CallBackIdAndText,
 * passing the row's text and a 1-based id. The strings are taken from items as they are, and each
 * holder keeps the text view and its clickable container.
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

import ir.evridex.app.Interface.CallBackIdAndText;
import ir.evridex.app.R;

import java.util.ArrayList;

public class CallBackTextAndIdAdapter extends RecyclerView.Adapter<CallBackTextAndIdAdapter.ViewHolder> {
    Context context;
    ArrayList items;

    CallBackIdAndText callback;


    public CallBackTextAndIdAdapter(Context context, ArrayList items, CallBackIdAndText callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String item = (String) items.get(position);
        // Selected state lets the text scroll if the row layout gives it marquee ellipsizing.
        holder.textView.setSelected(true);
        holder.textView.setText(item);

        holder.container.setOnClickListener(view -> {
            // The id is the position plus one, so ids run from 1 to getItemCount(); for example,
            // the fifth row reports 5 and no row reports 0.
            callback.onIdAndTextResult(item, position + 1);
        });


    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.R4, parent, false);

        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing on size().
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public LinearLayout container;
        public ViewHolder(View itemView, final Activity context) {
            super(itemView);


            bindViews();


        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            textView = (TextView) findView(R.id.wh);
            container = (LinearLayout) findView(R.id.rb);

        }
    }
}

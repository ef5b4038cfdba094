/*
 * Adapter for a list of groups in which each row holds its own RecyclerView, showing that group's
 * entries through ResultInquiryAdapter.
 */
package ir.evridex.app.views.inquiry.inquryResult.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ParentListResultInquiryModel;

import java.util.ArrayList;

public class ParentResultInquiryAdapter extends RecyclerView.Adapter<ParentResultInquiryAdapter.ViewHolder> {

    Context context;
    ArrayList items;

    public ParentResultInquiryAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ParentResultInquiryAdapter.ViewHolder holder, final int position) {

        // The list is a raw ArrayList, so each element is cast. An element of any other type
        // throws ClassCastException here.
        ParentListResultInquiryModel temp = (ParentListResultInquiryModel) items.get(position);

        // A new single-column GridLayoutManager and a new inner adapter are created on every bind,
        // so a recycled row always shows the list for its current position.
        holder.recyclerView
                .setLayoutManager(new GridLayoutManager(context, 1));

        ResultInquiryAdapter mAdapter
                = new ResultInquiryAdapter(context, temp.getList());
        holder.recyclerView.setAdapter(mAdapter);

    }

    @Override
    public ParentResultInquiryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_result_inquiry, parent, false);
        // The stored context is cast to Activity, so this adapter must be built with an Activity
        // context. The holder does not use it.
        return new ParentResultInquiryAdapter.ViewHolder(v, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public ViewHolder(View itemView, Activity context) {
            super(itemView);
            bindViews();
        }

        private View findView(int res) {

            return itemView.findViewById(res);
        }

        private void bindViews() {

            recyclerView = (RecyclerView) findView(R.id.recycler_view);
        }
    }
}

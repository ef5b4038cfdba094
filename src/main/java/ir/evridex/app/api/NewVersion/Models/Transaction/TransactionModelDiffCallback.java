/*
 * Tells RecyclerView's DiffUtil how an old and a new list of TransactionModel differ, so an
 * adapter can update only the rows that changed. Items match when their TransactionId values are
 * equal, and a matched pair counts as unchanged only when the two records produce identical Gson
 * JSON.
 */
package ir.evridex.app.api.NewVersion.Models.Transaction;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;

import java.util.Objects;

import java.util.ArrayList;

public class TransactionModelDiffCallback extends  DiffUtil.Callback{

    private final ArrayList<TransactionModel> mOldList;
    private final ArrayList<TransactionModel> mNewList;

    /**
     * Both lists are kept by reference and read throughout the diff, so they should not be changed
     * until it finishes.
     */
    public TransactionModelDiffCallback(ArrayList<TransactionModel> mOldList, ArrayList<TransactionModel> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TransactionModel model1=mOldList.get(oldItemPosition);
        TransactionModel model2=mNewList.get(newItemPosition);
        // A new Gson is built for every compared pair; default Gson skips null fields, so a field
        // null in both records adds nothing, while null against an empty string does count as a
        // difference.
        Gson gn = new Gson(); String aString = gn.toJson(model1); String bString = gn.toJson(model2);
        return aString.equals(bString);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null ids as equal, so records without an id all match one
        // another.
        return Objects.equals(mOldList.get(oldItemPosition).getTransactionId(), mNewList.get(newItemPosition).getTransactionId());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The base callback returns null, so a changed item gets no payload and is rebound in
        // full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }
}

/*
 * Renders a list of user entries as RecyclerView rows, each showing the name followed by the
 * national code in parentheses. Tapping a row logs an analytics event and passes that row's model
 * to the shared bottom sheet. The delete icon starts a delete request through
 * DeleteUserCheckRepository and hands it the same bottom sheet. Rows whose id type is
 * "realCustomer" hide that icon.
 */
package ir.evridex.app.views.inquiry.acceptOrRejectCheck.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.UserCheck.DeleteUserCheckRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.SelectPersonBottomSheet;

import java.util.ArrayList;

public class UserCheckAdapter extends RecyclerView.Adapter<UserCheckAdapter.ViewHolder> {

    /**
     * Raw list whose elements are cast to UserCheckModel on bind, so it must hold only that type;
     * null yields an empty list.
     */
    ArrayList items;
    Context context;
    /**
     * Receives row selections and is also passed to the delete repository.
     */
    SelectPersonBottomSheet bottomSheet;

    public UserCheckAdapter(Context context, ArrayList items, SelectPersonBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.bottomSheet = bottomSheet;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserCheckModel model = (UserCheckModel) items.get(position);
        // A null or empty last name both drop the last-name part, e.g. first "Ali", code "123"
        // gives "Ali (123) ".
        if (model.getLastName() != null) {
            if (model.getLastName().equals("")) {
                holder.nameText.setText(model.getFirstName() + " (" + model.getNationalCode() + ") ");
            } else {
                holder.nameText.setText(model.getFirstName() + " " + model.getLastName() + " (" + model.getNationalCode() + ") ");
            }
        } else {
            holder.nameText.setText(model.getFirstName() + " (" + model.getNationalCode() + ") ");
        }
        // Selected state lets the TextView scroll if its layout uses marquee ellipsizing.
        holder.nameText.setSelected(true);
        holder.itemLayout.setOnClickListener(view -> {
            // Position 0 sends the legal-person event; every other position sends the real-person
            // event.
            if (position == 0) {
                FirebaseAnalytic.sendEvent("Btn_Legal_Person_InquiryAcceptOrRejectCheckActivity", context);
            } else {
                FirebaseAnalytic.sendEvent("Btn_Real_Person_InquiryAcceptOrRejectCheckActivity", context);
            }
            bottomSheet.onUserSelected(model);
        });
        holder.deleteIcon.setOnClickListener(view -> new DeleteUserCheckRepository().load(context, true, true, model.getId(), bottomSheet));
        // Compares the id type with "realCustomer", so entries of that type cannot be deleted from
        // this row.
        if (model.getIdType().equals("realCustomer")) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public UserCheckAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.T4, parent, false);
        // The adapter's context is cast to Activity, so the constructor must receive an Activity.
        return new UserCheckAdapter.ViewHolder(view, (Activity) context);
    }


    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView deleteIcon;
        public ConstraintLayout itemLayout;


        public ViewHolder(@NonNull View itemView, Activity context) {
            super(itemView);
            bindViews();
        }

        private View findItemView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            nameText = (TextView) findItemView(R.id.qd);
            deleteIcon = (ImageView) findItemView(R.id.Yf);
            itemLayout = (ConstraintLayout) findItemView(R.id.rb);
        }
    }
}

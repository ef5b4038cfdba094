/*
 * Binds a list of DepositTabModel entries to RecyclerView rows, each row inflated from the same
 * layout. A row shows a bank logo, found by mapping the item's bank id to a bank name and that
 * name to a logo, plus the interest, the deposit name and a badge applied by BadgeControler.
 * Tapping a row asks a new DepositItemRepository to load the deposit with that item's id. The
 * context passed in must be an Activity, because holder creation casts it.
 */
package ir.evridex.app.views.listDeposit.adaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.DepositItemRepository;
import ir.evridex.app.model.BankAndVamAndDeposit.DepositTabModel;
import ir.evridex.app.utility.BadgeControler.BadgeControler;
import ir.evridex.app.utility.BankControler;

import java.util.ArrayList;

public class DepositAdapter
        extends RecyclerView.Adapter<DepositAdapter.ViewHolder> {

    /**
     * Raw list held by the same reference the caller passed; every element must be a
     * DepositTabModel or binding throws ClassCastException.
     */
    ArrayList items;
    Context context;

    public DepositAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DepositAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params are resolved.
        View listItem = layoutInflater.inflate(R.layout.c5, parent, false);
        // The stored context is cast to Activity here, so creating a holder fails with
        // ClassCastException if the adapter was built with a non-Activity context.
        DepositAdapter.ViewHolder viewHolder =
                new DepositAdapter.ViewHolder(listItem, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DepositAdapter.ViewHolder holder, final int position) {
        DepositTabModel item = (DepositTabModel) items.get(position);

        holder.icon.setImageResource(BankControler.getBankLogo(BankControler.getBankName(item.getBankId())));
        // The interest value is concatenated directly with a percent word, with no space in
        // between.
        holder.interestText.setText(item.getInterest() + "درصد");
        holder.nameText.setText(item.getDepositName());

        // The badge is chosen by id and applied to both the row container and the badge text view.
        BadgeControler.applyBadge(item.getBadgeId(), holder.container, holder.badgeText, context);

        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row always opens the item it currently shows.
        holder.container.setOnClickListener(view -> {
            new DepositItemRepository().loadDepositItem(context, true, true, item.getDepositId());
        });
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up its child views once, when the holder is constructed, so binding only sets their
     * values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView interestText;
        public TextView nameText;
        public TextView badgeText;
        public LinearLayout container;

        public ViewHolder(@NonNull View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(@IdRes int idRes) {
            return itemView.findViewById(idRes);
        }

        /**
         * findViewById returns null for an id missing from the layout, which would surface later
         * as a NullPointerException in onBindViewHolder.
         */
        private void bindViews() {
            icon = (ImageView) findView(R.id.L1);
            interestText = (TextView) findView(R.id.e);
            nameText = (TextView) findView(R.id.j2);
            badgeText = (TextView) findView(R.id.i);
            container = (LinearLayout) findView(R.id.rb);
        }
    }
}

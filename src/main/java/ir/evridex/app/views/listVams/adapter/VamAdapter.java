/*
 * Binds VamTabModel entries to RecyclerView rows built from one layout, showing a bank logo, a
 * formatted amount, the vam name and a badge. When the visible flag is false, each row hides its
 * icon and footer. Tapping a row calls VamItemRepository.init with that item's vam id. The amount
 * shown is getAmountInt() divided by 10 and then formatted by formatAmount. The context must be an
 * Activity, because holder creation casts it.
 */
package ir.evridex.app.views.listVams.adapter;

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
import ir.evridex.app.api.NewVersion.Repositoryes.VamItemRepository;
import ir.evridex.app.model.BankAndVamAndDeposit.VamTabModel;
import ir.evridex.app.utility.BadgeControler.BadgeControler;
import ir.evridex.app.utility.BankControler;

import java.util.ArrayList;

public class VamAdapter
        extends RecyclerView.Adapter<VamAdapter.ViewHolder> {

    ArrayList items;
    Context context;
    /**
     * Applied on every bind: false hides the icon and footer, true shows them again.
     */
    boolean visible;

    public VamAdapter(Context context, ArrayList items, boolean visible) {
        this.context = context;
        this.items = items;
        this.visible = visible;
    }

    @NonNull
    @Override
    public VamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.c5, parent, false);
        VamAdapter.ViewHolder viewHolder =
                new VamAdapter.ViewHolder(listItem, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VamAdapter.ViewHolder holder, final int position) {
        VamTabModel item = (VamTabModel) items.get(position);

        holder.icon.setImageResource(BankControler.getBankLogo(BankControler.getBankName(item.getBankId())));
        // Integer division by 10 truncates, e.g. 25005 becomes 2500 before formatting.
        holder.amountText.setText(formatAmount(item.getAmountInt() / 10));
        holder.nameText.setText(item.getVamName());

        BadgeControler.applyBadge(item.getBadgeId(), holder.container, holder.badgeText, context);
        // Both branches set visibility explicitly so a recycled row never keeps the previous
        // state.
        if (!visible) {
            holder.icon.setVisibility(View.GONE);
            holder.footer.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.footer.setVisibility(View.VISIBLE);
        }
        // The listener captures the bound item, so a recycled row opens the vam it currently
        // shows.
        holder.container.setOnClickListener(view -> {
            new VamItemRepository().init(context, true, true, item.getVamId());
        });
    }

    // Formats an amount given in millions of toman as milliards and millions
    public String formatAmount(int amount) {
        // Zero returns a fixed label instead of a number.
        if (amount == 0) {
            return "تعیین توسط بانک";
        } else {
            // amount / 1000 and amount % 1000 are integer operations, so both floats hold whole
            // values, e.g. 2500 gives 2.0 and 500.0.
            float ms = amount / 1000;
            float mh = amount % 1000;

            String msText = ms + "";
            String mhText = mh + "";

            // Drops the ".0" that float-to-string adds, so 2.0 prints as "2".
            if (msText.contains(".0")) {
                msText = msText.replace(".0", "");
            }
            if (mhText.contains(".0")) {
                mhText = mhText.replace(".0", "");
            }

            // An exact multiple of 1000 shows milliards only, e.g. 3000 gives "3 میلیارد تومان".
            if (mh == 0) {
                return msText + " میلیارد تومان";

            } else if (mh != 0 && ms == 0) {
                return amount + " میلیون تومان";

            } else if (mh != 0 && ms != 0) {
                return msText + " میلیارد و " + mhText + " میلیون تومان";
            } else {
                amount = 1;
                return amount + " میلیون تومان";
            }
        }
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up its child views once, at construction, including the footer that the visible flag
     * toggles.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView amountText;
        public TextView nameText;
        public TextView badgeText;
        public LinearLayout container;
        public LinearLayout footer;

        public ViewHolder(@NonNull View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(@IdRes int idRes) {
            return itemView.findViewById(idRes);
        }

        private void bindViews() {
            icon = (ImageView) findView(R.id.L1);
            amountText = (TextView) findView(R.id.e);
            nameText = (TextView) findView(R.id.j2);
            badgeText = (TextView) findView(R.id.i);
            container = (LinearLayout) findView(R.id.rb);
            footer = (LinearLayout) findView(R.id.xc);
        }
    }
}

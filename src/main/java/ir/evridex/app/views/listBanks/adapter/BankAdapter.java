/*
 * Binds a list of bank entries to grid cards that show each bank's name and logo. Both are derived
 * from the entry's bank id through BankControler: the id gives the name, and the name gives the
 * logo. Tapping a card records the selection with the "BankInfo_" prefix, then asks
 * BankItemRepository to load that bank's item. The context passed in must be an Activity, because
 * view holders are created with it cast to Activity.
 */
package ir.evridex.app.views.listBanks.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.BankItemRepository;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.utility.BankControler;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    /**
     * A raw list whose elements are cast to BankTabModel when bound, so any other element type
     * fails with a ClassCastException at bind time.
     */
    ArrayList items;
    Context context;

    public BankAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankTabModel item = (BankTabModel) items.get(position);
        holder.title.setText(BankControler.getBankName(item.getBankId()));
        // A TextView scrolls marquee-ellipsized text only while it is selected, so this has an
        // effect only if the item layout uses that mode.
        holder.title.setSelected(true);
        holder.icon.setImageResource(BankControler.getBankLogo(BankControler.getBankName(item.getBankId())));
        holder.card.setOnClickListener(v -> {
            BankControler.trackBankSelection(BankControler.getBankName(item.getBankId()), "BankInfo_", context);
            // The id comes from the item captured at this bind, and each bind replaces the
            // listener, so a recycled card always acts on the entry it currently shows.
            new BankItemRepository().loadBankItem(context, true, true, item.BankId);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.R3, parent, false);
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of crashing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;
        public CardView card;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            icon = (ImageView) findView(R.id.L1);
            title = (TextView) findView(R.id.u3);
            card = (CardView) findView(R.id.K);
        }
    }
}

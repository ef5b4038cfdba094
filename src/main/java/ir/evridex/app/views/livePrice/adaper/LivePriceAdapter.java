/*
 * Binds live-price rows for LivePriceActivity from a list that updatePrices replaces, choosing one
 * of three row layouts per item from its view-type string. Each bind reads Room to show the
 * favorite state. Tapping the favorite button adds or removes an interest record, reports it to
 * SyncInterestLivePrice and, in the "didban" category, also drops the row. Tapping a row opens a
 * details sheet built from the investment record, or from the row itself while the stored
 * investment timestamp is unexpired, or else asks InvestmentItemsRepository to load.
 */
package ir.evridex.app.views.livePrice.adaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.combinedInvestmentAndLivePrice.CombinedInvestmentAndLivePriceModel;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.api.NewVersion.Repositoryes.InvestmentItemsRepository;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInterestLivePrice;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.LivePriceDetailsBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.ShowImage;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.livePrice.LivePriceActivity;

import java.util.ArrayList;

public class LivePriceAdapter extends RecyclerView.Adapter<LivePriceAdapter.ViewHolder> {
    Context context;
    ArrayList<ModelLivePrice> prices;
    LivePriceActivity activity;
    /**
     * Values that getItemViewType can return for each layout; parseViewType maps unreadable
     * strings to 3, the small layout.
     */
    int viewTypeStandard = 1, viewTypeCompact = 2, viewTypeSmall = 3;

    /**
     * The context must be an Activity, and an AppCompatActivity for row taps, because
     * onCreateViewHolder and the row click listener cast it. The list is kept by reference.
     */
    public LivePriceAdapter(Context context, ArrayList<ModelLivePrice> captions, LivePriceActivity activity) {
        this.context = context;
        this.prices = captions;
        this.activity = activity;
    }

    /**
     * Compares a stored timestamp in seconds with the current time in seconds; a value equal to
     * now still counts as live, e.g. stored 1000 against now 999 or 1000 gives true. The Long is
     * unboxed, so a null argument throws.
     */
    private boolean isNotExpired(Long Timestamp) {
        long now = System.currentTimeMillis() / 1000L;
        return Timestamp >= now;
    }

    /**
     * Only the "didban" list drops an unfavorited row, since other categories still contain that
     * price. If it was the last row, the whole list is redrawn and the empty view shown; otherwise
     * only that row is animated out. When the id is not found, remove(-2) throws and the catch
     * redraws every row.
     */
    private void removeInterestPrice(ModelLivePrice holderPrice) {
        String category = SharedPreferencesUtil.readStringSetting(context, "LivePriceCategory");
        if (category.equals("didban")) {
            try {
                int position = indexOfPrice(holderPrice);
                prices.remove(position);
                if (prices.size() == 0) {
                    notifyDataSetChanged();
                    activity.showEmptyView();
                } else {
                    notifyItemRemoved(position);
                }
            } catch (Exception e) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Matches by server id rather than by object identity; returns -2 when no row has the id.
     */
    private int indexOfPrice(ModelLivePrice holderPrice) {
        for (int i = 0; i < prices.size(); i++) {
            ModelLivePrice current = prices.get(i);
            if (holderPrice.getIdServer().equals(current.getIdServer()))
                return i;
        }
        return -2;
    }

    /**
     * Null or non-numeric strings fall back to 3. Example: "2" gives 2, "x" gives 3.
     */
    private int parseViewType(String rawViewType) {
        try {
            return Integer.parseInt(rawViewType);
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * Flips the interest state of one price in Room and records the change for
     * SyncInterestLivePrice, setting the button icon directly because the row is not rebound.
     */
    private void toggleInterest(ViewHolder holder, ModelLivePrice holderPrice) {
        Constant.roomDatabase = RoomDB.getDatabase(context);
        boolean isLivePrice_In_Interest = Constant.roomDatabase.getMainDao().isInterestLivePrice(holderPrice.getIdServer());
        if (isLivePrice_In_Interest) {

            // The Room row id must be read before the delete, since resolveRecord receives it and
            // the record is gone afterwards.
            int idRoom = Constant.roomDatabase.getMainDao().getInterestLivePriceRoomId(holderPrice.getIdServer());


            SyncInterestLivePrice interestLivePriceSync = new SyncInterestLivePrice(context);
            interestLivePriceSync.resolveRecord(idRoom);
            Constant.roomDatabase.getMainDao().deleteInterestLivePrice(holderPrice.getIdServer());
            holder.favoriteButton.setImageResource(R.drawable.ic_interest_off);
            if (activity != null)
                removeInterestPrice(holderPrice);
        } else {
            ModelInterestLivePrice data = new ModelInterestLivePrice(holderPrice.getIdServer());


            // The row id generated by the insert is what markForInsert receives, narrowed to int.
            long idRoom = Constant.roomDatabase.getMainDao().insertInterestLivePrice(data);

            SyncInterestLivePrice interestLivePriceSync = new SyncInterestLivePrice(context);
            interestLivePriceSync.markForInsert((int) idRoom);
            holder.favoriteButton.setImageResource(R.drawable.ic_interest_on);

        }
    }

    /**
     * Shows the change as "(value%)" using the raw string, not the parsed float. For example,
     * "-1.5" shows "(-1.5%)" in price_negative with the negative arrow, and "2" shows in
     * price_positive with the other arrow. Zero shows "(0%)" with no arrow. An empty value hides
     * both views; parsing then fails too, and the catch hides them again, as it does for any
     * unparsable text.
     */
    private void bindChangePercent(TextView textChangePercent, TextView textArrow, String rawPercent, ViewHolder holder) {
        if (!Utils.isNotEmpty(rawPercent)) {
            textChangePercent.setVisibility(View.GONE);
            textArrow.setVisibility(View.GONE);
        }
        try {
            float percent = Float.parseFloat(rawPercent);

            if (percent == 0) {
                textArrow.setVisibility(View.GONE);
                textChangePercent.setText("(0%)");
                textChangePercent.setVisibility(View.VISIBLE);

            } else if (percent < 0) {
                textChangePercent.setText("(" + rawPercent + "%)");
                textChangePercent.setTextColor(holder.getColor(R.color.price_negative));
                textArrow.setTextColor(holder.getColor(R.color.price_negative));
                textArrow.setText("\ue9a6");
                textChangePercent.setVisibility(View.VISIBLE);
                textArrow.setVisibility(View.VISIBLE);
            } else {
                textChangePercent.setText("(" + rawPercent + "%)");
                textChangePercent.setTextColor(holder.getColor(R.color.price_positive));
                textArrow.setTextColor(holder.getColor(R.color.price_positive));
                textArrow.setText("\ue9a7");
                textChangePercent.setVisibility(View.VISIBLE);
                textArrow.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            textChangePercent.setVisibility(View.GONE);
            textArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (prices == null)
            return 0;
        return prices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The number returned here is the viewType that onCreateViewHolder receives.
        String rawViewType = prices.get(position).getViewType();
        int viewType = parseViewType(rawViewType);
        return viewType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind re-reads the favorite state from Room and re-attaches both listeners, so a
        // recycled holder acts on its current item.
        ModelLivePrice holderPrice = prices.get(position);

        holder.symbolView.setText(holderPrice.getSymbol());
        holder.nameView.setText(holderPrice.getNameIR());

        // An empty value hides the view, so a recycled row shows no stale price.
        if (Utils.isNotEmpty(holderPrice.getPriceUS())) {
            String priceUsText = NumberCama.formatDecimal(holderPrice.getPriceUS()) + " دلار";
            holder.priceUsView.setText(priceUsText);
            holder.priceUsView.setVisibility(View.VISIBLE);
        } else {
            holder.priceUsView.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(holderPrice.getPriceIR())) {
            String rawPriceToman = NumberCama.formatDecimal(holderPrice.getPriceIR()) + " تومان";
            // The toman text, suffix included, goes through convertTomanToRial.convert with the
            // context, and the row shows the result.
            String priceFormatted = convertTomanToRial.convert(context, rawPriceToman);
            holder.priceIrView.setText(priceFormatted);
            holder.priceIrView.setVisibility(View.VISIBLE);
        } else {
            holder.priceIrView.setVisibility(View.GONE);
        }

        bindChangePercent(holder.changePercentView, holder.changeArrowView, holderPrice.getChangeUS(), holder);

        ShowImage.loadImage(holder.iconView, holderPrice.getIcon1());

        boolean isFavorite = Constant.roomDatabase.getMainDao().isInterestLivePrice(holderPrice.getIdServer());

        if (isFavorite) {
            holder.favoriteButton.setImageResource(R.drawable.ic_interest_on);
        } else {
            holder.favoriteButton.setImageResource(R.drawable.ic_interest_off);
        }

        holder.favoriteButton.setOnClickListener(v -> {
            toggleInterest(holder, holderPrice);
        });
        // Opens details by the first of three paths that applies: a stored investment for this id,
        // then a copy of this row's fields while the "TimeStampInvestment" setting is unexpired,
        // otherwise a repository load for this price.
        holder.investmentLayout.setOnClickListener(v -> {
            Constant.roomDatabase = RoomDB.getDatabase(context);
            long livePriceTimeStamp = SharedPreferencesUtil.readLongSetting(context, "TimeStampInvestment");


            boolean isTimeStampLive = isNotExpired(livePriceTimeStamp);
            boolean is_LivePrice_In_Investment = Constant.roomDatabase.getMainDao().isInInvestment(holderPrice.getIdServer());
            if (is_LivePrice_In_Investment) {

                CombinedInvestmentAndLivePriceModel model = Constant.roomDatabase.getMainDao().getCombinedInvestmentAndLivePrice(holderPrice.getIdServer());


                LivePriceDetailsBottomSheet.showLivePriceDetails((AppCompatActivity) context, model);
            } else if (isTimeStampLive) {
                CombinedInvestmentAndLivePriceModel model = new CombinedInvestmentAndLivePriceModel(
                        holderPrice.getIdServer(), holderPrice.getIcon1(), holderPrice.getIcon2(), holderPrice.getSymbol(),
                        holderPrice.getNameUS(), holderPrice.getNameIR(), holderPrice.getPriceUS(), holderPrice.getPriceIR(),
                        holderPrice.getChangeUS(), holderPrice.getChangeIR(), holderPrice.getOrderBy1(), holderPrice.getViewType());


                LivePriceDetailsBottomSheet.showLivePriceDetails((AppCompatActivity) context, model);
            } else {
                InvestmentItemsRepository itemsRepository = new InvestmentItemsRepository();
                itemsRepository.loadWithLivePrice(context, true,true, holderPrice);


            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Maps 1 to the standard layout, 2 to compact, and 3 or any other value to small; all
        // three layouts are bound by the same ViewHolder.
        if (viewType == viewTypeStandard)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_price_standard, parent, false);
        else if (viewType == viewTypeCompact)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_price_compact, parent, false);
        else if (viewType == viewTypeSmall)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_price_small, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_price_small, parent, false);
        return new ViewHolder(view, (Activity) context);
    }

    /**
     * Replaces the list by reference and redraws every row, then toggles the activity's empty
     * view; an exception there, such as from a null list, is ignored.
     */
    public void updatePrices(ArrayList<ModelLivePrice> newPrices, String category) {
        this.prices = newPrices;
        notifyDataSetChanged();
        try {
            if (this.prices.size() == 0)
                activity.showEmptyView();
            else
                activity.hideEmptyView();
        } catch (Exception ignored) {

        }
    }

    /**
     * Looks up all row views once per holder. Each of the three row layouts needs all these ids,
     * since a missing one leaves a null field that onBindViewHolder dereferences.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView symbolView, nameView, priceUsView, priceIrView, changePercentView, changeArrowView;
        public ImageView iconView, favoriteButton;
        public ConstraintLayout investmentLayout;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            symbolView = (TextView) findView(R.id.txt_symbol);
            investmentLayout = (ConstraintLayout) findView(R.id.layout_item);
            priceUsView = (TextView) findView(R.id.txt_price_us);
            nameView = (TextView) findView(R.id.txt_name);
            changePercentView = (TextView) findView(R.id.txt_change_percent);
            changeArrowView = (TextView) findView(R.id.txt_change_arrow);
            priceIrView = (TextView) findView(R.id.txt_price_ir);
            iconView = (ImageView) findView(R.id.img_icon);
            favoriteButton = (ImageView) findView(R.id.img_interest);
        }

        /**
         * Resolves the color through the row view's own context.
         */
        public int getColor(int colorRes) {
            return ContextCompat.getColor(itemView.getContext(), colorRes);
        }
    }
}

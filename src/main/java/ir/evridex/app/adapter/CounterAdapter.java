/*
 * Shows a list of ModelCounter entries as rows with an icon, a scrolling title and description,
 * and a badge. onCreateViewHolder inflates the row layout, ViewHolder looks up its views once, and
 * onBindViewHolder fills them from the element at the bound position. Rows whose status is 0 are
 * greyed out, and tapping their badge area shows an alert. Rows whose status is 1 log an analytics
 * event and open the counter's link when the badge area is tapped. The context must be an
 * Activity, because it is cast to Activity both when holders are created and when the alert is
 * shown.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Counter.ModelCounter;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BadgeControler.BadgeControler;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class CounterAdapter extends RecyclerView.Adapter<CounterAdapter.ViewHolder> {

    /**
     * Status codes compared with counter.getStatus(). A status equal to neither keeps the row's
     * normal look, and taps on its badge area do nothing.
     */
    private static int availableStatus = 1;
    private static int unavailableStatus = 0;
    Context context;
    ArrayList items;

    public CounterAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {

        // The raw list is cast per element, so every element must be a ModelCounter or binding
        // throws ClassCastException.
        ModelCounter counter = (ModelCounter) items.get(i);

        // Passes R.drawable.L2 for both drawable arguments alongside the counter's image URL.
        Utils.loadImage(holder.icon, R.drawable.L2, R.drawable.L2, counter.getImageUrl());
        holder.title.setText(counter.getText());
        holder.description.setText(counter.getDescription());

        // Runs before the unavailable branch, so for a status 0 row the badge layout's background
        // ends up as drawable Y whatever applyBadge set.
        BadgeControler.applyBadge(counter.getBadgeId(), holder.badgeLayout, holder.badgeText, context);

        if (counter.getStatus() == unavailableStatus) {
            holder.badgeLayout.setBackgroundResource(R.drawable.Y);

            holder.title.setTextColor(holder.getColor(R.color.F));
            holder.description.setTextColor(holder.getColor(R.color.F));
            Utils.setGrayscale(holder.icon);
            holder.container.setBackgroundResource(R.drawable.Y);
        }

        // The status is read from the captured counter at tap time, not at bind time.
        holder.badgeLayout.setOnClickListener(v -> {
            if (counter.getStatus() == unavailableStatus) {
                Alert.show((Activity) context,v,"درحال حاضر این آیتم غیرفعال است.");
            } else if (counter.getStatus() == availableStatus) {
                FirebaseAnalytic.sendEvent("CounterList_click", context);
                OpenExternalUrl.openUrl(context,counter.getLink(),counter.getModelOpenUrl());
            }
        });

        // Selecting the text views lets a marquee ellipsize setting in the layout scroll text that
        // is too long; without selection the marquee does not run.
        holder.description.setSelected(true);
        holder.title.setSelected(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.c4, viewGroup, false);
        return new ViewHolder(view,(Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only hands back a recycled holder
        // for the same position it was first bound to.
        return position;
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView icon;
        public TextView description;
        public  TextView title;
        public TextView badgeText;
        public LinearLayout badgeLayout;
        public LinearLayout container;




        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            icon = (ImageView) findView(R.id.L1);
            description =(TextView) findView(R.id.l0);
            title = (TextView) findView(R.id.u3);
            badgeText = (TextView) findView(R.id.i);
            badgeLayout = (LinearLayout) findView(R.id.rb);
            container = (LinearLayout) findView(R.id.xc);
        }

        /**
         * Resolves a colour resource against the row's own context, which is how the greyed text
         * colour is obtained.
         */
        public int getColor(int resourceId) {
            return ContextCompat.getColor(itemView.getContext(), resourceId);
        }
    }
}

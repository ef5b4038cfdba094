/*
 * Shows menu items, either search results or search history, as grid cells with an icon, a title
 * and a badge. Binding restores the default colors, background and icon tint that the holder
 * captured at creation, because recycled holders may carry another item's styling. A tap does
 * several things in turn. It sets SearchActivity.finishOnPause to false and shows a message for
 * disabled items. Otherwise it logs analytics and then opens one of three targets: a sub-list
 * screen for items with children, the in-app handler for items without a link, or the external
 * URL. Outside history mode the tapped item is then stored in a four-entry history kept as JSON in
 * shared preferences.
 */
package ir.evridex.app.views.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;

import ir.evridex.app.R;
import ir.evridex.app.activity.IntroSubListActivity;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BadgeControler.BadgeControler;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.DisableImageColor;
import ir.evridex.app.utility.SelectImageByServiceKey;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.search.SearchActivity;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

/**
 * آداپتور نمایش نتایج جستجو یا تاریخچه جستجو.
 */
public class SearchMainAdapter extends RecyclerView.Adapter<SearchMainAdapter.ViewHolder> {

    /**
     * Stored by reference, so the caller's later in-place changes show after a notify call.
     */
    ArrayList items;
    Context context;
    /**
     * When true, taps are not written back to history.
     */
    boolean isHistory;

    public SearchMainAdapter(Context context, ArrayList items, boolean history) {
        this.context = context;
        this.items = items;
        this.isHistory = history;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.y4, parent, false);
        // The context must be an Activity: it is cast here and to AppCompatActivity for the
        // offline alert.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelMain item = (ModelMain) items.get(position);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.d);
        // The entry animation replays on every bind, including when a recycled cell scrolls back
        // into view.
        holder.itemView.startAnimation(anim);

        holder.titleView.setText(item.getText());
        BadgeControler.applyBadge(item.getBadgeId(), null, holder.badgeView, context);

        loadImage(holder, item);

        // Status 2 marks a disabled item. Its icon is greyed, and restore undoes that on recycled
        // holders.
        if (item.getStatusInApp() == 2) {
            DisableImageColor.applyTo(holder.iconView);
        } else {
            DisableImageColor.restore(holder.iconView);
        }

        holder.container.setOnClickListener(v -> {
            // Set before any branch, so the search screen closes when the opened screen pauses it.
            SearchActivity.finishOnPause=false;
            if (item.getStatusInApp() == 2) {
                Alert.showMessage(context, item.getStatusInAppMessage());
            } else {
                FirebaseAnalytic.sendEvent(item.getAnalyticKey(), context);
                MyAnalyticsController.saveEvent(context, item.getKey(), item.getAnalyticKey());

                // Items with children open a sub-list screen with the children passed as
                // serialized JSON.
                if (item.getItems().size() != 0) {
                    String data = ModelMain.serializeArray(item.getItems());
                    Intent intent = new Intent(context, IntroSubListActivity.class);
                    intent.putExtra("listItems", data);
                    intent.putExtra("name", item.getText());
                    context.startActivity(intent);
                    ActivityAmination.animateEnter(context);
                } else {
                    // An empty link dispatches by item key to the in-app handler. Otherwise the
                    // link opens only when a network is available.
                    if (item.getLink().equals("")) {
                        OnClickMainController.dispatchMenuClick(item.getKey(), context, v, item, 1);
                    } else {
                        if (SharedPreferencesUtil.isNetworkAvailable(context)) {
                            OpenExternalUrl.openUrlWithExtra(context, item.getLink(), item.getModelOpenUrl(), item.getInjectedScript());
                        } else {
                            InternetAlertBottomSheet.showAlert((AppCompatActivity) context);
                        }
                    }
                }
            }
            // Runs for every tap outside history mode, disabled items included.
            if (!isHistory) {
                saveToHistory(item);
            }
        });

        // Key 0 gets a special text color and background. Other items get the defaults captured in
        // the holder's constructor, so a recycled key-0 cell does not leak its styling.
        if (item.getKey() == 0) {
            holder.titleView.setTextColor(holder.getColor(R.color.F));
            holder.container.setBackgroundResource(R.drawable.Y);
        } else {
            holder.titleView.setTextColor(holder.defaultTitleColors);
            holder.container.setBackground(holder.defaultBackground);
        }
    }

    private void loadImage(@NonNull ViewHolder holder, ModelMain item) {
        if (Utils.isNotEmpty(item.getImageUrl())) {
            // URLs containing ".svg" go through the vector loader, and others through Glide. Both
            // show the same placeholder while loading and on failure.
            if (item.getImageUrl().contains(".svg")) {
                Uri uri = Uri.parse(item.getImageUrl());
                GlideToVectorYou.init().with(context)
                        .withListener(new GlideToVectorYouListener() {
                            @Override public void onLoadFailed() {}
                            @Override public void onResourceReady() {}
                        })
                        .setPlaceHolder(R.drawable.L2, R.drawable.L2)
                        .load(uri, holder.iconView);
            } else {
                Glide.with(holder.iconView)
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.L2)
                        .error(R.drawable.L2)
                        .dontAnimate()
                        .into(holder.iconView);
            }
        } else {
            // Clears any earlier Glide request on this recycled view, so it cannot later overwrite
            // the local thumbnail chosen by key.
            Glide.with(holder.iconView).clear(holder.iconView);
            holder.iconView.setImageResource(SelectImageByServiceKey.getServiceThumbnail(item.getKey()));
        }
    }

    /**
     * Reads the stored history, appends the item unless its key is already present, keeps at most
     * four entries and writes the list back. A read failure starts from an empty list.
     */
    private void saveToHistory(ModelMain item) {
        ArrayList<ModelMain> history = new ArrayList<>();
        try {
            String json = SharedPreferencesUtil.readStringSetting(context, "HistorySearch");
            history = ModelMain.deSerializeArray(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // افزودن آیتم به تاریخچه در صورتی که هنوز در لیست نباشد
        if (history.size() == 0) {
            // Adding the item here is what lets the loop below find it at index 0 and stop.
            history.add(item);
        }

        // Example: with keys [5, 7] and item 9, index 0 and index 1 do not match. At index 1, i +
        // 1 == size, so 9 is appended. The next pass then sees 9 and breaks. A key already present
        // breaks without any change.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getKey() == item.getKey()) {
                break;
            }
            if (i + 1 == history.size()) {
                history.add(item);
            }
        }

        // اگر سایز لیست بیشتر از چهار شد، اولین آیتم حذف شود
        if (history.size() > 4) {
            // At most one item is added per call, so one removal of the oldest entry is enough to
            // stay at four.
            history.remove(0);
        }
        SharedPreferencesUtil.saveString(context, "HistorySearch", ModelMain.serializeArray(history));
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ConstraintLayout container;
        public TextView titleView;
        public TextView badgeView;
        private ColorStateList defaultTitleColors;
        private Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView, Activity fa) {
            super(itemView);
            bindViews();
            // Captured right after view lookup, before any bind changes them, so onBindViewHolder
            // can restore these defaults.
            defaultTitleColors = titleView.getTextColors();
            defaultBackground = container.getBackground();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            titleView = (TextView) findView(R.id.wh);
            badgeView = (TextView) findView(R.id.G4);
            iconView = (ImageView) findView(R.id.P9);
            container = (ConstraintLayout) findView(R.id.p6);
        }

        public int getColor(int colorId) {
            return ContextCompat.getColor(itemView.getContext(), colorId);
        }
    }
}

/*
 * Fills the grid of category tiles inside a main-screen section; MainAdapter creates one instance
 * per category section on each bind. Each bind sets the title, applies a badge to the subtitle,
 * loads the icon through one of three paths in bindImage, greys tiles whose statusInApp is 2 and
 * highlights key 0. A click on a greyed tile shows a message. Other clicks are logged and then
 * routed: tiles with children open either a tabbed sub-category view for special service keys or
 * IntroSubListActivity. Leaf tiles dispatch by key or open their link.
 */
package ir.evridex.app.views.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {

    Context context;
    ArrayList items;


    // Provide a suitable constructor (depends on the kind of dataset)
    public MainCategoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.y4, parent, false);
        return new ViewHolder(v, (Activity) context);
    }

    /**
     * Picks one of three paths. A URL containing ".svg" anywhere, including in a query such as
     * "x?f=a.svg", goes through GlideToVectorYou. Any other non-empty URL goes through Glide with
     * placeholder and error drawables. An empty URL clears Glide and uses a bundled thumbnail
     * picked by key.
     */
    private void bindImage(ViewHolder holder, ModelMain model) {
        if (Utils.isNotEmpty(model.getImageUrl())) {
            if (model.getImageUrl().contains(".svg")) {

                Uri imgUri = Uri.parse(model.getImageUrl());

                // Both arguments of setPlaceHolder are the same drawable, used while loading and
                // on failure; the listener does nothing with either outcome.
                GlideToVectorYou.init().with(context).withListener(new GlideToVectorYouListener() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onResourceReady() {
                    }
                }).setPlaceHolder(R.drawable.L2, R.drawable.L2).load(imgUri, holder.icon);

            } else {
                Glide.with(holder.icon).load(model.getImageUrl())
                        .placeholder(R.drawable.L2)
                        .error(R.drawable.L2)
                        .dontAnimate().into(holder.icon);
            }
        } else {
            // Clearing cancels a pending Glide request from an earlier bind of this holder, so it
            // cannot overwrite the bundled thumbnail set next.
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageResource(SelectImageByServiceKey.getServiceThumbnail(model.getKey()));
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModelMain model = (ModelMain) items.get(position);

        // The badge call after this writes into subtitle from the model's badge id, with null
        // passed as its second view argument.
        holder.title.setText(model.getText());

        // badge

        BadgeControler.applyBadge(model.getBadgeId(), null, holder.subtitle, context);


        // set Image

        bindImage(holder, model);

        // disable item by status inApp 2
        if (model.getStatusInApp() == 2) {
            // Both branches run on every bind, so a recycled icon is restored when its new item is
            // enabled.
            DisableImageColor.grayOut(holder.icon);
        } else {
            DisableImageColor.restore(holder.icon);
        }


        // The closure captures this bind's model, and setting it replaces the listener from the
        // holder's previous position.
        holder.container.setOnClickListener(v -> {


            // Disabled tiles stop here before analytics, so their taps are not logged.
            if (model.getStatusInApp() == 2) {
                Alert.showMessage(context, model.getStatusInAppMessage());
                return;
            }


            FirebaseAnalytic.sendEvent(model.getAnalyticKey(), context);
            MyAnalyticsController.logServiceClick(context, model.getKey(), model.getAnalyticKey());

            // if category has child
            if (model.getItems().size() != 0) {

                // -> check the child is service or list
                if (OnClickMainController.isSpecialServiceKey(context, model.getKey())) {
                    // Keys that OnClickMainController treats as special open their children
                    // through openSubCategoryByTab with the whole model. All other parents
                    // serialize their children to JSON for IntroSubListActivity.
                    OnClickMainController.openSubCategoryByTab(context, model);

                } else {

                    String jsonListItem = ModelMain.serializeArray(model.getItems());

                    Intent intent = new Intent(context, IntroSubListActivity.class);
                    intent.putExtra("listItems", jsonListItem);
                    intent.putExtra("name", model.getText());

                    context.startActivity(intent);
                    ActivityAmination.animateOpen(context);
                }


            } else {
                // An empty link dispatches by key; a non-empty one opens externally if the network
                // is up, or else shows the offline sheet, which needs an AppCompatActivity
                // context.
                if (model.getLink().equals("")) {

                    // check main OnClickMainController
                    OnClickMainController.dispatchMenuClick(model.getKey(), context, v, model, 1);

                } else {
                    // open link main
                    if (SharedPreferencesUtil.isNetworkAvailable(context))
                        OpenExternalUrl.openUrlWithExtra(context, model.getLink(), model.getModelOpenUrl(), model.getInjectedScript());
                    else
                        InternetAlertBottomSheet.show((AppCompatActivity) context);
                }
            }

        });

        // Key 0 is highlighted, and other keys restore the captured defaults so that a recycled
        // holder drops an earlier highlight.
        if (model.getKey() == 0) {
            holder.title.setTextColor(holder.getColor(R.color.F));
            holder.container.setBackgroundResource(R.drawable.Y);
        } else {
            holder.title.setTextColor(holder.defaultTitleColors);
            holder.container.setBackground(holder.defaultBackground);
        }

    }


    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView subtitle;
        public ImageView icon;
        public ConstraintLayout container;
        /**
         * Assigned once in the constructor from the inflated layout, before any bind changes the
         * title colour or background.
         */
        private ColorStateList defaultTitleColors;
        private Drawable defaultBackground;

        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
            defaultTitleColors = title.getTextColors();
            defaultBackground = container.getBackground();
        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            title = (TextView) findView(R.id.wh);
            subtitle = (TextView) findView(R.id.G4);
            icon = (ImageView) findView(R.id.P9);
            container = (ConstraintLayout) findView(R.id.p6);
        }

        public int getColor(int color) {
            return ContextCompat.getColor(itemView.getContext(), color);
        }
    }


}

/*
 * Shows a list of service tiles, each a ModelMain with a title, an icon and a click action.
 * Binding loads a remote icon through Glide when an image URL is present and otherwise a bundled
 * icon chosen by service key. It also greys out tiles whose statusInApp is 2 and highlights the
 * tile with key 0. A click on a greyed tile only shows its status message. Any other click is
 * logged to both analytics sinks and then routed: tiles with children open IntroSubListActivity,
 * tiles without a link go to OnClickMainController, and linked tiles open their URL when the
 * network is available. Greying and highlighting each have an else branch that resets them,
 * because holders are recycled across positions.
 */
package ir.evridex.app.views.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import ir.evridex.app.R;
import ir.evridex.app.activity.IntroSubListActivity;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.DisableImageColor;
import ir.evridex.app.utility.SelectImageByServiceKey;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class MainBottomAdapter extends RecyclerView.Adapter<MainBottomAdapter.ViewHolder> {

    Context context;
    ArrayList items;


    // Provide a suitable constructor (depends on the kind of dataset)
    public MainBottomAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.x4, parent, false);
        return new ViewHolder(v, (Activity) context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModelMain model = (ModelMain) items.get(position);

        holder.title.setText(model.getText());
        // If the layout uses marquee ellipsizing, a TextView only scrolls it while selected, so
        // long titles can scroll instead of staying cut.
        holder.title.setSelected(true);


        // set Image
        if (Utils.isNotEmpty(model.getImageUrl())) {

            Glide.with(holder.icon).load(model.getImageUrl())
                    .placeholder(R.drawable.L2)
                    .error(R.drawable.L2)
                    .dontAnimate().into(holder.icon);
        } else {
            // Clearing first cancels any Glide load still pending from an earlier bind of this
            // recycled holder, which could otherwise finish later and replace the bundled icon.
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageResource(SelectImageByServiceKey.getServiceImage(model.getKey()));
        }


        // disable item by status inApp 2
        if (model.getStatusInApp() == 2) {
            // Both branches run on every bind, so an icon greyed for a disabled item is restored
            // when its holder is reused for an enabled one.
            DisableImageColor.grayOut(holder.icon);
        } else {
            DisableImageColor.restore(holder.icon);
        }


        // The lambda captures this bind's model, and setting it replaces the listener left from
        // the holder's previous position.
        holder.container.setOnClickListener(v -> {


            // Disabled tiles return before any analytics call, so their taps are not logged.
            if (model.getStatusInApp() == 2) {
                Alert.showMessage(context, model.getStatusInAppMessage());
                return;
            }


            FirebaseAnalytic.sendEvent(model.getAnalyticKey(), context);
            MyAnalyticsController.logServiceClick(context, model.getKey(), model.getAnalyticKey());

            // if category has child
            if (model.getItems().size() != 0) {

                // Children travel to IntroSubListActivity as a JSON string under "listItems", with
                // the tile title under "name".
                String jsonListItem = ModelMain.serializeArray(model.getItems());

                Intent intent = new Intent(context, IntroSubListActivity.class);
                intent.putExtra("listItems", jsonListItem);
                intent.putExtra("name", model.getText());


                context.startActivity(intent);
                ActivityAmination.animateOpen(context);


            } else {
                // An empty link hands the tile to OnClickMainController by key, passing 1 as the
                // last argument. A non-empty link opens through OpenExternalUrl with the model's
                // open options and injected script, or shows the offline bottom sheet, which needs
                // the context to be an AppCompatActivity.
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

        // Key 0 gets the highlight colour and background. Other keys get back the defaults
        // captured when the holder was created, since a recycled holder may still carry the
        // highlight.
        if (model.getKey() == 0) {
            holder.title.setTextColor(holder.getColor(R.color.F));
            holder.container.setBackgroundResource(R.drawable.Y);
        } else {
            holder.title.setTextColor(holder.defaultTitleColors);
            holder.container.setBackground(holder.defaultContainerBackground);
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
        public ImageView icon;
        public ConstraintLayout container;
        /**
         * Captured from the freshly inflated layout before any bind alters it, so they hold the
         * layout's own styling for the reset branch.
         */
        private final ColorStateList defaultTitleColors;
        private final Drawable defaultContainerBackground;

        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
            defaultTitleColors = title.getTextColors();
            defaultContainerBackground = container.getBackground();
        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            title = (TextView) findView(R.id.wh);
            icon = (ImageView) findView(R.id.P9);
            container = (ConstraintLayout) findView(R.id.p6);
        }

        /**
         * Resolves a colour resource id to an ARGB int through the item view's context.
         */
        public int getColor(int color) {
            return ContextCompat.getColor(itemView.getContext(), color);
        }
    }


}

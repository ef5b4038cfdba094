/*
 * Displays a horizontal row of banner images for a slider section, sizing each image from the
 * dialog width and the column count given by MainAdapter. Every bind resets the image's width and
 * height, loads its URL through Glide with no placeholder, and installs a click handler. The
 * handler logs the tap and then routes it: items with children open IntroSubListActivity, items
 * without a link go to OnClickMainController, and linked items open externally or show the offline
 * sheet. No disabled state is checked before routing.
 */
package ir.evridex.app.views.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.activity.IntroSubListActivity;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class MainSliderAdapter extends RecyclerView.Adapter<MainSliderAdapter.ViewHolder> {

    Context context;
    ArrayList items;
    /**
     * Only compared against 1: one column uses the full width, and any other value, including 0,
     * uses two thirds of it.
     */
    int columnCount;


    // Provide a suitable constructor (depends on the kind of dataset)
    public MainSliderAdapter(Context context, ArrayList items, int CountPerDeviceWidth) {
        this.context = context;
        this.items = items;
        this.columnCount = CountPerDeviceWidth;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.z4, parent, false);
        return new ViewHolder(v, (Activity) context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModelMain model = (ModelMain) items.get(position);

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Height wraps the loaded image, so only the width is fixed here.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Integer division runs before the multiply. For a dialog width of 1080, (1080 - 70) / 15
        // = 67, and the banner is 670 wide rather than the exact 673. With one column it is the
        // full 1010.
        if (columnCount != 1) params.width = (Utils.getDialogWidth(context) - 70) / 15 * 10;
        else params.width = Utils.getDialogWidth(context) - 70;
        // Setting the params back is what applies the new size to the recycled view.
        holder.image.setLayoutParams(params);

        Glide.with(holder.image).load(model.getImageUrl())
                .dontAnimate().into(holder.image);


        // There is no statusInApp check here, so every banner tap is logged and routed.
        holder.image.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent(model.getAnalyticKey(), context);
            MyAnalyticsController.logServiceClick(context, model.getKey(), model.getAnalyticKey());

            // if category has child
            if (model.getItems().size() != 0) {
                // Children are passed as a JSON string under "listItems", with the title under
                // "name".
                String jsonListItem = ModelMain.serializeArray(model.getItems());
                Intent intent = new Intent(context, IntroSubListActivity.class);
                intent.putExtra("listItems", jsonListItem);
                intent.putExtra("name", model.getText());
                context.startActivity(intent);
                ActivityAmination.animateOpen(context);
            } else {
                // An empty link dispatches by key; otherwise the link opens if the network is
                // available, or the offline sheet is shown on an AppCompatActivity context.
                if (model.getLink().equals("")) {
                    // check main OnClickMainController
                    OnClickMainController.dispatchMenuClick(model.getKey(), context, v, model, 1);
                } else {
                    // open link main
                    if (SharedPreferencesUtil.isNetworkAvailable(context))
                        OpenExternalUrl.openUrlWithExtra(context, model.getLink(), model.getModelOpenUrl(), model.getInjectedScript());
                    else InternetAlertBottomSheet.show((AppCompatActivity) context);
                }
            }

        });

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

        public ImageView image;

        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            image = (ImageView) findView(R.id.P9);
        }
    }


}

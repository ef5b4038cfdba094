/*
 * Renders quick-access shortcuts and routes taps to QuickAccessClick; each shortcut pairs a
 * sale-process model with a main menu entry found by its service key. On bind, the title and
 * description are parsed as HTML when non-empty and hidden when empty. The icon is loaded with
 * Glide from the menu entry's image URL, or taken from a local thumbnail. On tap, if the menu
 * entry forces a password and none is set, the set-password sheet opens instead. Otherwise
 * handleClick chooses between opening an activity and calling a web service.
 */
package ir.evridex.app.adapter.QuickAccess;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigSaleProcessQuickAccessModel;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.setPassword.ModelPassForSetPassword;
import ir.evridex.app.utility.BottomSheet.setPassword.SetPasswordAppBottomSheet;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.SelectImageByServiceKey;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.util.ArrayList;

public class QuickAccessAdapter extends RecyclerView.Adapter<QuickAccessAdapter.ViewHolder> {

    Context context;
    ArrayList items;
    String source;

    public QuickAccessAdapter(Context context, ArrayList items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ResultInquiryBtnConfigSaleProcessQuickAccessModel model = (ResultInquiryBtnConfigSaleProcessQuickAccessModel)items.get(position);
        // Any exception from the empty check or the HTML parse falls back to setting the raw
        // string; visibility then stays as the recycled row last had it.
        try {
            if(!model.getDescription().isEmpty()) {
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(Html.fromHtml(model.getDescription()));
            } else {
                holder.descriptionText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.descriptionText.setText(model.getDescription());
        }
        try {
            if(!model.getTitle().isEmpty()) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(Html.fromHtml(model.getTitle()));
            } else {
                holder.titleText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.titleText.setText(model.getTitle());
        }
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        holder.descriptionText.setSelected(true);
        final ModelMain main = OnClickMainController.findMenuByKey(model.getServiceKey(), context);
        // Menu entries of type "slider" never use the remote image, even when a URL is set.
        if (Utils.isNotEmpty(main.getImageUrl()) && !main.Type.equals("slider")) {
            Glide.with(holder.icon).load(main.getImageUrl())
                    .placeholder(R.drawable.service_placeholder).error(R.drawable.service_placeholder)
                    .dontAnimate()
                    .into(holder.icon);
        } else {
            // Clearing first cancels any Glide load still pending on this recycled view, which
            // could otherwise replace the local thumbnail when it finishes.
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageResource(SelectImageByServiceKey.getServiceThumbnail(main.getKey()));
        }
        // Appends a suffix to the entry's analytic key, e.g. "pay" becomes "payQuickAccess".
        main.setAnalyticKey(main.getAnalyticKey() + "QuickAccess");
        holder.container.setOnClickListener((v) -> {
            // The password check runs when the row is tapped, not at bind time, so a password set
            // later takes effect without rebinding.
            if (main.isPasswordForce() && !CheckFingerPrint.hasPassword(context)) {
                ModelPassForSetPassword password = new ModelPassForSetPassword(main.getKey(), main, model, source);
                SetPasswordAppBottomSheet.showWithModel((AppCompatActivity) context, password);
            } else {
                handleClick(context, main, model, source);
            }
        });
    }

    /**
     * Public and static, so it can run without an adapter instance. A uri takes precedence over a
     * webservice, and with neither nothing happens. startWithConfirmation checks
     * isNeedConfirmation again, so the webservice branch either shows the confirmation sheet or
     * dispatches directly.
     */
    public static void handleClick(Context context, ModelMain main, ResultInquiryBtnConfigSaleProcessQuickAccessModel model, String source) {
        QuickAccessClick click = new QuickAccessClick(context, main, model);
        if(model.getUri() != null) {
            if(model.isNeedConfirmation()) {
                click.startWithConfirmation();
            } else {
                click.openActivity();
                // When opened from the history screen, that screen is closed as well
                if(source.equals("History")) {
                    ((Activity)context).finish();
                }
            }
        }
        else if(model.getWebservice() != null) {
            click.startWithConfirmation();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = (Activity) context;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_access, parent, false);
        return new ViewHolder(view, activity);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    /**
     * A static nested class keeps no reference to the adapter; the activity argument is not
     * stored.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descriptionText;
        public LinearLayout container;
        public ImageView icon;

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            titleText = (TextView) findView(R.id.quick_access_title);
            descriptionText = (TextView) findView(R.id.quick_access_description);
            container = (LinearLayout) findView(R.id.quick_access_container);
            icon = (ImageView) findView(R.id.quick_access_icon);
        }
    }

}

/*
 * Shows bank services as image cards and opens a service's link on tap. Each bind loads the image
 * with Glide, hands the badge id and views to BadgeControler, sets the title, and puts a click
 * listener on the card. The click checks the network, picks an opening mode and passes the link to
 * OpenExternalUrl. Offline it shows the internet alert instead, which needs the constructor's
 * context to be an AppCompatActivity.
 */
package ir.evridex.app.adapter.BankVamDeposit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.model.BankAndVamAndDeposit.ServicesBankModel;
import ir.evridex.app.utility.BadgeControler.BadgeControler;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class BankServicesAdapter extends RecyclerView.Adapter<BankServicesAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rowLayout;
        public TextView titleText;
        public ImageView imageView;
        public TextView badgeView;
        public CardView cardView;

        private View findView(int i){return itemView.findViewById(i);}

        private void bindViews(){
            imageView = (ImageView) findView(R.id.L1);
            titleText = (TextView) findView(R.id.u3);
            cardView = (CardView) findView(R.id.K);
            badgeView = (TextView) findView(R.id.i);
            rowLayout = (ConstraintLayout) findView(R.id.rb);
        }

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();

        }
    }


    Context context;
    ArrayList items;


    public BankServicesAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final ServicesBankModel serviceSectionItemModel = (ServicesBankModel) this.items.get(i);
        // The same drawable is the placeholder while loading and the fallback when the load fails;
        // dontAnimate turns off Glide's transition when the image appears.
        Glide.with(viewHolder.imageView).load(serviceSectionItemModel.getImage()).placeholder(R.drawable.L2).error(R.drawable.L2).dontAnimate().into(viewHolder.imageView);
        BadgeControler.applyBadge(serviceSectionItemModel.getBadgeId(), viewHolder.rowLayout, viewHolder.badgeView, this.context);
        viewHolder.titleText.setText(serviceSectionItemModel.getTitle());
        // A TextView has to be selected for marquee ellipsizing to scroll, if the layout sets it.
        viewHolder.titleText.setSelected(true);
        viewHolder.cardView.setOnClickListener(view -> {
            String webViewMode;
            if (SharedPreferencesUtil.isNetworkAvailable(context)) {
                // Badge id 99 forces the "Chrome" mode and any other id uses the stored setting;
                // for example, an item with badge 3 opens in whatever "modelOpenUrlBankVamDeposit"
                // holds at tap time.
                if (serviceSectionItemModel.getBadgeId() != 99) {
                    webViewMode = SharedPreferencesUtil.readStringSetting(context, "modelOpenUrlBankVamDeposit");
                } else {
                    //باز کردن لینک در حالت پیش فرض مرورگر کروم
                    webViewMode = "Chrome";
                }
                OpenExternalUrl.openUrl(context, serviceSectionItemModel.getLink(), webViewMode);
            } else {
                InternetAlertBottomSheet.showAlert((AppCompatActivity) this.context);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself; the cast below requires
        // the context to be an Activity.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.R3, viewGroup, false);
        return new ViewHolder(view, (Activity) this.context);
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}

/*
 * Shows online bank systems as text rows that open a link on tap. Binding sets the title, passes
 * the badge id to BadgeControler together with the row and the value view, and puts the click
 * listener on the row itself. On a tap while online, badge 99 opens with the "Chrome" mode and
 * other badges with the stored mode. Offline, an internet alert is shown on the context cast to
 * AppCompatActivity.
 */
package ir.evridex.app.adapter.BankVamDeposit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.BankAndVamAndDeposit.SystemsBankModel;
import ir.evridex.app.utility.BadgeControler.BadgeControler;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class BankSystemsAdapter extends RecyclerView.Adapter<BankSystemsAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView valueText;
        public LinearLayout rowLayout;
        private View findView(int i){return itemView.findViewById(i);}

        private void bindViews() {
            titleText = (TextView) findView(R.id.di);
            valueText = (TextView) findView(R.id.i);
            rowLayout = (LinearLayout) findView(R.id.rb);
        }

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }
    }

    Context context;
    ArrayList items;

    public BankSystemsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final SystemsBankModel onlineServiceItemModel = (SystemsBankModel) this.items.get(i);
        viewHolder.titleText.setText(onlineServiceItemModel.getTitle());
        viewHolder.titleText.setSelected(true);
        // The value view is handed to BadgeControler as its target, so whatever it shows comes
        // from that call and not from the model, which this adapter never writes into it.
        BadgeControler.applyBadge(onlineServiceItemModel.getBadgeId(), viewHolder.rowLayout, viewHolder.valueText, this.context);

        viewHolder.rowLayout.setOnClickListener(view -> {
            String webViewMode;
            if (SharedPreferencesUtil.isNetworkAvailable(context)) {
                // The mode is chosen at tap time, not bind time, so a setting changed while the
                // list is open takes effect on the next tap.
                if (onlineServiceItemModel.getBadgeId() != 99) {
                    webViewMode = SharedPreferencesUtil.readStringSetting(context, "modelOpenUrlBankVamDeposit");
                } else {
                    //باز کردن لینک در حالت پیش فرض مرورگر کروم
                    webViewMode = "Chrome";
                }
                OpenExternalUrl.openUrl(context, onlineServiceItemModel.getLink(), webViewMode);
            } else {
                InternetAlertBottomSheet.showAlert((AppCompatActivity) this.context);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.U3, viewGroup, false);
        return new ViewHolder(view, (Activity) this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

}

/*
 * Shows a list of contact entries and acts on a tap according to each entry's type.
 * onBindViewHolder fills a row from a CallsBankModel and wires the row's click to handleContact.
 * handleContact opens a link through OpenExternalUrl when the network is up, or hands a number to
 * the dialer or an address to a mail app. The constructor's context is cast to Activity when
 * holders are created and to AppCompatActivity for the offline alert, so it has to be an activity.
 */
package ir.evridex.app.adapter.BankVamDeposit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.BankAndVamAndDeposit.CallsBankModel;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class BankCallsAdapter extends RecyclerView.Adapter<BankCallsAdapter.ViewHolder> {
    /**
     * Holds the row's views, looked up once when the holder is built so that binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView valueText;
        public ConstraintLayout rowLayout;
        public LinearLayout divider;
        public TextView titleText;
        public TextView iconText;
        private View findView(int i){return itemView.findViewById(i);}

        private void bindViews(){
            titleText = (TextView) findView(R.id.j2);
            valueText = (TextView) findView(R.id.M3);
            iconText = (TextView) findView(R.id.E9);
            divider = (LinearLayout) findView(R.id.W1);
            rowLayout = (ConstraintLayout) findView(R.id.rb);
        }

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }
    }

    Context context;
    ArrayList items;


    public BankCallsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Dispatches on the exact, case-sensitive type string; a type other than the four listed does
     * nothing.
     */
    private void handleContact(String typeContact, String value) {

        if (typeContact.equals("Link")) {
            // Offline, the link is not attempted and the internet alert bottom sheet is shown
            // instead.
            if (SharedPreferencesUtil.isNetworkAvailable(this.context)) {
                // The opening mode is read from the stored setting at tap time, so a changed
                // setting applies from the next tap.
                OpenExternalUrl.openUrl(this.context, value, SharedPreferencesUtil.readStringSetting(this.context, "modelOpenUrlBankVamDeposit"));
            } else {
                InternetAlertBottomSheet.showAlert((AppCompatActivity) context);
            }
        } else if (typeContact.equals("Ussd")) {
            try {
                // ACTION_DIAL only fills in the dialer and places no call; Uri.fromParts encodes
                // the value as the scheme-specific part, so a '#' in a code is escaped rather than
                // read as a fragment. A failure to start the dialer is ignored.
                this.context.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", value.toString(), null)));
            } catch (Exception unused) {
            }
        } else if (typeContact.equals("Email")) {
            try {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + value));
                intent.putExtra("android.intent.extra.EMAIL", value);
                // resolveActivity returns null when no installed app handles mailto, and then
                // nothing is started instead of startActivity throwing.
                if (intent.resolveActivity(this.context.getPackageManager()) != null) {
                    this.context.startActivity(intent);
                }
            } catch (Exception ignored) {
            }
        } else if (typeContact.equals("Call")) {
            try {
                this.context.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", value.toString(), null)));
            } catch (Exception unused3) {
            }
        }
    }


    @Override
     public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CallsBankModel bankCallItemModel = (CallsBankModel) this.items.get(i);
        // Picks the icon glyph by type; a type outside the four leaves the icon text as it was.
        if (bankCallItemModel.getType().equals("Link")) {
            viewHolder.iconText.setText("\ue94b");
        } else if (bankCallItemModel.getType().equals("Ussd")) {
            viewHolder.iconText.setText("\ue94e");
        } else if (bankCallItemModel.getType().equals("Email")) {
            viewHolder.iconText.setText("\ue94d");
        } else if (bankCallItemModel.getType().equals("Call")) {
            viewHolder.iconText.setText("\ue94c");
        }
        // Only the last row hides its divider; the else branch is needed because a recycled holder
        // may come from a row that had it hidden.
        if (i == this.items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        viewHolder.titleText.setText(bankCallItemModel.getTitle());
        viewHolder.valueText.setText(bankCallItemModel.getValue());
        viewHolder.rowLayout.setOnClickListener(view -> handleContact(bankCallItemModel.getType(), bankCallItemModel.getValue()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.T3, viewGroup, false);
        return new ViewHolder(view, (Activity) this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached with a null list.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}

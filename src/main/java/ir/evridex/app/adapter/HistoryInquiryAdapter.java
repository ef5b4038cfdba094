/*
 * Lists past inquiry transactions, each row showing two title/value pairs, a date, a time, an icon
 * and a status label. A transaction status of 1 gets the success background and colour, and any
 * other status gets the failure style. The icon comes from one of three sources chosen by the
 * item's image type. Tapping a row opens InquiryResultActivity for that transaction when a network
 * is available, and otherwise shows the no-internet bottom sheet. The context is cast to Activity
 * when holders are created and to AppCompatActivity when offline, so it must be an
 * AppCompatActivity.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.News.DataHistoryInquiryListModel;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import java.util.ArrayList;

public  class HistoryInquiryAdapter extends RecyclerView.Adapter<HistoryInquiryAdapter.ViewHolder> {

    Context context;
    ArrayList items;

    public HistoryInquiryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Picks the icon source from imageType. 0 uses the built-in L2 drawable. 1 treats image as a
     * numeric bank id, maps it to a bank name and then to a logo resource. 2 loads image as a URL
     * with L2 passed for both drawable arguments. Any other type leaves the ImageView untouched.
     * For type 1, a non-numeric image makes Integer.parseInt throw NumberFormatException during
     * binding.
     */
    private void setImage(int imageType, String image, ImageView imageView) {
        if (imageType == 0) {
            imageView.setImageResource(R.drawable.L2);
        } else if (imageType == 1) {
            imageView.setImageResource(BankControler.getBankLogo(BankControler.getBankName(Integer.parseInt(image))));
        } else if (imageType == 2) {
            Utils.loadImage(imageView, R.drawable.L2, R.drawable.L2, image);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        // Every element of the raw list must be a DataHistoryInquiryListModel, or the cast fails.
        DataHistoryInquiryListModel data = (DataHistoryInquiryListModel) items.get(i);


        // Only exactly 1 counts as success. A value of 0, 2 or anything else falls into the
        // failure branch with the K0 background and colour k.
        if (data.getServiceTransactionStatus() == 1) {
            holder.container.setBackgroundResource(R.drawable.N0);
            holder.statusText.setText("موفق");
            holder.statusText.setTextColor(holder.getColor(R.color.n));
        } else {
            holder.container.setBackgroundResource(R.drawable.K0);
            holder.statusText.setText("ناموفق");
            holder.statusText.setTextColor(holder.getColor(R.color.k));

        }

        holder.title1Text.setText(data.getTitle1());
        holder.title2Text.setText(data.getTitle2());
        holder.value1Text.setText(data.getValue1());
        holder.value2Text.setText(data.getValue2());
        holder.dateText.setText(data.getDate());
        holder.timeText.setText(data.getTime());
        // Called after the text fields, so a failing parse for type 1 happens after the texts are
        // already set.
        setImage(data.getImageType(), data.getImage(), holder.icon);

        // The network check runs at tap time, so a row bound while online still falls back to the
        // bottom sheet if the connection is later lost.
        holder.container.setOnClickListener(v -> {

            if (SharedPreferencesUtil.isNetworkAvailable(context)) {
                Intent intent = new Intent(context, InquiryResultActivity.class);
                // The result screen receives the literal "History" under ModelResponse and the
                // transaction id, rather than the row's displayed values.
                intent.putExtra("ModelResponse", "History");
                intent.putExtra("TransactionId", data.getServiceTransactionId());
                context.startActivity(intent);
            } else {
                // The cast requires the adapter's context to be an AppCompatActivity; any other
                // context throws ClassCastException here.
                InternetAlertBottomSheet.show((AppCompatActivity) context);
            }

        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i4, viewGroup, false);
        return new ViewHolder(view,(Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only recycled for the same position.
        return position;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title1Text, title2Text,value1Text, value2Text, dateText, timeText,labelText,statusText;
        public LinearLayout container;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            icon = (ImageView) findView(R.id.K1);
            title1Text = (TextView) findView(R.id.A3);
            title2Text = (TextView) findView(R.id.B3);
            value1Text = (TextView) findView(R.id.N3);
            value2Text = (TextView) findView(R.id.O3);
            dateText = (TextView) findView(R.id.f0);
            timeText = (TextView) findView(R.id.y3);
            labelText = (TextView) findView(R.id.q3);
            statusText = (TextView) findView(R.id.p3);
            container = (LinearLayout) findView(R.id.T1);
        }

        public int getColor(int resourceId) {
            return ContextCompat.getColor(itemView.getContext(), resourceId);
        }
    }

}

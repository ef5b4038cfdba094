/*
 * Binds TransactionModel rows into item_transaction cards for the transaction list. A row with
 * status "1000" is drawn as a section title showing its service name. Any other row is a card with
 * service name, description, time, a price with a plus/minus sign icon, a status colour for
 * statuses 1, 2 and 3, and a logo. Tapping a card opens InquiryResultActivity for that
 * transaction. getLastServiceName walks the same list to find the latest title row.
 */
package ir.evridex.app.views.transaction.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Transaction.TransactionModel;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor stores the caller's list reference as is; every element must be a
     * TransactionModel.
     */
    ArrayList transactions;
    /**
     * When true, binding a title row also saves its service name under WalletLastTitle in shared
     * preferences.
     */
    boolean showLogo;
    public final int
            VIEW_TYPE_SERVICE = 1,
            VIEW_TYPE_TRANSACTION = 2,
            VIEW_TYPE_HEADER = 3;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView logoImage;
        public TextView signText;
        public TextView priceText;
        public TextView timeText;
        public TextView descriptionText;
        public TextView serviceNameText;
        public LinearLayout detailLayout;
        public LinearLayout successLayout;
        public CardView cardView;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {
            // Bind views
            titleText = (TextView) findView(R.id.txtHeaderTitle);
            signText = (TextView) findView(R.id.txtSign);
            priceText = (TextView) findView(R.id.txtPrice);
            timeText = (TextView) findView(R.id.txtTime);
            serviceNameText = (TextView) findView(R.id.txtServiceName);
            descriptionText = (TextView) findView(R.id.txtDescription);
            successLayout = (LinearLayout) findView(R.id.statusLayout);
            detailLayout = (LinearLayout) findView(R.id.itemLayout);
            logoImage = (ImageView) findView(R.id.imgLogo);
            cardView = (CardView) findView(R.id.cardView);

        }

        /**
         * Resolves a colour resource through the row's own view context.
         */
        public int getColor(int colorId) {
            return ContextCompat.getColor(itemView.getContext(), colorId);
        }
    }

    public TransactionAdapter(Context contex, ArrayList transactions, boolean showLogo) {
        this.context = contex;
        this.transactions = transactions;
        this.showLogo = showLogo;
    }

    /**
     * Scans from the end of the list for the last title row (status "1000") that has a service
     * name. Returns an empty string when there is none or the list is empty.
     */
    public String getLastServiceName() {
        for (int i = transactions.size() - 1; i >= 0; i--) {
            TransactionModel item = (TransactionModel) transactions.get(i);

            if (item.getStatus().equals("1000") && item.getServiceName() != null) {
                return item.getServiceName();
            }
        }

        return "";
    }

    @Override
    public TransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction, viewGroup, false);

        // context must be an Activity, or this cast throws ClassCastException.
        return new TransactionAdapter.ViewHolder(view, (Activity) context);
    }

    @Override
    public void onBindViewHolder(final TransactionAdapter.ViewHolder viewHolder, final int position) {

        final TransactionModel transaction = (TransactionModel) transactions.get(position);
        LinearLayout detailLayout = (LinearLayout) viewHolder.detailLayout;
        TextView signText = (TextView) viewHolder.signText;
        TextView priceText = (TextView) viewHolder.priceText;
        TextView serviceNameText = (TextView) viewHolder.serviceNameText;
        TextView descriptionText = (TextView) viewHolder.descriptionText;
        TextView timeText = (TextView) viewHolder.timeText;

        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.slide_in);
        // The slide-in animation runs on every bind, including rebinds of the same row.
        detailLayout.startAnimation(animation);

        // Status "1000" marks a title row: the detail card and status layout are hidden, and only
        // the title text shows.
        if (transaction.getStatus().equals("1000")) {

            viewHolder.successLayout.setVisibility(View.GONE);
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.titleText.setVisibility(View.VISIBLE);

            if (transaction.getServiceName() != null) {
                // Each bound title row overwrites the saved value, so the stored name is the one
                // bound most recently, not necessarily the last one in the list.
                if (showLogo)
                    SharedPreferencesUtil.saveString(context, "WalletLastTitle", transaction.getServiceName());
                viewHolder.titleText.setText(transaction.getServiceName());

            }
        } else {


            viewHolder.successLayout.setVisibility(View.VISIBLE);
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.titleText.setVisibility(View.GONE);

            if (transaction.getServiceName() != null) {

                serviceNameText.setText(transaction.getServiceName());

            }

            if (transaction.getDescription() != null) {
                // An empty description hides the field, the same as a null one.
                if (transaction.getDescription().equals(""))
                    descriptionText.setVisibility(View.GONE);
                else
                    descriptionText.setText(transaction.getDescription());


            } else {
                descriptionText.setVisibility(View.GONE);

            }

            if (transaction.getTime() != null) {
                timeText.setText(transaction.getTime());
            }

            PorterDuffColorFilter filter;
            if (transaction.getServicePrice() != null) {
                // A price of exactly "0" shows the free label and hides the sign. Any other value
                // gets the toman suffix and is passed through convertTomanToRial.convert.
                if (transaction.getServicePrice().equals("0")) {
                    priceText.setText("رایگان");
                    signText.setVisibility(View.GONE);

                } else {
                    priceText.setText(convertTomanToRial.convert(context, transaction.getServicePrice() + " تومان"));
                }

            }


            // Only "-" and "+" change the sign icon and its colour: red for "-", green for "+".
            // Any other sign leaves the view as it was.
            if (transaction.getSign().equals("-")) {
                signText.setText("\ue9a6");
                signText.setTextColor(viewHolder.getColor(R.color.status_red));
            } else if (transaction.getSign().equals("+")) {
                signText.setText("\ue9a7");
                signText.setTextColor(viewHolder.getColor(R.color.status_green));
            }

            filter = new PorterDuffColorFilter(viewHolder.getColor(R.color.color_tint), PorterDuff.Mode.SRC_ATOP);

            // The status must be numeric text here, or Integer.parseInt throws
            // NumberFormatException. Statuses 1, 2 and 3 set the pending, success and failed card
            // colours; other values keep the card's current background.
            if (Integer.parseInt(transaction.getStatus()) == 1) {
                viewHolder.cardView.setCardBackgroundColor(viewHolder.getColor(R.color.status_pending));
                filter = new PorterDuffColorFilter(viewHolder.getColor(R.color.status_pending_tint), PorterDuff.Mode.SRC_ATOP);
            } else if (Integer.parseInt(transaction.getStatus()) == 2) {
                viewHolder.cardView.setCardBackgroundColor(viewHolder.getColor(R.color.status_success));
                filter = new PorterDuffColorFilter(viewHolder.getColor(R.color.status_success_tint), PorterDuff.Mode.SRC_ATOP);
            } else if (Integer.parseInt(transaction.getStatus()) == 3) {
                viewHolder.cardView.setCardBackgroundColor(viewHolder.getColor(R.color.status_failed));
                filter = new PorterDuffColorFilter(viewHolder.getColor(R.color.status_failed_tint), PorterDuff.Mode.SRC_ATOP);
                // Failed rows replace the price text set above with the failure label, so this
                // step must stay after the price step.
                signText.setVisibility(View.INVISIBLE);
                priceText.setText("ناموفق");
            }

            // A null logo leaves the image untouched, and an empty one uses the local icon for the
            // service id. Otherwise Glide loads the logo URL as a bitmap.
            if (transaction.getLogo() != null) {
                if (transaction.getLogo().isEmpty()) {
                    viewHolder.logoImage.setImageResource(BamanService.getStatusIcon(transaction.getServiceId()));
                } else {

                    Glide.with(context)
                            .asBitmap()
                            .load(transaction.getLogo())
                            .placeholder(R.drawable.placeholder_logo)
                            .error(R.drawable.placeholder_logo)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Convert bitmap to ensure it's mutable
                                    Bitmap mutableBitmap = Bitmap.createBitmap(
                                            resource.getWidth(),
                                            resource.getHeight(),
                                            Bitmap.Config.ARGB_8888
                                    );
                                    // The copy is drawn at 0,0 with a default Paint, so it matches
                                    // the source pixel for pixel before it is set on the row's
                                    // ImageView.
                                    Canvas canvas = new Canvas(mutableBitmap);
                                    canvas.drawBitmap(resource, 0, 0, new Paint());
                                    viewHolder.logoImage.setImageBitmap(mutableBitmap);
                                }

                                // Nothing is done here; the image view keeps the last bitmap set
                                // on it.
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });


                }
            }


        }

        // The selected state lets the service name scroll when its TextView uses marquee
        // ellipsizing.
        serviceNameText.setSelected(true);
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens in history mode with this row's transaction id and
                // service id.
                Intent intent = new Intent(context, InquiryResultActivity.class);
                intent.putExtra("ModelResponse", "History");
                intent.putExtra("TransactionId", transaction.getTransactionId());
                intent.putExtra("ServiceId", transaction.getServiceId());
                context.startActivity(intent);


            }

        });


    }


    @Override
    public int getItemCount() {
        return (transactions == null) ? 0 : transactions.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // With the position as view type, a holder is reused only for the same position, so view
        // state left by a bind cannot carry over to a different row.
        return pos;
    }


}

/*
 * Lists charities with their name, website text and logo, and opens CharityActivity for the one
 * that is tapped. A tap waits 150 ms on a Handler, then logs an analytics event, packs the
 * charity's fields into intent extras and starts the activity with a shared-element transition
 * from the tapped row. Logos load through Utils.loadImage, with the same drawable resource passed
 * twice before the logo URL. The context must be an Activity, because both holder creation and the
 * transition cast it.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.CharityActivity;
import ir.evridex.app.api.NewVersion.Models.Charity.CharityListModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Utils;

import java.util.ArrayList;

public class CharityListAdapter extends RecyclerView.Adapter<CharityListAdapter.ViewHolder> {
    Context context;
    ArrayList items;

    public CharityListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final CharityListModel item = (CharityListModel) items.get(position);

        holder.nameText.setText(item.getName());

        holder.urlText.setText(item.getWebSiteUrl());


        Drawable drawable = new ColorDrawable(Color.RED);

        Utils.loadImage(holder.logoImage, R.drawable.L2, R.drawable.L2, item.getLogo());

        holder.container.setOnClickListener(view -> {
            // Handler() with no looper binds to the current thread's looper, which is the main
            // thread in a click listener, so the launch runs on the UI thread 150 ms after the
            // tap.
            new Handler().postDelayed(() -> {

                FirebaseAnalytic.sendEvent("Item_CharityList", context);

                Intent intent = new Intent(context, CharityActivity.class);
                intent.putExtra("Title", item.getName());
                intent.putExtra("Id", item.getID());
                // The website URL travels under the key Description and the payment URL under
                // link; these keys must match what the receiving activity reads.
                intent.putExtra("Description", item.getWebSiteUrl());
                intent.putExtra("Image", item.getLogo());
                intent.putExtra("link", item.getPaymentUrl());
                intent.putExtra("adsLink", item.getAdsLink());
                intent.putExtra("adsImage", item.getAdsImage());
                intent.putExtra("ModelOpenUrl", item.getModelOpenUrl());

                // The row container is the shared element, matched by the transition name layout.
                // The target activity has to give its element the same name for the animation to
                // run.
                Pair[] pairs = new Pair[]{
                        new Pair<View, String>(holder.container, "layout")
                };

                // makeSceneTransitionAnimation needs an Activity, so this cast throws unless the
                // adapter was built with one.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, pairs);

                context.startActivity(intent, options.toBundle());
            }, 150);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Y3, parent, false);

        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public ImageView logoImage;

        public TextView nameText, urlText;

        public ViewHolder(View itemView, final Activity context) {
            super(itemView);


            bindViews();


        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            logoImage = (ImageView) findView(R.id.P9);
            nameText = (TextView) findView(R.id.di);
            urlText = (TextView) findView(R.id.J7);
            container = (LinearLayout) findView(R.id.rb);

        }
    }
}

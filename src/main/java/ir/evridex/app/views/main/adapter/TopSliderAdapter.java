/*
 * Supplies the pages of the main screen's top ViewPager2. Items with key 2001 or 2002 show a card
 * stack driven by a new CheckCard or VamCard stored on MainActivity, so that activity field refers
 * to the controller from the latest bind of that key. Other keys show a banner image. Every page's
 * image gets the same logging and routing click handler used by the other main adapters. The
 * refresher runnable appends the current items to the list again and rebinds, which grows the page
 * count.
 */
package ir.evridex.app.views.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.yuyakaido.android.cardstackview.CardStackView;

import ir.evridex.app.R;
import ir.evridex.app.activity.IntroSubListActivity;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.CheckCard;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.main.init.VamCard;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.List;

public class TopSliderAdapter extends RecyclerView.Adapter<TopSliderAdapter.SliderViewholder> {

    Context context;
    /**
     * Must be non-null, because getItemCount reads its size without a null check.
     */
    private List items;
    private ViewPager2 pager;
    MainActivity activity;

    /**
     * For a list that supports addAll on itself, such as ArrayList, pages A, B, C become A, B, C,
     * A, B, C, so each run doubles the count. notifyDataSetChanged then rebinds every page.
     */
    private Runnable refresher = new Runnable() {
        @Override
        public void run() {
            items.addAll(items);
            notifyDataSetChanged();

        }
    };

    public TopSliderAdapter(Context context, List items, ViewPager2 pager, MainActivity activity) {
        this.context = context;
        this.items = items;
        this.pager = pager;
        this.activity = activity;
    }

    @Override
    public SliderViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.X4, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewholder holder, int position) {
        ModelMain model = (ModelMain) items.get(position);

        // Each bind of this page builds a new CheckCard and replaces activity.checkCard, so the
        // activity drives the stack and recycler of the holder most recently bound for key 2001.
        if (model.getKey() == 2001) {

            // Visibility is set both ways in every branch because a recycled holder may have shown
            // the other layout last.
            holder.cardContainer.setVisibility(View.VISIBLE);
            holder.imageCard.setVisibility(View.GONE);

            activity.checkCard = new CheckCard(activity);
            activity.checkCard.setupCards(holder.cardStack, holder.cardRecycler);

        } else if (model.getKey() == 2002) {

            holder.cardContainer.setVisibility(View.VISIBLE);
            holder.imageCard.setVisibility(View.GONE);

            // Same pattern for key 2002: the newest VamCard replaces activity.vamCard and takes
            // over this holder's views.
            activity.vamCard = new VamCard(activity);
            activity.vamCard.setupCards(holder.cardStack, holder.cardRecycler);

        } else {

            // Regular pages hide the card area and load their banner with the same drawable used
            // as placeholder and error image.
            holder.cardContainer.setVisibility(View.GONE);
            holder.imageCard.setVisibility(View.VISIBLE);

            Glide.with(holder.image).load(model.getImageUrl())
                    .placeholder(R.drawable.M2)
                    .error(R.drawable.M2)
                    .dontAnimate().into(holder.image);

        }

        // The handler is attached for every key, including card pages whose image card is hidden.
        holder.image.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent(model.getAnalyticKey(), context);
            MyAnalyticsController.logServiceClick(context, model.getKey(), model.getAnalyticKey());

            // if category has child
            if (model.getItems().size() != 0) {
                String jsonListItem = ModelMain.serializeArray(model.getItems());
                Intent intent = new Intent(context, IntroSubListActivity.class);
                intent.putExtra("listItems", jsonListItem);
                intent.putExtra("name", model.getText());
                context.startActivity(intent);
                ActivityAmination.animateOpen(context);
            } else {
                // Leaf pages dispatch by key when the link is empty, and otherwise open the link
                // or show the offline sheet.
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
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; the views are
     * looked up once per inflated page.
     */
    class SliderViewholder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout cardContainer;
        public CardStackView cardStack;
        public RecyclerView cardRecycler;
        public CardView imageCard;

        public SliderViewholder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ha);
            cardContainer = (LinearLayout) itemView.findViewById(R.id.s6);
            cardStack = (CardStackView) itemView.findViewById(R.id.w6);
            cardRecycler = (RecyclerView) itemView.findViewById(R.id.Mf);
            imageCard = (CardView) itemView.findViewById(R.id.q6);
        }
    }


}

/*
 * Adapts a list of news items to RecyclerView rows. Every row inflates the same layout holding two
 * alternative sections. The item at position 0 uses the primary section and every other item uses
 * the alternate one. setItems replaces the whole list and redraws it, while addItems appends a
 * page and announces only the inserted range. Tapping a row opens the item's link through
 * OpenExternalUrl in "ChromeTab" mode, and the share button shares the title and link.
 */
package ir.evridex.app.views.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Items.ItemsNewsModel;
import ir.evridex.app.utility.JalaliToRelativeTime;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * A raw list: every element must be an ItemsNewsModel, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private List items = new ArrayList<>();

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.E4, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        holder.bind((ItemsNewsModel) items.get(position) , position);
    }

    /**
     * The passed list is kept by reference and later appended to by addItems, so callers must hand
     * over a mutable list they no longer modify.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List newItems) {
        items.addAll(newItems);
        // Start index is the old size. Example: 10 items plus a page of 9 gives size 19, start 19
        // - 9 = 10, count 9, so rows 10 to 18 are announced as inserted.
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
    }

    /**
     * Holds the views of both row variants, looked up once when the holder is created.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextAlt;
        TextView dateTextAlt;
        ImageView imageAlt;
        ImageView shareButtonAlt;
        TextView dateText;
        TextView titleText;
        ImageView image;
        ImageView shareButton;
        LinearLayout linkLayout;
        LinearLayout linkLayoutAlt;

        public NewsViewHolder(View itemView) {
            super(itemView);

            titleTextAlt = itemView.findViewById(R.id.Dd);
            dateTextAlt = itemView.findViewById(R.id.zd);
            imageAlt = itemView.findViewById(R.id.Bd);
            shareButtonAlt = itemView.findViewById(R.id.Ig);
            titleText = itemView.findViewById(R.id.Ed);
            dateText = itemView.findViewById(R.id.Ad);
            image = itemView.findViewById(R.id.Cd);
            shareButton = itemView.findViewById(R.id.Jg);
            linkLayout = itemView.findViewById(R.id.U1);
            linkLayoutAlt = itemView.findViewById(R.id.T1);

        }

        public void bind(ItemsNewsModel item , int index) {
            // Holders are recycled across positions, so both branches set the visibility of both
            // sections. Otherwise a holder reused at another position could keep the wrong variant
            // showing.
            if(index==0){
                linkLayoutAlt.setVisibility(View.GONE);
                linkLayout.setVisibility(View.VISIBLE);
                titleText.setText(item.getTitle());
                // The raw date is trimmed before JalaliToRelativeTime.timeAgo turns it into
                // relative-time text.
                dateText.setText(JalaliToRelativeTime.timeAgo(item.getDate().trim()));
                Glide.with(itemView.getContext()).load(item.getImg().getOrigin()).into(image);
            }else{
                linkLayoutAlt.setVisibility(View.VISIBLE);
                linkLayout.setVisibility(View.GONE);
                titleTextAlt.setText(item.getTitle());
                dateTextAlt.setText(JalaliToRelativeTime.timeAgo(item.getDate().trim()));
                Glide.with(itemView.getContext()).load(item.getImg().getOrigin()).into(imageAlt);
            }

            // Listeners are set on both sections whichever one is visible. Each bind replaces the
            // previous listeners, so taps always act on the current item.
            linkLayoutAlt.setOnClickListener(v -> {
                OpenExternalUrl.openUrl(itemView.getContext(),item.getLink(),"ChromeTab");
            });

            linkLayout.setOnClickListener(v -> {
                OpenExternalUrl.openUrl(itemView.getContext(),item.getLink(),"ChromeTab");
            });

            shareButtonAlt.setOnClickListener(v -> {
                // The shared text is the title, a newline, then the link.
                Utils.shareText(item.getTitle()+"\n"+item.getLink(),true,itemView.getContext());
            });
            shareButton.setOnClickListener(v -> {
                Utils.shareText(item.getTitle()+"\n"+item.getLink(),true,itemView.getContext());
            });
        }
    }
}

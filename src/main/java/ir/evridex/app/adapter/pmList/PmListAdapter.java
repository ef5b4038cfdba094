/*
 * Renders stored notification messages, each with an optional image, optional link text, title,
 * optional description and date. Read or unread state comes from PmIdControlerFromStorage. Binding
 * a row marks its id as seen, so a message shows as unread the first time it is bound and as read
 * on later binds. Tapping the link text sends an analytics event and then acts on the message's
 * click type: "1" opens Url as an external link, "2" starts the activity whose class name is in
 * Url, and "3" opens the main-menu item whose numeric key is in Url.
 */
package ir.evridex.app.adapter.pmList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.model.PmListModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class PmListAdapter extends RecyclerView.Adapter<PmListAdapter.ViewHolder> {

    Context context;
    ArrayList items;

    /**
     * Click-type codes, compared as strings against the message's ClickType.
     */
    String clickTypeUrl = "1";
    String clickTypeActivity = "2";
    String clickTypeMain = "3";

    public PmListAdapter(Context context, ArrayList Items) {
        this.context = context;
        this.items = Items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.G4, parent, false);
        return new ViewHolder(v, (Activity) context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PmListModel message =(PmListModel) items.get(position);

        // An empty image URL hides the whole image card. Each branch sets visibility explicitly,
        // because recycled rows keep the state of the message they last showed.
        if(message.getImageUrl().equals("")){
            holder.card.setVisibility(View.GONE);
        }else {
            holder.card.setVisibility(View.VISIBLE);
            // dontAnimate turns off Glide's transition, so a recycled row does not fade between
            // images.
            Glide.with(context).load(message.getImageUrl()).dontAnimate().into(holder.image);
        }

        if(message.getUrlText().equals("")){
            holder.urlText.setVisibility(View.GONE);
        }else {
            holder.urlText.setVisibility(View.VISIBLE);

            holder.urlText.setText(message.getUrlText());

            // The listener is attached only when the link text is visible. A row that hides the
            // link keeps its old listener, but the hidden view cannot be tapped.
            holder.urlText.setOnClickListener(v -> {

                FirebaseAnalytic.sendEvent("Item_Pm", context);

                // The three checks are independent; a code can match at most one of them, and any
                // other code does nothing after the analytics event.
                if (message.getClickType() != null) {
                    if (message.getClickType().equals(clickTypeUrl)) {
                        openExternalLink(message);
                    }
                    if (message.getClickType().equals(clickTypeMain)) {
                        openMainPage(message);
                    }
                    if (message.getClickType().equals(clickTypeActivity)) {
                        openActivity(message);
                    }
                }
            });
        }

        // The check runs before saveId at the end of this method, which is what makes a new
        // message look unread. For example, id 42 is not yet stored, so it gets the visible status
        // icon and the g0 background, and it is then saved; the next time it is bound it gets the
        // white background and the other glyph.
        if(PmIdControlerFromStorage.containsId(message.getNotificationId(), context)){
            holder.statusIcon.setVisibility(View.GONE);
            holder.iconText.setText("\ue911");
            holder.background.setBackgroundColor(Color.WHITE);
        }else {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.iconText.setText("\ue90b");
            holder.background.setBackgroundResource(R.drawable.g0);
        }

        holder.titleText.setText(message.getTitle());

        if(message.getDescription().equals("")){
            holder.descriptionText.setVisibility(View.GONE);
        }else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(message.getDescription());
        }

        holder.dateText.setText(message.getCreateDate());

        // Marks the message as seen every time it is bound. Each call reads, and for a new id also
        // rewrites, the stored id list.
        PmIdControlerFromStorage.saveId(message.getNotificationId(), context);
    }

    /**
     * If Url is not an integer, or the menu lookup throws or finds nothing, mainModel stays null
     * and the tap does nothing. The second parseInt cannot fail, because the first one succeeded.
     */
    private void openMainPage(PmListModel message) {
        ModelMain mainModel = null;
        try {
            mainModel = OnClickMainController.findMenuByKey(Integer.parseInt(message.getUrl()), context);
        }catch (Exception e){}

        if(mainModel != null) {
            OnClickMainController.dispatchMenuClick(Integer.parseInt(message.getUrl()), context, null, mainModel, 0);
        }
    }

    private void openExternalLink(PmListModel message) {
        if (Internet.isNetworkAvailable(false)) {

            // Saves the id again; it is normally already stored from binding, and saveId ignores
            // duplicates.
            PmIdControlerFromStorage.saveId(message.getNotificationId(), context);

            OpenExternalUrl.openUrl(context, message.getUrl(), message.getModelOpenUrl());

        } else {
            InternetAlertBottomSheet.show(((AppCompatActivity) context));
        }
    }

    /**
     * Url must hold a fully qualified activity class name. An unknown class or a failed start is
     * caught and ignored.
     */
    private void openActivity(PmListModel message) {
        try {
            Intent i = new Intent(context, Class.forName(message.getUrl()));
            context.startActivity(i);
        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView statusIcon,image;
        public TextView iconText, titleText,urlText, descriptionText, dateText;

        public ConstraintLayout background;

        public CardView card;


        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int v) {
            return itemView.findViewById(v);
        }

        private void bindViews(){

            statusIcon=(ImageView) findView(R.id.De);

            image=(ImageView) findView(R.id.P9);

            iconText=(TextView) findView(R.id.E9);

            urlText=(TextView) findView(R.id.Kc);

            dateText=(TextView) findView(R.id.y7);

            titleText=(TextView) findView(R.id.di);

            descriptionText=(TextView) findView(R.id.J7);

            background =(ConstraintLayout) findView(R.id.rb);

            card=(CardView) findView(R.id.ua);

        }

    }
}

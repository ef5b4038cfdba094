/*
 * Binds the result list of a MessagesModel to rows whose view type is each message's layout type.
 * Type 2 gets a full card with title, texts, optional image, optional voice clip and an action
 * link. Any other type gets a layout where only the date is filled in. Tapping the action link
 * sends the message through the app's notification-click path when the network is up, or shows an
 * internet alert otherwise. One VoicePlayerManager is shared by all rows, and recycling any row
 * releases it.
 */
package ir.evridex.app.views.messageBox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.adapter.pmList.PmIdControlerFromStorage;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.FireBase.CloudMessag.NotifcationControler;
import ir.evridex.app.services.FireBase.CloudMessag.ParsIntentNotif;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.VoicePlayerManager;
import ir.evridex.app.views.messageBox.models.messages.MessagesModel;
import ir.evridex.app.views.messageBox.models.messages.Result;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    /**
     * Its result list is read directly for count, view type and binding, so changes to it must be
     * followed by an adapter notify.
     */
    private final MessagesModel messages;
    Context context;
    /**
     * Picks which glyph type-2 rows show in iconText: 0, 1 and 2 each set a different one, and any
     * other value leaves the view's text as is.
     */
    int iconStyle;
    VoicePlayerManager voicePlayer;

    public MessageAdapter(Context context, VoicePlayerManager voicePlayer, MessagesModel messagesModel, int iconStyle) {
        this.context = context;
        this.messages = messagesModel;
        this.iconStyle = iconStyle;
        this.voicePlayer = voicePlayer;
    }

    /**
     * The cast in the offline branch requires the context to be an AppCompatActivity, or it throws
     * ClassCastException.
     */
    private void handleMessageClick(Result result) {
        if (Internet.isNetworkAvailable(false)) {
            FirebaseAnalytic.sendEvent("click_button_message", this.context);
            // The message's id is saved first, then a ParsIntentNotif is built from its fields.
            // The instance is not kept; only its construction happens before
            // handleNotificationClick runs.
            PmIdControlerFromStorage.saveId(result.getUserFireBaseNotificationId(), this.context);
            new ParsIntentNotif(this.context, result.title, result.primaryText, result.imageUrl, String.valueOf(result.type),
                    result.getValue(), null, result.getSendDate(), String.valueOf(result.getUserFireBaseNotificationId()));
            new NotifcationControler().handleNotificationClick(this.context);
            return;
        }
        InternetAlertBottomSheet.show((AppCompatActivity) this.context);
    }


    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Messages of layout type 2 get the full card; every other type falls through to the date
        // alone.
        Result message = this.messages.result.get(position);
        if (message.getLayoutType() == 2) {
            // Read status 0 or 1 shows the unread marker; any other value hides it.
            if (message.getReadStatus() == 0 || message.getReadStatus() == 1) {
                holder.unreadIcon.setVisibility(View.VISIBLE);
            } else {
                holder.unreadIcon.setVisibility(View.GONE);
            }
            holder.titleText.setEnabled(true);
            // Setting the title selected lets a marquee-style TextView scroll a long title.
            holder.titleText.setSelected(true);
            holder.titleText.setText(message.title);
            holder.primaryText.setText(message.primaryText);
            holder.sendDateText.setText(message.sendDate);
            // secondaryText, typeText, imageUrl and voiceUrl must be non-null, since isEmpty on
            // null throws; an empty string hides the matching view.
            if (message.secondaryText.isEmpty()) {
                holder.secondaryText.setVisibility(View.GONE);
            } else {
                holder.secondaryText.setVisibility(View.VISIBLE);
                holder.secondaryText.setText(message.secondaryText);
            }
            if (message.typeText.isEmpty()) {
                holder.typeText.setVisibility(View.GONE);
            } else {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(message.typeText);
                holder.typeText.setOnClickListener(v -> {
                    // This event is sent on every tap, but the message is opened only when its
                    // type is not 0.
                    FirebaseAnalytic.sendEvent("click_button_message", this.context);
                    if (message.getType() != 0) {
                        handleMessageClick(message);
                    }
                });
            }
            if (message.imageUrl.isEmpty()) {
                holder.imageCard.setVisibility(View.GONE);
            } else {
                holder.imageCard.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(message.imageUrl).error(R.drawable.W2).into(holder.imageView);
            }
            if (message.voiceUrl.isEmpty()) {
                holder.voiceLayout.setVisibility(View.GONE);
            } else {
                holder.voiceLayout.setVisibility(View.VISIBLE);
                // The play listener is replaced on each bind, so a reused row always plays its
                // current message's clip with its own seek bar and duration text.
                holder.playButton.setOnClickListener(v -> this.voicePlayer.play(message.voiceUrl, holder.voiceSeekBar, holder.voiceDurationText, holder.playButton));
            }
            // Each case returns, so type-2 rows never reach the date line below.
            switch (this.iconStyle) {
                case 0:
                    holder.iconText.setText("\ue9eb");
                    return;
                case 1:
                    holder.iconText.setText("\ue9ea");
                    return;
                case 2:
                    holder.iconText.setText("\ue9ec");
                    return;
                default:
                    return;
            }
        }
        // Non-type-2 rows only fill dateText, from getSendDate rather than the sendDate field used
        // above.
        holder.dateText.setText(message.getSendDate());
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType equals the message's layout type from getItemViewType: 2 inflates the full card
        // layout, anything else the other layout.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.A4, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.B4, parent, false);
        }
        return new MessageViewHolder(view);
    }


    @Override
    public void onViewRecycled(MessageViewHolder holder) {
        super.onViewRecycled(holder);
        // The player is shared, so recycling any row releases it, even while a clip from another
        // visible row is playing.
        this.voicePlayer.release();
    }

    @Override
    public int getItemCount() {
        return this.messages.result.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.messages.result.get(position).getLayoutType();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView primaryText;
        TextView iconText;
        TextView voiceDurationText;
        TextView secondaryText;
        TextView typeText;
        TextView titleText;
        ImageView playButton;
        SeekBar voiceSeekBar;
        CardView imageCard;
        ImageView imageView;
        LinearLayout voiceLayout;
        MotionLayout motionLayout;
        ImageView icon;
        ImageView unreadIcon;
        TextView sendDateText;

        /**
         * All views are looked up for both layouts; findViewById returns null for any id missing
         * from the inflated layout, so only the views a layout type is bound with need to exist in
         * it.
         */
        MessageViewHolder(View itemView) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.t7);
            this.primaryText = (TextView) itemView.findViewById(R.id.K7);
            this.iconText = (TextView) itemView.findViewById(R.id.E9);
            this.voiceDurationText = (TextView) itemView.findViewById(R.id.gl);
            this.playButton = (ImageView) itemView.findViewById(R.id.ye);
            this.voiceSeekBar = (SeekBar) itemView.findViewById(R.id.fl);
            this.secondaryText = (TextView) itemView.findViewById(R.id.S7);
            this.imageCard = (CardView) itemView.findViewById(R.id.qa);
            this.imageView = (ImageView) itemView.findViewById(R.id.ra);
            this.typeText = (TextView) itemView.findViewById(R.id.Kc);
            this.voiceLayout = (LinearLayout) itemView.findViewById(R.id.el);
            this.titleText = (TextView) itemView.findViewById(R.id.di);
            this.motionLayout = (MotionLayout) itemView.findViewById(R.id.V6);
            this.icon = (ImageView) itemView.findViewById(R.id.t4);
            this.unreadIcon = (ImageView) itemView.findViewById(R.id.De);
            this.sendDateText = (TextView) itemView.findViewById(R.id.y7);
        }
    }
}

// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview): a RecyclerView whose front
// card is swiped away by dragging it (or by swipe()), in the directions its CardStackLayoutManager
// allows; the listener hears the dragging and the swipe and moves the items itself.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    private ItemTouchHelper touchHelper;

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (touchHelper != null) touchHelper.attachToRecyclerView(null);
        if (layout instanceof CardStackLayoutManager) {
            touchHelper = new ItemTouchHelper(new SwipeCallback((CardStackLayoutManager) layout));
            touchHelper.attachToRecyclerView(this);
        }
    }

    private CardStackListener listener() {
        return getLayoutManager() instanceof CardStackLayoutManager ? ((CardStackLayoutManager) getLayoutManager()).getCardStackListener() : null;
    }

    /** Swipes the front card away to the first allowed direction. */
    public void swipe() {
        // No animation runs and the front view is not moved; only onCardSwiped is called. The
        // library animates the front card off the screen before it reports the swipe.
        CardStackListener l = listener();
        if (l != null && getAdapter() != null && getAdapter().getItemCount() > 0)
            l.onCardSwiped(((CardStackLayoutManager) getLayoutManager()).getDirections().get(0));
    }

    /** Brings the last swiped card back; the items are the listener's, so only the listener is told. */
    public void rewind() {
        CardStackListener l = listener();
        if (l != null && getAdapter() != null && getAdapter().getItemCount() > 0) l.onCardRewound();
    }

    private static Direction direction(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) return dx < 0 ? Direction.Left : Direction.Right;
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private static final class SwipeCallback extends ItemTouchHelper.Callback {
        private final CardStackLayoutManager manager;

        SwipeCallback(CardStackLayoutManager manager) {
            this.manager = manager;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView rv, @NonNull ViewHolder holder) {
            if (holder.getBindingAdapterPosition() != 0) return 0;
            int flags = 0;
            if (manager.allows(Direction.Left)) flags |= ItemTouchHelper.LEFT;
            if (manager.allows(Direction.Right)) flags |= ItemTouchHelper.RIGHT;
            if (manager.allows(Direction.Top)) flags |= ItemTouchHelper.UP;
            if (manager.allows(Direction.Bottom)) flags |= ItemTouchHelper.DOWN;
            return makeMovementFlags(0, flags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder a, @NonNull ViewHolder b) {
            return false;
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull ViewHolder holder,
                                float dx, float dy, int actionState, boolean active) {
            super.onChildDraw(c, rv, holder, dx, dy, actionState, active);
            if (active && manager.getCardStackListener() != null && (dx != 0 || dy != 0)) {
                float ratio = Math.min(1f, Math.max(Math.abs(dx), Math.abs(dy)) / Math.max(1, rv.getWidth() / 2f));
                manager.getCardStackListener().onCardDragging(direction(dx, dy), ratio);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView rv, @NonNull ViewHolder holder) {
            super.clearView(rv, holder);
            if (manager.getCardStackListener() != null && holder.getBindingAdapterPosition() == 0)
                manager.getCardStackListener().onCardCanceled();
        }

        @Override
        public void onSwiped(@NonNull ViewHolder holder, int swipeDir) {
            CardStackListener l = manager.getCardStackListener();
            Direction d = swipeDir == ItemTouchHelper.LEFT ? Direction.Left : swipeDir == ItemTouchHelper.RIGHT
                    ? Direction.Right : swipeDir == ItemTouchHelper.UP ? Direction.Top : Direction.Bottom;
            if (l != null) {
                l.onCardDisappeared(holder.itemView, 0);
                l.onCardSwiped(d);
            }
            holder.itemView.setTranslationX(0);
            holder.itemView.setTranslationY(0);
        }
    }
}

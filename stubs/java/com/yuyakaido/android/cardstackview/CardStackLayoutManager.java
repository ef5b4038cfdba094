// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview): lays the adapter's first
// items out as a stack, item 0 in front and each next one smaller by the scale interval, shown
// towards the stackFrom side; it keeps the swipe directions and the listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f, scaleInterval = 0.95f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true, canScrollVertical = true;
    private View topView;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public CardStackListener getCardStackListener() { return listener; }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setScaleInterval(float interval) {
        scaleInterval = interval;
        requestLayout();
    }

    public void setDirections(List<Direction> directions) { this.directions = directions; }

    public List<Direction> getDirections() { return directions; }

    public void setCanScrollHorizontal(boolean can) { canScrollHorizontal = can; }

    public void setCanScrollVertical(boolean can) { canScrollVertical = can; }

    /** Whether a swipe that way is taken. */
    boolean allows(Direction d) {
        boolean horizontal = d == Direction.Left || d == Direction.Right;
        return directions.contains(d) && (horizontal ? canScrollHorizontal : canScrollVertical);
    }

    /**
     * Always 0 here, because this stub never moves past a swiped card and onCardAppeared likewise
     * always gets 0. The library returns the position of the current front card, which goes up by
     * one with each swipe.
     */
    public int getTopPosition() { return 0; }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        View oldTop = topView;
        detachAndScrapAttachedViews(recycler);
        topView = null;
        int count = Math.min(state.getItemCount(), visibleCount);
        float density = recyclerDensity();
        for (int i = count - 1; i >= 0; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
            layoutDecorated(view, left, getPaddingTop(), left + w, getPaddingTop() + h);
            float scale = (float) Math.pow(scaleInterval, i);
            view.setScaleX(scale);
            view.setScaleY(scale);
            float shift = i * translationInterval * density;
            view.setTranslationX(stackFrom == StackFrom.Left ? -shift : stackFrom == StackFrom.Right ? shift : 0);
            view.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0);
            if (i == 0) topView = view;
        }
        if (topView != null && topView != oldTop && listener != null) listener.onCardAppeared(topView, 0);
    }

    private float recyclerDensity() {
        return getChildCount() > 0 ? getChildAt(0).getResources().getDisplayMetrics().density : 1f;
    }
}

/*
 * Stand-in for the card slider library (com.ramotion.cardslider), which no registry here serves.
 * Only the members that the app calls: the cards lie in a row with the active card at
 * activeCardLeft, and the view updater named in the layout styles each card from its place.
 */
package com.ramotion.cardslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardSliderLayoutManager extends RecyclerView.LayoutManager {

    private final int activeCardLeft;
    private final int cardWidth;
    private final DefaultViewUpdater viewUpdater;
    private int scrollX;

    /** Built by RecyclerView from the layout's app:layoutManager. */
    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardSlider, defStyleAttr, defStyleRes);
        final float density = context.getResources().getDisplayMetrics().density;
        activeCardLeft = a.getDimensionPixelSize(R.styleable.CardSlider_activeCardLeft, (int) (50 * density));
        cardWidth = a.getDimensionPixelSize(R.styleable.CardSlider_cardWidth, (int) (148 * density));
        final String updater = a.getString(R.styleable.CardSlider_viewUpdater);
        a.recycle();
        try {
            viewUpdater = updater == null ? new DefaultViewUpdater()
                    : (DefaultViewUpdater) Class.forName(updater).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create view updater " + updater, e);
        }
        viewUpdater.layoutManager = this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(cardWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollX = Math.max(0, Math.min(scrollX, maxScroll(state.getItemCount())));
        fill(recycler, state.getItemCount());
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int before = scrollX;
        scrollX = Math.max(0, Math.min(scrollX + dx, maxScroll(state.getItemCount())));
        fill(recycler, state.getItemCount());
        return scrollX - before;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollX = position * cardWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(position * cardWidth - scrollX, 0);
    }

    /** The card nearest to the active place, or RecyclerView.NO_POSITION with no cards. */
    public int getActiveCardPosition() {
        if (getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        return Math.min(getItemCount() - 1, Math.round((float) scrollX / cardWidth));
    }

    public int getActiveCardLeft() {
        return activeCardLeft;
    }

    private int maxScroll(int itemCount) {
        return Math.max(0, (itemCount - 1) * cardWidth);
    }

    /** Lays out the cards that are on screen and styles each from its place. */
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < itemCount; i++) {
            final int left = activeCardLeft + i * cardWidth - scrollX;
            if (left + cardWidth < 0 || left > getWidth()) {
                continue;
            }
            final View card = recycler.getViewForPosition(i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            final int top = Math.max(0, (getHeight() - getDecoratedMeasuredHeight(card)) / 2);
            layoutDecoratedWithMargins(card, left, top, left + getDecoratedMeasuredWidth(card),
                    top + getDecoratedMeasuredHeight(card));
            viewUpdater.updateView(card, (float) (left - activeCardLeft) / cardWidth);
        }
        recycler.clear();
    }
}

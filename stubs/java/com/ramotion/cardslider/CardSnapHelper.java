/*
 * Stand-in for the card slider library's snap helper (com.ramotion.cardslider), which no registry
 * here serves: when scrolling stops, the card nearest to the active place is moved into it.
 */
package com.ramotion.cardslider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CardSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        final CardSliderLayoutManager lm = (CardSliderLayoutManager) layoutManager;
        return new int[]{lm.getDecoratedLeft(targetView) - lm.getActiveCardLeft(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        final CardSliderLayoutManager lm = (CardSliderLayoutManager) layoutManager;
        final int active = lm.getActiveCardPosition();
        return active == RecyclerView.NO_POSITION ? null : lm.findViewByPosition(active);
    }

    /** A fling scrolls freely; the snap follows when it stops. */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }
}

/*
 * Stand-in for the card slider library's view updater (com.ramotion.cardslider), which no registry
 * here serves: styles a card from its place relative to the active card (0 is the active card, -1
 * one card to its left, 1 one card to its right).
 */
package com.ramotion.cardslider;

import android.view.View;

import androidx.core.view.ViewCompat;

public class DefaultViewUpdater {

    CardSliderLayoutManager layoutManager;

    public void updateView(View view, float position) {
        final float distance = Math.min(1f, Math.abs(position));
        // Cards leaving to the left fade out; cards waiting on the right stay opaque but smaller.
        view.setAlpha(position < 0 ? 1f - distance : 1f);
        final float scale = 1f - 0.2f * distance;
        view.setScaleX(scale);
        view.setScaleY(scale);
        ViewCompat.setElevation(view, 12f * (1f - distance));
    }

    public CardSliderLayoutManager getLayoutManager() {
        return layoutManager;
    }
}

/*
 * Extends the card slider's default updater: it cross-fades each card's cover and content by
 * position, and below API 21 it sets card elevation itself.
 */
package com.client.astrology.cards;

import android.os.Build;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.DefaultViewUpdater;

public class CardsUpdater extends DefaultViewUpdater {

    @Override
    public void updateView(View view, float itemPositionXRelativeToCenter) {
        super.updateView(view, itemPositionXRelativeToCenter);

        // Expects a CardView with the content at child 0 and the cover at child 1.
        final CardView cardView = (CardView) view;

        final View coverView = cardView.getChildAt(1);
        final View contentView = cardView.getChildAt(0);

        if (itemPositionXRelativeToCenter < 0) {
            //animate before snap
            final float alpha = ViewCompat.getAlpha(view);
            ViewCompat.setAlpha(view, 1f);
            ViewCompat.setAlpha(coverView, .9f - alpha);
            ViewCompat.setAlpha(contentView, .3f + alpha);
        } else {
            //reset before snap
            ViewCompat.setAlpha(coverView, 0f);
            ViewCompat.setAlpha(contentView, 1f);
        }
        if (Build.VERSION.SDK_INT < 21) {
            final CardSliderLayoutManager lm = getLayoutManager();
            final float rvLeft = lm.getDecoratedLeft(view);
            // Ratio of the card's left edge to the active card's left edge; it scales elevation
            // for cards left of center.
            float elevationRatio = rvLeft / lm.getActiveCardLeft();

            float elevation = 12f; //card normal state

            // Example: a position of 0.7 falls in the third band, giving 16.
            if (itemPositionXRelativeToCenter < 0) {
                elevation = 12f * elevationRatio;
            } else if (itemPositionXRelativeToCenter < .5f) {
                elevation = 12f;
            } else if (itemPositionXRelativeToCenter < 1f) {
                elevation = 16f;
            } else {
                elevation = 8f;
            }

            // Clamps a negative ratio-derived elevation to 0.
            cardView.setCardElevation(Math.max(0, elevation));
        }
    }

}

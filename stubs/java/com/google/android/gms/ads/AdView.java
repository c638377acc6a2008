/*
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves: an empty grey band
 * where the banner would be. It shows no ad and calls no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void loadAd(AdRequest adRequest) {
    }
}

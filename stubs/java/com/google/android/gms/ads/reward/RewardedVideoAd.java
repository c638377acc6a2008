/*
 * Stand-in for Google Mobile Ads' rewarded video ad, which no registry here serves. A load counts
 * as loaded at once and a show uses the ad up; no ad is shown and no network is called.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private boolean loaded;

    /** No listener is set in the stand-in. */
    public Object getRewardedVideoAdListener() {
        return null;
    }

    /**
     * Both arguments are ignored.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}

// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so a load fails.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Here a load fails at once, with code 3 on the calling thread and only if a listener was set;
     * the Mobile Ads SDK instead requests an ad over the network and calls the listener later.
     */
    public void loadAd(AdRequest adRequest) {
        if (mAdListener != null) {
            mAdListener.onAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        // Always false here, whereas the Mobile Ads SDK returns true once a load has finished.
        return false;
    }

    public void show() {
    }
}

/*
 * Wraps one interstitial ad behind a process-wide instance. Builder creates the controller and
 * gives the ad the application context, unit id and failure listener, and build() stores it in the
 * static slot that getInstance() returns. getInstance() returns null until some build() has run,
 * and a later build() replaces the earlier instance. showAdmobInterstitialAd shows the ad only if
 * it has loaded, otherwise it starts a load, so a first call usually just requests an ad.
 */
package com.drabevik.photoframe.controller.ad;

import android.content.Context;

import com.google.android.gms.ads.*;

public class AdmobInterAdController {

    public interface AdFailedToShowListener {
        void onFailedToLoadAd();
    }

    private static AdmobInterAdController sInstance;
    private InterstitialAd mInterstitialAd;

    public static AdmobInterAdController getInstance() {
        return sInstance;
    }

    /**
     * Starts a load without showing anything; the ad appears only on a later
     * showAdmobInterstitialAd call made after the load succeeded.
     */
    public void onRequestToShowInterstitialAd(Context context) {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAdmobInterstitialAd(Context context) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            onRequestToShowInterstitialAd(context);
        }
    }

    public static class Builder {

        private AdmobInterAdController mController = new AdmobInterAdController();

        public Builder(Context context) {
            // The application context keeps the ad from holding a reference to the activity that
            // built it.
            mController.mInterstitialAd = new InterstitialAd(context.getApplicationContext());
        }

        public Builder setAdmobInterstitialId(String admobInterstitialId) {
            mController.mInterstitialAd.setAdUnitId(admobInterstitialId);
            return this;
        }

        public Builder setAdFailedToShowListener(AdFailedToShowListener listener) {
            mController.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Only load failures are forwarded, once per failed load, including loads
                    // started by showAdmobInterstitialAd.
                    listener.onFailedToLoadAd();
                }
            });
            return this;
        }

        public AdmobInterAdController build() {
            sInstance = mController;
            return sInstance;
        }
    }
}

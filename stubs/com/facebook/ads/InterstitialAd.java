// Stand-in for the Audience Network interstitial: there is no ad server here, so every load
// answers its listener with no fill, and show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /**
     * Fails before this returns, while the real SDK reports the result later, after a network
     * request.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig {
        public AdListener listener;

        public InterstitialLoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}

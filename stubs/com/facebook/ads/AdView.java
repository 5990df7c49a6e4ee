// Stand-in for the Audience Network banner: there is no ad server here, so every load answers
// its listener with no fill and the view stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    /**
     * Fails synchronously here, while the real SDK reports the result later, after a network
     * request.
     */
    public void loadAd(AdViewLoadConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    public static class AdViewLoadConfig {
        public AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}

/*
 * Shows the interstitial as soon as it has loaded; load errors only log, as in BannerAdListener.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

/** Shows an interstitial as soon as it has loaded. */
public class InterstitialAdListener extends BannerAdListener {

    public InterstitialAdListener(Activity activity) {
        super(activity);
    }

    /**
     * Casts the loaded ad to InterstitialAd, so this listener is only for interstitials; any other
     * ad type throws ClassCastException.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }
}

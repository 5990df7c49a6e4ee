/*
 * Logs the outcome of an ad load under the screen's class name: a failure logs the ads library's
 * error message and a success logs a fixed note. Subclasses inherit the error logging and the
 * activity field, and may replace only what a successful load does.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listens to an ad load of a screen. A banner is already in its container, so a loaded banner
 * shows by itself and a failed load leaves the container empty. The other kinds of ad build on
 * this class.
 */
public class BannerAdListener implements AdListener {

    public Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // getLocalClassName is the activity's class name relative to the app package, so each
        // screen's ad logs carry that screen's own tag.
        Log.d(activity.getLocalClassName(), "Ad not loaded: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(activity.getLocalClassName(), "Ad loaded");
    }
}

/*
 * When the ad loads, renders the Splash screen's native ad with the library's default layout and
 * adds it to nativeAdLayout; errors only log, as in BannerAdListener.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.Splash;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdView;

/** Shows the home screen's native ad in its nativeAdLayout once the ad has loaded. */
public class SplashNativeAdListener extends BannerAdListener {

    public Splash splash;

    public SplashNativeAdListener(Splash splash) {
        super(splash);
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders splash.nativeAd rather than the ad argument, so that field must hold the ad this
        // listener was given to.
        splash.nativeAdLayout.addView(NativeAdView.render(splash, splash.nativeAd));
    }
}

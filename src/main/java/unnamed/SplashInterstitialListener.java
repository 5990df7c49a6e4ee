/*
 * Gives the Splash screen's interstitial loads the logging and show-on-load behaviour of
 * InterstitialAdListener.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.Splash;

/** The interstitial listener of Splash. */
public class SplashInterstitialListener extends InterstitialAdListener {

    public SplashInterstitialListener(Splash activity) {
        super(activity);
    }
}

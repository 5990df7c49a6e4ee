/*
 * Gives the Splash screen's banner loads the logging of BannerAdListener, adding nothing.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.Splash;

/** The banner listener of Splash. */
public class SplashBannerListener extends BannerAdListener {

    public SplashBannerListener(Splash activity) {
        super(activity);
    }
}

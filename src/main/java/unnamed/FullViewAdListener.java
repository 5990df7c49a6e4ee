/*
 * Gives the album full view's interstitial loads the logging and show-on-load behaviour of
 * InterstitialAdListener, adding nothing.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.dussera_starunity_MyAlbum_FullView;

/** The interstitial listener of dussera_starunity_MyAlbum_FullView. */
public class FullViewAdListener extends InterstitialAdListener {

    public FullViewAdListener(dussera_starunity_MyAlbum_FullView activity) {
        super(activity);
    }
}

/*
 * Gives the album grid's interstitial loads the logging and show-on-load behaviour of
 * InterstitialAdListener, adding nothing.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.dussera_starunity_MyAlbum_Gridview;

/** The interstitial listener of dussera_starunity_MyAlbum_Gridview. */
public class GridviewInterstitialAdListener extends InterstitialAdListener {

    public GridviewInterstitialAdListener(dussera_starunity_MyAlbum_Gridview activity) {
        super(activity);
    }
}

/*
 * Gives the edit screen's interstitial loads the logging and show-on-load behaviour of
 * InterstitialAdListener, adding nothing.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.dussera_starunity_Edit_Activity;

/** The interstitial listener of dussera_starunity_Edit_Activity. */
public class EditorInterstitialListener extends InterstitialAdListener {

    public EditorInterstitialListener(dussera_starunity_Edit_Activity activity) {
        super(activity);
    }
}

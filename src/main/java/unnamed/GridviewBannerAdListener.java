/*
 * Gives the album grid's banner loads the logging of BannerAdListener, adding nothing.
 */
package unnamed;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.dussera_starunity_MyAlbum_Gridview;

/** The banner listener of dussera_starunity_MyAlbum_Gridview. */
public class GridviewBannerAdListener extends BannerAdListener {

    public GridviewBannerAdListener(dussera_starunity_MyAlbum_Gridview activity) {
        super(activity);
    }
}

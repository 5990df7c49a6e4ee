// Stand-in for the AppLovin MAX banner: there is no ad server here, so a load fills nothing and
// the banner stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No listener is told anything here, while the real MaxAdView reports each load's result to
     * its listener.
     */
    public void loadAd() {
        Log.d("MaxAdView", "no fill");
    }
}

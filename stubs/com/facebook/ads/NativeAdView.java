// Stand-in for the Audience Network SDK's native ad template: with no ad server no native ad has
// content, so the view it renders is blank.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}

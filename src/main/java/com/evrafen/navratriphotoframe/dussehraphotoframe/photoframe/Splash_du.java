/*
 * Shows an animated name for 2500 ms, then replaces itself with Splash. Meanwhile it sets the
 * AppLovin mediation provider, starts the SDK, and loads the banner with id MaxAdView only after
 * initialization reports back.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

public class Splash_du extends Activity {

    public Handler handler;
    public TextView nameText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_du);
        // The provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Loading waits for this callback, so no ad is requested before the SDK has
                // finished initializing.
                MaxAdView adView = findViewById(R.id.MaxAdView);
                adView.loadAd();
            }
        });
        nameText = findViewById(R.id.txtname_dussera);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        nameText.setAnimation(animation);
        animation.start();

        handler = new Handler();
        // After 2500 ms, Splash opens and finish() drops this screen, so Back from Splash does not
        // return here. Leaving this screen with Back removes the callback, see onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash_du.this, Splash.class);
                startActivity(intent);
                finish();
            }
        }, 2500);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed launch of Splash.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

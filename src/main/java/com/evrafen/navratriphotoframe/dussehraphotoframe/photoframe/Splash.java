/*
 * Acts as the home screen, starting a native ad, a footer banner and an interstitial, each with
 * its own listener built from this activity, and then wiring the buttons. Start and album open
 * their screens only when isNetworkConnected reports a network, and show a long toast otherwise.
 * Share and review hand a store link to other apps. An info panel, opened in a browser on tap and
 * hidden by its cancel button, starts visible unless the "show" flag in the "Splash" preferences
 * is true.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import unnamed.SplashBannerListener;
import unnamed.SplashInterstitialListener;
import unnamed.SplashNativeAdListener;

public class Splash extends Activity {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public InterstitialAd interstitialAd;
    /**
     * Copy of the "show" preference read at the end of onCreate; true means the info panel starts
     * hidden.
     */
    public boolean splashShown;
    public ImageView startButton, albumButton, shareButton, reviewButton, cancelButton, promoButton;
    public RelativeLayout infoLayout;

    /**
     * Returns true while a network is connected or still connecting, and false when there is no
     * active network at all.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The native ad is built with the activity itself as context, whereas the banner and
        // interstitial below use the application context.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        SplashNativeAdListener nativeAdListener = new SplashNativeAdListener(Splash.this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        AdView adViewBanner = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        RelativeLayout adFooterLayout = findViewById(R.id.ad_banner_50);
        adFooterLayout.addView(adViewBanner);
        SplashBannerListener adListener = new SplashBannerListener(Splash.this);
        AdView.AdViewLoadConfig loadAdConfig = adViewBanner.buildLoadAdConfig().withAdListener(adListener).build();
        adViewBanner.loadAd(loadAdConfig);

        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        SplashInterstitialListener interstitialAdListener = new SplashInterstitialListener(Splash.this);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(interstitialLoadAdConfig);

        infoLayout = findViewById(R.id.red_navr_info);
        cancelButton = findViewById(R.id.red_navr_cancel);
        // Tapping the info panel opens a web address in whatever app handles ACTION_VIEW for it.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // The promo button opens the same address as the info panel and blinks through its looped
        // animation.
        promoButton = findViewById(R.id.red_navr_one);
        promoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        promoButton.setAnimation(animation);
        animation.start();

        shareButton = findViewById(R.id.dussera_starunity_linkshare);
        startButton = findViewById(R.id.dussera_starunity_start);
        albumButton = findViewById(R.id.dussera_starunity_myalbum);
        reviewButton = findViewById(R.id.dusserai_starunity_review);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs on each tap, so once the network comes back the next tap goes
                // through.
                if (isNetworkConnected()) {
                    startActivity(new Intent(Splash.this, MainActivity.class));
                } else
                    Toast.makeText(Splash.this, "इंटरनेट चालू कीजे!", Toast.LENGTH_LONG).show();
            }
        });
        Animation startButtonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        startButton.setAnimation(startButtonAnimation);
        startButtonAnimation.start();
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the start button, with an English toast message.
                if (isNetworkConnected()) {
                    startActivity(new Intent(Splash.this, dussera_starunity_MyAlbum_Gridview.class));
                } else
                    Toast.makeText(Splash.this, "Please on your network connection...!", Toast.LENGTH_LONG).show();

            }
        });

        Animation albumButtonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        albumButton.setAnimation(albumButtonAnimation);
        albumButtonAnimation.start();
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with a plain-text store link, wrapped in a chooser so the user picks
                // the target each time; the subject extra is an empty string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.photoframe.editor");
                startActivity(Intent.createChooser(intent, "Share..."));
            }

        });
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same store link through ACTION_VIEW, handled by whichever app claims
                // it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoframe.editor"));
                startActivity(intent);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel only for this instance; the preference is not written here, so
                // while it stays false the panel shows again on the next onCreate.
                infoLayout.setVisibility(View.GONE);
            }
        });

        // "show" defaults to false, so the panel is visible unless true has been stored.
        final SharedPreferences splashOption = getSharedPreferences("Splash", MODE_PRIVATE);
        splashShown = splashOption.getBoolean("show", false);
        if (splashShown) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }

    }
}

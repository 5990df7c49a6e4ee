/*
 * Robolectric tests for the launch screen (Splash_du) and the home screen (Splash). They check the
 * launch timer's hand-off, the intent each home button fires, the offline toasts and the stored
 * flag that hides the info panel. assertView takes one started intent per call, so clicks and
 * checks must alternate in the order shown.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.home;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.launch;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The store address expected both as the share text and as the review link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.photoframe.editor";

    @Test
    public void launchScreenShowsTitleThenHandsOverToHomeAfterTwoAndAHalfSeconds() {
        // Taken before launch so both waits are measured from a point no later than the launch
        // timer's start.
        long start = SystemClock.uptimeMillis();
        Splash_du launchScreen = (Splash_du) launch();
        assertEquals("Dussehra Photo Frame", launchScreen.nameText.getText().toString());
        // Idles until 2499 ms after start. For example, if launch took 30 ms, this idles 2469 ms,
        // just short of the 2500 ms mark.
        ShadowLooper.idleMainLooper(start + 2499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(started());
        // One more second carries the clock past 2500 ms, so the hand-off to Splash must have
        // happened.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(Splash.class.getName(), started().getComponent().getClassName());
        assertTrue(launchScreen.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndLinks() {
        // With no stored preference, the info panel starts visible.
        Splash home = home();
        assertEquals(View.VISIBLE, home.infoLayout.getVisibility());
        home.startButton.performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        home.albumButton.performClick();
        assertEquals(dussera_starunity_MyAlbum_Gridview.class.getName(), started().getComponent().getClassName());

        home.shareButton.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        home.reviewButton.performClick();
        assertView(STORE);
        // The info panel and the promo button open the same address.
        home.infoLayout.performClick();
        assertView("http://1237.win.qureka.com");
        home.promoButton.performClick();
        assertView("http://1237.win.qureka.com");

        home.cancelButton.performClick();
        assertEquals(View.GONE, home.infoLayout.getVisibility());
    }

    static void assertView(String address) {
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(address, view.getDataString());
    }

    @Test
    public void withoutNetworkStartAndAlbumOnlyShowToasts() {
        Splash home = home();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes both buttons treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.startButton.performClick();
        assertNull(started());
        // The start and album toasts differ in language and text, so each is checked on its own.
        assertEquals("इंटरनेट चालू कीजे!", ShadowToast.getTextOfLatestToast());
        home.albumButton.performClick();
        assertNull(started());
        assertEquals("Please on your network connection...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedShowHidesTheInfoPanelAtStart() {
        // commit() writes synchronously, so the flag is in place before home() creates the
        // activity that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Splash", 0).edit().putBoolean("show", true).commit();
        assertEquals(View.GONE, home().infoLayout.getVisibility());
    }
}

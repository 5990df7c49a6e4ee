/*
 * Robolectric tests for the frame grid screen reached from the home screen's start button. They
 * check that the grid shows the ten frames in order, that a tap opens the editor with the chosen
 * frame, and how storage permission is requested, denied and retried. They also cover the back
 * button. The static helpers frames(), deny() and click() are shared by the tests and run in a set
 * order: open the grid, answer its permission request, then click a button in the dialog that
 * follows. Every call to started() takes the next started activity intent, so each test must read
 * those intents in the order they were fired.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.home;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.next;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FrameGridTest {

    /**
     * The expected order of the grid: adapter position i must show FRAMES[i], so position 6
     * (zero-based) shows fd7.
     */
    static final int[] FRAMES = {R.drawable.fd1, R.drawable.fd2, R.drawable.fd3, R.drawable.fd4, R.drawable.fd5,
            R.drawable.fd6, R.drawable.fd7, R.drawable.fd8, R.drawable.fd9, R.drawable.fd10};

    /**
     * Opens a fresh MainActivity on every call. The started() call takes the permission intent, if
     * one was fired, so that the next started() in a test returns an intent the test itself
     * caused.
     */
    static MainActivity frames() {
        home().startButton.performClick();
        MainActivity main = next();
        started(); // the system's permission screen, when it asked
        return main;
    }

    /**
     * Works only when the drawable was inflated from a resource, because it reads the id that
     * Robolectric's shadow saved at creation.
     */
    static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsTheTenFramesInOrderAndATapOpensTheEditorWithThatFrame() {
        MainActivity main = frames();
        for (int i = 0; i < FRAMES.length; i++) {
            // Passing a null convertView makes the adapter build a new view for each position
            // rather than reuse one.
            assertEquals(FRAMES[i], shownResource((ImageView) main.gridView.getAdapter().getView(i, null, main.gridView)));
        }
        // Position 6 is the seventh frame, so the editor should get fd7.
        main.gridView.performItemClick(null, 6, 6);
        Intent edit = started();
        assertEquals(dussera_starunity_Edit_Activity.class.getName(), edit.getComponent().getClassName());
        // The frame travels as a resource id in the "image" extra. The default of 0 only shows up
        // when the extra is missing.
        assertEquals(R.drawable.fd7, edit.getIntExtra("image", 0));
        dussera_starunity_Edit_Activity editor = AppStart.open(edit);
        // The editor opened from that intent must display the very drawable it was handed.
        assertEquals(R.drawable.fd7, shownResource(editor.frameImageView));
    }

    @Test
    public void asksForTheStoragePermissionsOnlyWhenWriteIsNotGranted() {
        // No permission has been granted yet, so the first grid asks with request code 101. deny()
        // later replies with that same code.
        ShadowActivity.PermissionsRequest request = shadowOf(frames()).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(MainActivity.permissions, request.requestedPermissions);

        // Granting only WRITE_EXTERNAL_STORAGE is enough for a second, new grid to skip the
        // request altogether.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(frames()).getLastRequestedPermission());
    }

    /**
     * The rationale flag decides which dialog follows an all-denied result. True gives the "ask
     * again" message, false gives the settings message.
     */
    static AlertDialog deny(MainActivity main, boolean rationale) {
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale);
        main.onRequestPermissionsResult(101, MainActivity.permissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Dialog buttons dismiss through a handler message, so the main looper is idled to let that
     * run before the test asserts.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void denialWithRationaleAsksAgainOnYesAndClosesOnNo() {
        MainActivity main = frames();
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        AlertDialog dialog = deny(main, true);
        assertEquals(main.getString(R.string.permission_storage_save), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Still the same request object, which proves that "No" sent no new permission request.
        assertSame(first, shadowOf(main).getLastRequestedPermission());

        // A second denial on the same activity brings a new dialog, and "Yes" on it must ask
        // again.
        click(deny(main, true), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(101, again.requestCode);
        assertArrayEquals(MainActivity.permissions, again.requestedPermissions);
    }

    @Test
    public void denialWithoutRationaleOffersThisAppsSettings() {
        MainActivity main = frames();
        // With no rationale, the grid offers the app's settings page instead of asking again.
        AlertDialog dialog = deny(main, false);
        assertEquals(main.getString(R.string.permission_storage_save_settings), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app by its package: URI.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void anEmptyResultShowsNoDialog() {
        // Empty arrays stand for a cancelled request. Robolectric resets the latest-dialog record
        // between tests, so a null here means this call showed nothing.
        frames().onRequestPermissionsResult(101, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void backBroadcastsCloseAndFinishes() {
        MainActivity main = frames();
        main.onBackPressed();
        // Index 0 holds because this is the first broadcast sent in the test.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(main.isFinishing());
    }
}

/*
 * Checks the album of saved images through the app's own screens: a save from the editor, the grid
 * listing, the full view's share, delete and back, and the empty and non-image cases. Each screen
 * is opened with AppStart.next after the tap that starts it. The main looper is then idled, so the
 * screen's posted work has run before its state is asserted. SharedImageHolder carries the tapped
 * image from the grid to the full view, and the tests check both of its fields.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.home;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.next;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    /**
     * Taps the album button on a freshly started home screen, then opens the screen that tap
     * started.
     */
    static dussera_starunity_MyAlbum_Gridview album() {
        home().albumButton.performClick();
        dussera_starunity_MyAlbum_Gridview album = next();
        // Runs the work the album posted to the main looper, so its grid and empty view are filled
        // in before the caller looks.
        ShadowLooper.idleMainLooper();
        return album;
    }

    /** Taps the thumbnail of that file and opens the full view it starts. */
    static dussera_starunity_MyAlbum_FullView tapThumbnail(dussera_starunity_MyAlbum_Gridview album, String path) {
        GridView grid = album.findViewById(R.id.dussera_starunity_picGridviews);
        // The cell index equals the file's index in imagePaths. getChildAt sees only cells that
        // are laid out, so this holds only while that cell is on screen.
        grid.getChildAt(album.imagePaths.indexOf(path)).performClick();
        dussera_starunity_MyAlbum_FullView fullView = next();
        ShadowLooper.idleMainLooper();
        return fullView;
    }

    /**
     * Passes when the screen's last broadcast has the action ACTION_CLOSE and the screen is
     * finishing.
     */
    static void assertClosed(Activity screen) {
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // get(size - 1) throws when nothing was broadcast, so the check also fails when no close
        // broadcast was sent at all.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gridListsEverySavedFileAndTheFullViewSharesAndDeletesOne() throws Exception {
        dussera_starunity_Edit_Activity editor = EditorTest.editor(0);
        editor.saveButton.performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "Dussehra Photo Frame");
        // The folder holds only this save at this point, so index 0 is that file; the test relies
        // on starting with no saved files.
        String saved = folder.listFiles()[0].getAbsolutePath();
        // A file that is not an image, added to show that the grid lists it too.
        new File(folder, "notes.txt").createNewFile();

        dussera_starunity_MyAlbum_Gridview album = album();
        // Two cells, the saved image and notes.txt, so the grid lists files of any type.
        assertEquals(2, ((GridView) album.findViewById(R.id.dussera_starunity_picGridviews)).getAdapter().getCount());
        // With files present, the empty-state view is gone.
        assertEquals(View.GONE, album.emptyView.getVisibility());
        album.promoButton.performClick();
        // The promo button must open the same address that HomeTest.assertView checks for the home
        // screen.
        HomeTest.assertView("http://PUBLISHER_ID.win.qureka.com");

        dussera_starunity_MyAlbum_FullView fullView = tapThumbnail(album, saved);
        // The tap stores the tapped file's path for the full view.
        assertEquals(saved, SharedImageHolder.imagePath);
        // assertSame: the full view shows the very Bitmap the grid stored, not a new decode.
        assertSame(SharedImageHolder.image, ((BitmapDrawable) fullView.fullImageView.getDrawable()).getBitmap());
        fullView.shareButton.performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, not a file URI, and reading it through the content resolver
        // must give back the saved file's exact bytes.
        assertEquals("content", stream.getScheme());
        try (InputStream in = fullView.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(saved).toPath()), in.readAllBytes());
        }
        fullView.deleteButton.performClick();
        // Delete removes the file itself from storage.
        assertFalse(new File(saved).exists());

        fullView.backButton.performClick();
        // Back on the full view closes it with the close broadcast.
        assertClosed(fullView);
        album.backImageView.performClick();
        // The grid's backImageView closes it the same way.
        assertClosed(album);
    }

    @Test
    public void anEmptyFolderShowsTheEmptyStateAndAFileThatIsNoImageAToast() throws Exception {
        dussera_starunity_MyAlbum_Gridview album = album();
        // With no saved files, the empty-state view shows.
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());

        File notes = new File(Environment.getExternalStorageDirectory(), "Dussehra Photo Frame/notes.txt");
        notes.createNewFile();
        // The album reads the folder when it opens, so it is opened again to see the new file.
        album = album();
        assertEquals(View.GONE, album.emptyView.getVisibility());
        tapThumbnail(album, notes.getAbsolutePath());
        // Tapping a file that does not decode as an image ends in this toast.
        assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
    }
}

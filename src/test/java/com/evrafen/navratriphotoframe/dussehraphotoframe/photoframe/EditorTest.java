/*
 * Drives the photo editor from the home screen through the choice of frame to brush strokes, undo
 * and redo, camera and gallery results, saving and closing. Touches are fed in as synthetic
 * MotionEvents, and results come back through Robolectric's shadow activity, so each assertion
 * sees the editor's state right after the callback. Pixel checks either draw the brush view into a
 * bitmap or decode the saved file, and compare the pixels with BRUSH.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.draw;
import static com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BorderView;
import unnamed.BrushDrawingView;
import unnamed.SourceImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * The same colour as BrushDrawingView's paint; a check at the centre of a 12-pixel line finds
     * exactly this value despite anti-aliasing.
     */
    static final int BRUSH = Color.rgb(233, 30, 99);

    /** Home, start, then a tap on the frame at that position of the grid. */
    static dussera_starunity_Edit_Activity editor(int frame) {
        // Granted up front, so the editor's save can write to external storage in these tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = FrameGridTest.frames();
        // Clicks grid item frame with id frame and no cell view; for example, editor(2) opens the
        // third frame.
        main.gridView.performItemClick(null, frame, frame);
        dussera_starunity_Edit_Activity editor = next();
        // Runs the editor's posted start-up work before the test touches it.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    static BrushDrawingView pickBrush(dussera_starunity_Edit_Activity editor) {
        // The first cell of the tool strip is the brush, the only tool.
        editor.toolsRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the brush view, so the caller can stroke it once the tool is active.
        return editor.photoEditorView.getBrushDrawingView();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; each call makes a new single-pointer
        // event with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void stroke(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        // One move at the midpoint makes two straight segments along one line; for example, 20,40
        // to 200,40 passes 110,40 and so covers x 100.
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static Bitmap photo(dussera_starunity_Edit_Activity editor) {
        // The source view is a SourceImageView; this returns null while it shows a non-bitmap
        // drawable.
        return ((SourceImageView) editor.photoEditorView.getSource()).getBitmap();
    }

    @Test
    public void cameraAndGalleryResultsReplaceThePhotoAndClearTheStrokes() {
        dussera_starunity_Edit_Activity editor = editor(0);
        // A stroke is drawn first, so the later checks can show that a new photo clears it.
        stroke(pickBrush(editor), 20, 20, 100, 100);

        tap(editor, R.id.dussera_starunity_Camera);
        // The shadow records the camera's startActivityForResult; its intent is fed back below
        // together with a result.
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera result carries its picture as a Bitmap in the data extra.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        // The same Bitmap object, so the editor shows the result without copying it.
        assertSame(taken, photo(editor));
        // A new photo empties both the brush's strokes and the controller's undo entries.
        assertTrue(editor.editorController.brushView.undoStack.isEmpty());
        assertTrue(editor.editorController.undoViews.isEmpty());

        tap(editor, R.id.dussera_starunity_imgGallery);
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A cancelled gallery pick with no data leaves the camera photo in place.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertSame(taken, photo(editor));

        stroke(editor.editorController.brushView, 20, 20, 100, 100);
        tap(editor, R.id.dussera_starunity_imgGallery);
        gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The gallery request goes out through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // A content URI result loads a new bitmap in place of the camera photo and, as with the
        // camera, clears the strokes.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNotSame(taken, photo(editor));
        assertNotNull(photo(editor));
        assertTrue(editor.editorController.brushView.undoStack.isEmpty());
    }

    @Test
    public void brushStrokesShowAndUndoRedoMoveThem() {
        dussera_starunity_Edit_Activity editor = editor(0);
        BrushDrawingView brush = editor.photoEditorView.getBrushDrawingView();
        // The brush view is hidden until the brush tool is picked.
        assertEquals(View.GONE, brush.getVisibility());
        tap(editor, R.id.dussera_starunity_back1);
        tap(editor, R.id.dussera_starunity_forwad);
        // Undo and redo with nothing recorded change nothing and throw nothing.
        assertTrue(brush.undoStack.isEmpty() && brush.redoStack.isEmpty());

        // Picking the tool shows the same brush view, not a new one.
        assertSame(brush, pickBrush(editor));
        assertEquals(View.VISIBLE, brush.getVisibility());
        assertEquals("Brush", editor.currentToolText.getText().toString());

        stroke(brush, 20, 40, 200, 40);
        // Kept so the redo check below can confirm that this very Path comes back.
        Path first = brush.undoStack.peek();
        stroke(brush, 20, 160, 200, 160);
        // One controller entry per finished stroke.
        assertEquals(2, editor.editorController.undoViews.size());
        // Both lines carry the brush colour at x 100, on their centre lines.
        assertEquals(BRUSH, draw(brush).getPixel(100, 40));
        assertEquals(BRUSH, draw(brush).getPixel(100, 160));
        // The editor logs the view-change events it receives, and the first one names
        // BRUSH_DRAWING.
        assertTrue(ShadowLog.getLogsForTag(dussera_starunity_Edit_Activity.TAG).get(0).msg.contains("BRUSH_DRAWING"));

        // Undo takes the latest stroke: the stack [first, second] becomes [first], and the pixel
        // at y 160 is transparent (0) again.
        tap(editor, R.id.dussera_starunity_back1);
        assertEquals(1, brush.undoStack.size());
        assertEquals(0, draw(brush).getPixel(100, 160));
        tap(editor, R.id.dussera_starunity_back1);
        assertTrue(brush.undoStack.isEmpty());
        assertEquals(0, draw(brush).getPixel(100, 40));
        // Both undone strokes now have redo entries.
        assertEquals(2, editor.editorController.redoViews.size());

        // Redo brings back the stroke undone last: after undoing second and then first, redo
        // restores first, the same Path object.
        tap(editor, R.id.dussera_starunity_forwad);
        assertEquals(1, brush.undoStack.size());
        assertSame(first, brush.undoStack.peek());
        assertEquals(BRUSH, draw(brush).getPixel(100, 40));
        // Entries move one at a time: one is back in undoViews and one is left in redoViews.
        assertEquals(1, editor.editorController.undoViews.size());
        assertEquals(1, editor.editorController.redoViews.size());

        touch(brush, MotionEvent.ACTION_DOWN, 30, 30);
        // A cancelled gesture adds neither a stroke nor an undo entry.
        touch(brush, MotionEvent.ACTION_CANCEL, 60, 60);
        assertEquals(1, brush.undoStack.size());
        assertEquals(1, editor.editorController.undoViews.size());
    }

    @Test
    public void saveWritesFramePhotoAndStrokesAndAsksForAMediaScan() {
        // Frame 2 fixes the colours that the later pixel checks expect.
        dussera_starunity_Edit_Activity editor = editor(2);
        stroke(pickBrush(editor), 40, 60, 200, 60);
        editor.saveButton.performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Dussehra Photo Frame").listFiles();
        assertEquals(1, saved.length);
        // The saved name is a word, a space, digits and .png.
        assertTrue(saved[0].getName().matches("Cake \\d+\\.png"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // Points off the stroke keep the colours of the layers beneath it, as they come out for
        // frame 2.
        assertEquals(Color.parseColor("#FBC02D"), image.getPixel(10, 120));
        assertEquals(Color.parseColor("#B3E5FC"), image.getPixel(120, 120));
        // The stroke at y 60 is in the saved file in the brush colour, so strokes are merged into
        // the image.
        assertEquals(BRUSH, image.getPixel(120, 60));
        // The first broadcast asks for a media scan of the saved file's file: URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndAsksForNoScan() throws Exception {
        dussera_starunity_Edit_Activity editor = editor(0);
        // A plain file sits where the save folder should be, so the folder cannot be made and the
        // save fails.
        new File(Environment.getExternalStorageDirectory(), "Dussehra Photo Frame").createNewFile();
        editor.saveButton.performClick();

        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        // No broadcast at all, so a failed save sends no scan.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void tappingThePhotoAreaHidesSelectionsAndCloseFinishes() {
        dussera_starunity_Edit_Activity editor = editor(0);
        BorderView border = new BorderView(editor);
        // A BorderView added straight to the photo area gives the tap something to hide.
        editor.photoSortLayout.addView(border);
        // A tap on the photo area hides every part of each selection box and closes sortGallery.
        editor.photoSortLayout.performClick();
        for (View part : new View[]{border.frameView, border.closeHandle, border.rotateHandle, border.scaleHandle, border.flipHandle}) {
            // Each part becomes INVISIBLE rather than GONE, so the box keeps its layout.
            assertEquals(View.INVISIBLE, part.getVisibility());
        }
        assertEquals(View.GONE, editor.sortGallery.getVisibility());

        tap(editor, R.id.dussera_starunity_bandh);
        // The close button finishes the editor.
        assertTrue(editor.isFinishing());
    }
}

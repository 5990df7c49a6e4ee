/*
 * Hands each new photo bitmap to the filter view of the PhotoEditorView and hides that view, so
 * the plain photo shows until the filter view is shown again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Hands a new photo to the filter view and hides a filter that was shown over the old one. */
public class SourceImageListener {

    public PhotoEditorView photoEditorView;

    public SourceImageListener(PhotoEditorView photoEditorView) {
        this.photoEditorView = photoEditorView;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        photoEditorView.glFilterView.setBitmap(bitmap);
        photoEditorView.glFilterView.setVisibility(View.GONE);
    }
}

/*
 * Reports every drawable set through setImageDrawable to its listener as a Bitmap, or as null when
 * the drawable is not a BitmapDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The photo under the edits. Each new image is handed to the listener as a bitmap. */
public class SourceImageView extends ImageView {

    public SourceImageListener listener;

    public SourceImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Until a listener is set, new images go unreported.
        if (listener != null) {
            // getBitmap reads back the drawable that super has just stored, so the listener sees
            // the image now shown.
            listener.onBitmapLoaded(getBitmap());
        }
    }

    /** The photo's bitmap, or null while the view shows no bitmap. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}

/*
 * Static fields, so the values last set stay for the whole process until they are replaced.
 */
package unnamed;

import android.graphics.Bitmap;

/** The album image the grid hands to the full view: its bitmap and its file path. */
public class SharedImageHolder {

    public static Bitmap image;
    public static String imagePath;
}

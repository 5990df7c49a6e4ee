/*
 * A one-entry attribute array, so obtainStyledAttributes puts android:src at index 0.
 */
package unnamed;

/** The layout attributes PhotoEditorView reads: index 0, android:src, is the photo it starts with. */
public class StyleableAttrs {

    public static final int[] styleable = {android.R.attr.src};
}

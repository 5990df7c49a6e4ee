/*
 * Builds a selection box as a FrameLayout: a white outline view three pixels wide that fills the
 * box, and four white squares, one in each corner. All five parts sit in public fields, so the
 * owning code can hide them or attach touch handling to each. The box has no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** A selected view's outline, with its close, rotate, scale and flip handles in the corners. */
public class BorderView extends FrameLayout {

    public View frameView, closeHandle, rotateHandle, scaleHandle, flipHandle;

    public BorderView(Context context) {
        super(context);
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(3, Color.WHITE);
        frameView = new View(context);
        frameView.setBackground(outline);
        // Added before the handles, so the handles draw on top of the outline and, being later
        // children, get touches first.
        addView(frameView);
        closeHandle = addHandle(Gravity.TOP | Gravity.LEFT);
        rotateHandle = addHandle(Gravity.TOP | Gravity.RIGHT);
        scaleHandle = addHandle(Gravity.BOTTOM | Gravity.RIGHT);
        flipHandle = addHandle(Gravity.BOTTOM | Gravity.LEFT);
    }

    private View addHandle(int gravity) {
        View handle = new View(getContext());
        handle.setBackgroundColor(Color.WHITE);
        // The handles are 40 by 40 pixels, not dp. The layout gravity pins each handle to its
        // corner of the box.
        addView(handle, new LayoutParams(40, 40, gravity));
        return handle;
    }
}

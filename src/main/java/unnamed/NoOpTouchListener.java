/*
 * Returns false for every event, so the touched view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Takes no touch, so every touch stays with the views that handle it. */
public class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}

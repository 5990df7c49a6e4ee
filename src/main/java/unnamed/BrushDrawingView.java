/*
 * Turns touches into freehand paths on a transparent view and redraws everything from the stacks
 * on each draw. Undo therefore only has to move a Path between stacks and invalidate. The listener
 * hears of a stroke twice: when it starts and when it is finished.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * Draws finger strokes over the photo. Each finished stroke goes on undoStack and is reported to
 * the listener; undo and redo move strokes between undoStack and redoStack.
 */
public class BrushDrawingView extends View {

    /**
     * Drawn bottom to top in push order, so a Path taken off this stack disappears on the next
     * draw.
     */
    public Stack<Path> undoStack = new Stack<>();
    /**
     * Drawing here never adds to it or clears it.
     */
    public Stack<Path> redoStack = new Stack<>();
    /**
     * Null until a controller sets it; every call through it is null-checked, so the view also
     * draws without one.
     */
    public EditorController listener;
    /**
     * The stroke in progress, or null between gestures; it joins undoStack only when the finger
     * lifts.
     */
    public Path path;
    /**
     * One paint for every stroke, so changing its colour or width also changes all earlier strokes
     * on the next draw.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushDrawingView(Context context) {
        super(context);
        paint.setColor(Color.rgb(233, 30, 99));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path stroke : undoStack) {
            canvas.drawPath(stroke, paint);
        }
        if (path != null) {
            // Drawn last, so the stroke in progress shows above the finished ones.
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh Path on each touch-down, so a pushed stroke is never extended again.
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // The lift point closes the stroke before it is pushed.
                path.lineTo(event.getX(), event.getY());
                undoStack.push(path);
                // Cleared after the push, so onDraw does not draw the finished stroke twice.
                path = null;
                if (listener != null) {
                    listener.onViewAdd(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without a push or a report, even though
                // onStartDrawing already ran at touch-down.
                path = null;
                break;
        }
        invalidate();
        // Returning true claims the gesture at touch-down; without it the view would not get the
        // moves and the lift.
        return true;
    }
}

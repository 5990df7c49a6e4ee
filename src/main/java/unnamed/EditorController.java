/*
 * Connects the brush view with the screen that built the editor. The brush reports each stroke's
 * start and finish here; this class records one entry per finished stroke and forwards both events
 * to that screen as BRUSH_DRAWING. clearAll empties these entries together with the brush's own
 * stacks, so the two stay in step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Keeps the views added over the photo in the order they were added, so the editor can undo and
 * redo them. The brush view is added once for each finished stroke. The context that builds it
 * is told when a view starts and stops changing.
 */
public class EditorController {

    public ArrayList<View> undoViews = new ArrayList<>();
    public ArrayList<View> redoViews = new ArrayList<>();
    public ViewGroup parentLayout;
    public BrushDrawingView brushView;
    public ViewChangeListener viewChangeListener;

    /**
     * The builder's context must implement ViewChangeListener, or the cast below throws
     * ClassCastException; the constructor also makes itself the brush view's listener.
     */
    public EditorController(EditorBuilder builder) {
        parentLayout = builder.photoEditorView;
        brushView = builder.photoEditorView.getBrushDrawingView();
        brushView.listener = this;
        viewChangeListener = (ViewChangeListener) builder.context;
    }

    public void onStartDrawing() {
        viewChangeListener.onStartViewChange(ViewType.BRUSH_DRAWING);
    }

    public void onViewAdd(BrushDrawingView brushDrawingView) {
        // The same brush view is added once per stroke. For example, after two strokes undoViews
        // holds it twice and has size 2.
        undoViews.add(brushDrawingView);
        viewChangeListener.onStopViewChange(ViewType.BRUSH_DRAWING);
    }

    /** Moves the brush entry that redo takes back from redoViews to undoViews. */
    public void restoreBrush(BrushDrawingView brushDrawingView) {
        // remove(Object) drops only the first matching entry, so each call moves exactly one
        // stroke's entry.
        redoViews.remove(brushDrawingView);
        undoViews.add(brushDrawingView);
    }

    /** Drops every stroke and every undo and redo entry. */
    public void clearAll() {
        undoViews.clear();
        redoViews.clear();
        brushView.undoStack.clear();
        brushView.redoStack.clear();
        // Redraws the brush view, which is now empty and shows no strokes.
        brushView.invalidate();
    }

    public static class EditorBuilder {
        public Context context;
        public PhotoEditorView photoEditorView;
        public boolean enableGestures;

        public EditorBuilder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }
    }
}

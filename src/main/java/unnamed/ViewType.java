/*
 * BRUSH_DRAWING is the only kind; EditorController passes it for both the start and the stop
 * event.
 */
package unnamed;

/** The kinds of view that are added over the photo. */
public enum ViewType {
    BRUSH_DRAWING
}

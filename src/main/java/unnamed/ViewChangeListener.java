/*
 * Takes the start and stop of a change to a view over the photo; EditorController calls start at
 * touch-down and stop when a stroke is finished.
 */
package unnamed;

/** Told when the user starts and stops changing a view over the photo. */
public interface ViewChangeListener {

    void onStartViewChange(ViewType viewType);

    void onStopViewChange(ViewType viewType);
}

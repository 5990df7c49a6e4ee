package unnamed;

/** Settings of the editor screen. */
public class EditorConfig {
}

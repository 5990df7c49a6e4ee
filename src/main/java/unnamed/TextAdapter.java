/*
 * Holds only a listener field; TextListener declares no methods.
 */
package unnamed;

/** The text choices of the editor, with the listener told of a choice. */
public class TextAdapter {

    public TextListener listener;

    public interface TextListener {
    }
}

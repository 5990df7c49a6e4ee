/*
 * Holds only a listener field; StickerListener declares no methods.
 */
package unnamed;

/** The sticker choices of the editor, with the listener told of a choice. */
public class StickerAdapter {

    public StickerListener listener;

    public interface StickerListener {
    }
}

/*
 * Concatenates the parts with no separator; for example, join("/a", "/b.png") gives "/a/b.png".
 */
package unnamed;

/** Builds a path from its parts; the callers give the separators as parts of their own. */
public class PathUtils {

    public static String join(String... parts) {
        return String.join("", parts);
    }
}

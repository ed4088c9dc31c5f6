/*
 * Holds only a private tag string built from the class's simple name.
 */
package unnamed;

public class TagHolder {

    private static final String TAG = TagHolder.class.getSimpleName();
}

/*
 * Callback with one method for content added and one for content removed.
 */
package unnamed;

public interface ContentCallback {
    void onAdded(IndexedContentDescription indexedContentDescription);

    void onRemoved(IndexedContentDescription indexedContentDescription);
}

package unnamed;

/**
 * Whether a content item may be played.
 */
public final class ContentAvailability {

    private ContentAvailability() {
    }

    /** An item may be played when it is valid and neither locked, suspended nor left unpurchased. */
    public static boolean isAvailable(ContentItem item) {
        return item.isValid() && !item.isLocked() && !item.isSuspended() && !item.isNotPurchased();
    }
}

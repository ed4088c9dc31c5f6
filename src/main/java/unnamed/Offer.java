package unnamed;

/**
 * The offer that the logged-in user's licence comes from.
 */
public final class Offer {
    public final String id;

    Offer(String id) {
        this.id = id;
    }
}

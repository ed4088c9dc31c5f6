package unnamed;

/**
 * Creates talk shows by id.
 */
public final class ShowFactory {
    private ShowFactory() {
    }

    public static TalkShow create(String id) {
        return new TalkShow(id);
    }
}

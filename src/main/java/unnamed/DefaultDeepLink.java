package unnamed;

/**
 * The link of a screen whose content has no link of its own (yet): it names no address.
 */
public final class DefaultDeepLink extends DeepLink {
    public DefaultDeepLink() {
        super(null);
    }
}

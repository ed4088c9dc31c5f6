package unnamed;

/**
 * The link of a page whose content is not resolved: none.
 */
public final class EmptyNavigationEvent extends NavigationEvent {
    public EmptyNavigationEvent() {
        super(null);
    }
}

package unnamed;

/**
 * Whether the user may only shuffle: a licence without music on demand plays content pages in
 * shuffle, whose screens then show their shuffle-only layouts.
 */
public final class ShuffleRestriction {

    public final boolean isActive() {
        return !LicenceManager.getInstance().hasPermission(LicencePermission.MOD);
    }

    public final boolean isRestricted() {
        return isActive();
    }
}

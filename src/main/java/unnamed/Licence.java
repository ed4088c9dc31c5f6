package unnamed;

/**
 * The features of a user's licence, each granted by one of its permissions.
 */
public final class Licence {
    private Licence() {
    }

    public enum Feature {
        /** Tracks kept on the device come with music on demand. */
        OFFLINE(LicencePermission.MOD);

        final LicencePermission permission;

        Feature(LicencePermission permission) {
            this.permission = permission;
        }
    }
}

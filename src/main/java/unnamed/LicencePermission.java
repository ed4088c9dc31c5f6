package unnamed;

/**
 * The rights that a user's licence grants: music on demand, radio.
 */
public enum LicencePermission {
    MOD,
    RADIO
}

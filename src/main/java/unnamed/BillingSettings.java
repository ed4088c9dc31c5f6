package unnamed;

/**
 * Holds only the enabled flag, false by default.
 */
public final class BillingSettings extends BaseMessage {
    public boolean enabled;

    public BillingSettings() {
    }
}

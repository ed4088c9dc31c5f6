package unnamed;

/**
 * The module of the billing graph: its settings and wrapper are made by their factories.
 */
public final class BillingModule {
}

package unnamed;

/**
 * A subcomponent that a feature's graph builds for its requests.
 */
public interface ComponentContract {
    /** The builder of the subcomponent, as the feature's component hands it to its modules. */
    interface ComponentBuilderContract extends unnamed.ComponentBuilderContract {
    }
}

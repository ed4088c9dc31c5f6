package unnamed;

/**
 * A subcomponent that a feature's graph builds for its requests.
 */
public interface ComponentContract {
    /** The builder of the subcomponent, as the feature's component hands it to its modules. */
    interface ComponentBuilderContract extends unnamed.ComponentBuilderContract {
    }

    /** The manager of the content requests, the same for the life of the component. */
    ContentRequestManager getContentRequestManager();

    /** The manager of the synchro requests, the same for the life of the component. */
    SynchroRequestManager getSynchroRequestManager();

    /** The manager of the profile requests, the same for the life of the component. */
    ProfileRequestManager getProfileRequestManager();

    /** The fetcher of how the user's offers are reached, the same for the life of the component. */
    OfferAccessFetcher offerAccessFetcher();
}

package unnamed;

/**
 * The labs data graph: the store of the labs features' toggles, and the builder of the labs
 * screen's component.
 */
public interface SearchComponentApi {
    OfflineToggleStore offlineToggleStore();

    Builder subComponentBuilder();
}

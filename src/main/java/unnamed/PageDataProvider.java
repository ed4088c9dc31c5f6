package unnamed;

import io.reactivex.Observable;

/** Gives the page of a name as a document of its items, read as the network policy says. */
public interface PageDataProvider {
    Observable<DocumentListBundle> load(String pageName, boolean cached, NetworkPolicy policy);
}

package unnamed;

/**
 * Loads the new releases (albums) of an editorial.
 */
public final class ReleasesSource extends AlbumsSource {
    public final void load(String editorialId) {
        request("/editorial/" + editorialId + "/releases");
    }
}

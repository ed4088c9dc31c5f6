package unnamed;

import java.util.List;

/**
 * The models of the content pages.
 */
public final class PageModels {
    private PageModels() {
    }

    /** A user's page: the user, the page's context tracks, the mix of recommended playlists, the compilation, header and footer. */
    public static final class ContentPageData {
        public final String id;
        public final User user;
        public final boolean currentUser;
        public final ItemList<Track> context;
        public final ItemList<Playlist> mix;
        public final List<ItemWrapper<ListEntry>> compilation;
        public final String header;
        public final String footer;

        public ContentPageData(String id, User user, boolean currentUser, ItemList<Track> context, ItemList<Playlist> mix, List<ItemWrapper<ListEntry>> compilation, String header, String footer) {
            this.id = id;
            this.user = user;
            this.currentUser = currentUser;
            this.context = context;
            this.mix = mix;
            this.compilation = compilation;
            this.header = header;
            this.footer = footer;
        }
    }
}

package unnamed;

import io.reactivex.functions.Function;

/**
 * Builds a refreshed container from a loaded playlist.
 */
final class PlaylistContainerMapper implements Function<TalkShowPlaylist, ContainerInfo> {
    final ContentLoader owner;

    PlaylistContainerMapper(ContentLoader _this) {
        owner = _this;
    }

    @Override
    public final ContainerInfo apply(final TalkShowPlaylist source) {
        final RefreshableContainerInfo container = source.createContainer();
        // The context is set before refresh because refresh runs right after it.
        container.refreshIn(owner.context);
        container.refresh();
        return container;
    }
}

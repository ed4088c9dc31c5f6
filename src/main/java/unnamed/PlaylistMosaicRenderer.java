package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class PlaylistMosaicRenderer extends PlaylistRenderer {
    public PlaylistMosaicRenderer(ShowPlaylistItemListener listener, SearchHeaderFactory imageConfig) {
        super(listener, 0);
    }
}

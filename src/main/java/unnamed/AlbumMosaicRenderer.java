package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class AlbumMosaicRenderer extends AlbumRenderer {
    public AlbumMosaicRenderer(AlbumItemListener listener, SearchHeaderFactory imageConfig) {
        super(listener, 0);
    }
}

package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class ArtistMosaicRenderer extends ArtistRenderer {
    public ArtistMosaicRenderer(ArtistItemListener listener, SearchHeaderFactory imageConfig) {
        super(listener, 0);
    }
}

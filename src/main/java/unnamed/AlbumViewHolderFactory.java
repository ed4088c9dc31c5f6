package unnamed;

/** The rows of albums of an item list: the album renderer's, as the list's view holder factory. */
public class AlbumViewHolderFactory extends AlbumRenderer {
    public AlbumViewHolderFactory(AlbumItemListener listener, int kind) {
        super(listener, kind);
    }
}

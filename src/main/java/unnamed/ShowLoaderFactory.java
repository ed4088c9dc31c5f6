package unnamed;

/** Loads the image of a show through Glide. */
public final class ShowLoaderFactory extends ImageSourceLoaderFactory<Show> {
}

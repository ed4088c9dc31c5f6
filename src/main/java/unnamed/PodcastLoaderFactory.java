package unnamed;

/** Loads the image of a podcast through Glide. */
public final class PodcastLoaderFactory extends ImageSourceLoaderFactory<Podcast> {
}

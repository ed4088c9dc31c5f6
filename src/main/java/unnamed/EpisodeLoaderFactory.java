package unnamed;

/** Loads the image of an episode through Glide. */
public final class EpisodeLoaderFactory extends ImageSourceLoaderFactory<Episode> {
}

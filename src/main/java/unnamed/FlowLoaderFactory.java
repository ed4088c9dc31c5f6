package unnamed;

/** Loads the image of a flow through Glide. */
public final class FlowLoaderFactory extends ImageSourceLoaderFactory<Flow> {
}

package unnamed;

/** Loads the image of a flow through Glide. */
public final class FlowLoaderFactory extends ImageModelLoaderFactory<Flow> {
    @Override
    protected final String getImageId(Flow model) {
        return model.getImageId();
    }

    @Override
    protected final int getImageType(Flow model) {
        return model.getImageType();
    }
}

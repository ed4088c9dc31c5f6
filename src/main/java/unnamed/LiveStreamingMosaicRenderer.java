package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class LiveStreamingMosaicRenderer extends LiveStreamingRenderer {
    public LiveStreamingMosaicRenderer(LivestreamItemListener listener) {
        super(listener);
    }
}

package unnamed;

/** Makes a track's brick, whose taps go to the listener and whose cover the component's transformations draw. */
public final class TrackItemMapper implements Transformer<Track, TrackItemModel> {
    private final TrackItemListener listener;
    private final TransformationComponent component;

    public TrackItemMapper(TrackItemListener listener, TransformationComponent component) {
        this.listener = listener;
        this.component = component;
    }

    @Override
    public final TrackItemModel transform(Track track) {
        return new TrackItemModel(track, this.listener, this.component.transformations());
    }
}

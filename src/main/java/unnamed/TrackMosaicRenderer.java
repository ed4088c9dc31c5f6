package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class TrackMosaicRenderer extends TrackRenderer {
    public TrackMosaicRenderer(TrackItemListener listener, SearchHeaderFactory imageConfig, SearchNavigator.Listener playbackActions) {
        super(listener, playbackActions, 0);
    }
}

package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class TalkShowMosaicRenderer extends TalkShowRenderer {
    public TalkShowMosaicRenderer(TalkShowItemListener listener, SearchHeaderFactory imageConfig) {
        super(listener, 0);
    }
}

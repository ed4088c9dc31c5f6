package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class RadioMosaicRenderer extends RadioRenderer {
    public RadioMosaicRenderer(ThemeRadioItemListener listener, SearchHeaderFactory imageConfig) {
        super(listener, imageConfig, 0);
    }
}
